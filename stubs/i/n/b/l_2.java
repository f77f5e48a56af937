// Stand-in for kotlin.jvm.functions.Function1: the Java implements f(P1); Kotlin and the
// libraries call invoke(P1), which hands on to f.
package i.n.b;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R f(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return f(p1);
    }
}
