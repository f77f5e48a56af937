package app.player.viewmodel;

import app.data.PlaylistRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class LibraryDefinition extends k_2 implements p<a, j.b.c.l.a, FavoriteViewModel> {
    public static final LibraryDefinition INSTANCE = new LibraryDefinition();

    public LibraryDefinition() {
        super(2);
    }

    @Override
    public FavoriteViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds a FavoriteViewModel from the PlaylistRepository in scope; PlayerManagerDefinition
        // resolves this same type for MusicPlayerController.
        return new FavoriteViewModel((PlaylistRepository) scope.b(q.a(PlaylistRepository.class), null, null));
    }
}
