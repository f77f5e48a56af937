// Stand-in for kotlin.jvm.functions.Function3 (used as a type only).
package i.n.b;

public interface q<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
