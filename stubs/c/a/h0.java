// Stand-in for kotlinx.coroutines.Dispatchers: a() is getMain(), the real Main dispatcher.
package c.a;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class h0 {
    private h0() {
    }

    public static MainCoroutineDispatcher a() {
        return Dispatchers.getMain();
    }
}
