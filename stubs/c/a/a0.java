// Stand-in for kotlinx.coroutines.CoroutineStart (an enum, so not extendable): DEFAULT is the real constant.
package c.a;

import kotlinx.coroutines.CoroutineStart;

public final class a0 {
    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;

    private a0() {
    }
}
