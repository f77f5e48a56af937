package app.player.viewmodel;

import app.data.PlaylistStore;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class GenreViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, PlaylistViewModel> {
    public static final GenreViewModelDefinition INSTANCE = new GenreViewModelDefinition();

    public GenreViewModelDefinition() {
        super(2);
    }

    @Override
    public PlaylistViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds a PlaylistViewModel, not a genre model, from the PlaylistStore resolved from
        // scope; parameters does not affect the result.
        return new PlaylistViewModel((PlaylistStore) scope.b(q.a(PlaylistStore.class), null, null));
    }
}
