package app.data;

import android.content.Context;

public final class ContextStoreFactory extends i.n.c.k_2 implements i.n.b.p<j.b.c.o.a, j.b.c.l.a, ContentStore> {

    public static final ContextStoreFactory INSTANCE = new ContextStoreFactory();

    public ContextStoreFactory() {
        super(2);
    }

    @Override
    public ContentStore e(j.b.c.o.a scope, j.b.c.l.a parameters) {
        // Context is resolved from the scope with no qualifier, and every call builds a new
        // ContentStore.
        return new ContentStore((Context) scope.b(i.n.c.q.a(Context.class), null, null));
    }
}
