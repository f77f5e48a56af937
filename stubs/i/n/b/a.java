// Stand-in for kotlin.jvm.functions.Function0: the Java implements a(); Kotlin and the libraries
// call invoke(), which hands on to a.
package i.n.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
