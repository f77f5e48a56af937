package app.data;

import android.content.Context;

public final class ContextServiceFactory extends i.n.c.k_2 implements i.n.b.p<j.b.c.o.a, j.b.c.l.a, ContentService> {

    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public ContentService e(j.b.c.o.a scope, j.b.c.l.a parameters) {
        // Context is resolved from the scope with no qualifier, and every call constructs a new
        // ContentService.
        return new ContentService((Context) scope.b(i.n.c.q.a(Context.class), null, null));
    }
}
