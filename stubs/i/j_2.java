// Stand-in for kotlin.Unit (final in the library, so it cannot be extended): the single value the
// decompiled Java returns from Unit-typed function objects. Kotlin callers discard such results.
package i;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
