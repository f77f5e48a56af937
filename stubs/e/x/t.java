// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.Assertions (R8 merged its statics into e.x.t).
package e.x;

public final class t {
    private t() {
    }

    /** checkState: throws IllegalStateException when the expression is false. */
    public static void s(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkNotNull: returns the reference, throws NullPointerException when it is null. */
    public static <T> T p(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
