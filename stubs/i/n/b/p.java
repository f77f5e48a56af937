// Stand-in for kotlin.jvm.functions.Function2: the Java implements e(P1, P2); Kotlin and the
// libraries call invoke(P1, P2), which hands on to e.
package i.n.b;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R e(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return e(p1, p2);
    }
}
