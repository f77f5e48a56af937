package app.player.viewmodel;

import app.data.ArtistRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class AlbumsViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, AlbumsViewModel> {
    public static final AlbumsViewModelDefinition INSTANCE = new AlbumsViewModelDefinition();

    public AlbumsViewModelDefinition() {
        super(2);
    }

    @Override
    public AlbumsViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds an AlbumsViewModel from the ArtistRepository resolved from scope, not from an
        // album source; parameters does not affect the result.
        return new AlbumsViewModel((ArtistRepository) scope.b(q.a(ArtistRepository.class), null, null));
    }
}
