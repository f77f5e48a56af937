package app.playback.media;

import android.content.Context;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class ContextServiceFactory extends k_2 implements p<a, j.b.c.l.a, QueuePreferences> {

    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        // The 2 matches the two arguments that e takes.
        super(2);
    }

    @Override
    public final QueuePreferences e(a scope, j.b.c.l.a parameters) {
        j_2.e(scope, "$this$factory");
        j_2.e(parameters, "it");
        // Looks up Context by class in the scope and ignores parameters; each call creates a new
        // QueuePreferences.
        return new QueuePreferences((Context) scope.b(q.a(Context.class), null, null));
    }
}
