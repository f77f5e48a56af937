package app.data;

import android.content.Context;

public final class ContextDbFactory extends i.n.c.k_2 implements i.n.b.p<j.b.c.o.a, j.b.c.l.a, ContentDatabase> {

    public static final ContextDbFactory INSTANCE = new ContextDbFactory();

    public ContextDbFactory() {
        super(2);
    }

    @Override
    public ContentDatabase e(j.b.c.o.a scope, j.b.c.l.a parameters) {
        // Context is resolved from the scope with no qualifier, and every call builds a new
        // ContentDatabase.
        return new ContentDatabase((Context) scope.b(i.n.c.q.a(Context.class), null, null));
    }
}
