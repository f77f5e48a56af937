package app.player.viewmodel;

import app.data.LibraryRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class SongsViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, SongsViewModel> {
    public static final SongsViewModelDefinition INSTANCE = new SongsViewModelDefinition();

    public SongsViewModelDefinition() {
        super(2);
    }

    @Override
    public SongsViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds a SongsViewModel from the LibraryRepository resolved from scope;
        // CollectionViewModel takes the same type as its songRepository.
        return new SongsViewModel((LibraryRepository) scope.b(q.a(LibraryRepository.class), null, null));
    }
}
