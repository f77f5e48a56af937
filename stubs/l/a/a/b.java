// Stand-in for timber.log.Timber.Tree: a real Tree whose log(...) hands on to d(...), the name
// the Java subclasses override.
package l.a.a;

import timber.log.Timber;

public abstract class b extends Timber.Tree {

    public abstract void d(int priority, String tag, String message, Throwable t);

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        d(priority, tag, message, t);
    }
}
