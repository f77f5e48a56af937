// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (parameter type only; always null).
package i.n.c;

public final class f_2 {
    private f_2() {
    }
}
