package app.data;

import android.content.Context;

public final class MediaStoreLibraryFactory extends i.n.c.k_2 implements i.n.b.p<j.b.c.o.a, j.b.c.l.a, MediaStoreLibrary> {

    public static final MediaStoreLibraryFactory INSTANCE = new MediaStoreLibraryFactory();

    public MediaStoreLibraryFactory() {
        super(2);
    }

    @Override
    public MediaStoreLibrary e(j.b.c.o.a scope, j.b.c.l.a parameters) {
        // Context is resolved from the scope with no qualifier, and every call constructs a new
        // MediaStoreLibrary.
        return new MediaStoreLibrary((Context) scope.b(i.n.c.q.a(Context.class), null, null));
    }
}
