package app.player.viewmodel;

import app.data.MediaLibrary;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class AlbumViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, AlbumViewModel> {
    public static final AlbumViewModelDefinition INSTANCE = new AlbumViewModelDefinition();

    public AlbumViewModelDefinition() {
        super(2);
    }

    @Override
    public AlbumViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds an AlbumViewModel from the MediaLibrary resolved from scope; CollectionViewModel
        // receives the same type as its albumRepository.
        return new AlbumViewModel((MediaLibrary) scope.b(q.a(MediaLibrary.class), null, null));
    }
}
