// Stand-in for kotlin.jvm.internal.Lambda, the base of compiled lambdas: it keeps the arity.
// It is not a kotlin.Function itself: the real Lambda<R> is, and a raw subclass that also
// implements Function1<X, Y> would inherit Function with two different arguments.
package i.n.c;

import java.io.Serializable;

public abstract class k_2 implements Serializable {
    private final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
