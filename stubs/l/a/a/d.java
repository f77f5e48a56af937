// Stand-in for timber.log.Timber (final): the two logging calls the Java makes.
package l.a.a;

import timber.log.Timber;

public final class d {
    private d() {
    }

    /** Timber.d(String, Object...) */
    public static void a(String message, Object[] args) {
        Timber.d(message, args);
    }

    /** Timber.e(Throwable) */
    public static void b(Throwable t) {
        Timber.e(t);
    }
}
