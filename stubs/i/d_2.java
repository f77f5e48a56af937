// Stand-in for kotlin.Pair (final in the library): holds a real Pair and hands its parts on.
package i;

public final class d_2<A, B> {
    private final kotlin.Pair<A, B> pair;

    public d_2(A first, B second) {
        this.pair = new kotlin.Pair<>(first, second);
    }

    public A getFirst() {
        return pair.getFirst();
    }

    public B getSecond() {
        return pair.getSecond();
    }

    public kotlin.Pair<A, B> toPair() {
        return pair;
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
