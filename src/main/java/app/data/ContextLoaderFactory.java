package app.data;

import android.content.Context;

public final class ContextLoaderFactory extends i.n.c.k_2 implements i.n.b.p<j.b.c.o.a, j.b.c.l.a, FavoritesDatabase> {

    public static final ContextLoaderFactory INSTANCE = new ContextLoaderFactory();

    public ContextLoaderFactory() {
        super(2);
    }

    @Override
    public FavoritesDatabase e(j.b.c.o.a scope, j.b.c.l.a parameters) {
        // Context is resolved from the scope with no qualifier, and every call constructs a new
        // FavoritesDatabase.
        return new FavoritesDatabase((Context) scope.b(i.n.c.q.a(Context.class), null, null));
    }
}
