package app.data;

import android.content.Context;

public final class ContextRepositoryFactory extends i.n.c.k_2 implements i.n.b.p<j.b.c.o.a, j.b.c.l.a, ContentRepository> {

    public static final ContextRepositoryFactory INSTANCE = new ContextRepositoryFactory();

    public ContextRepositoryFactory() {
        super(2);
    }

    @Override
    public ContentRepository e(j.b.c.o.a scope, j.b.c.l.a parameters) {
        // This needs both Context and ContentSource resolved from the scope, with no qualifiers,
        // and every call builds a new ContentRepository.
        return new ContentRepository((Context) scope.b(i.n.c.q.a(Context.class), null, null), (ContentSource) scope.b(i.n.c.q.a(ContentSource.class), null, null));
    }
}
