package app.player.viewmodel;

import app.data.ArtistRepository;
import app.data.LibraryRepository;
import app.data.MediaLibrary;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class CollectionViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, CollectionViewModel> {
    public static final CollectionViewModelDefinition INSTANCE = new CollectionViewModelDefinition();

    public CollectionViewModelDefinition() {
        super(2);
    }

    @Override
    public CollectionViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Resolves the three repositories in the order CollectionViewModel takes them: songs from
        // LibraryRepository, albums from MediaLibrary, artists from ArtistRepository.
        return new CollectionViewModel((LibraryRepository) scope.b(q.a(LibraryRepository.class), null, null), (MediaLibrary) scope.b(q.a(MediaLibrary.class), null, null), (ArtistRepository) scope.b(q.a(ArtistRepository.class), null, null));
    }
}
