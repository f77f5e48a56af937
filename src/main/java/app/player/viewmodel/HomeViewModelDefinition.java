package app.player.viewmodel;

import app.data.GenreRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class HomeViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, FolderDetailViewModel> {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public FolderDetailViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds a FolderDetailViewModel, not a home model, from the GenreRepository resolved from
        // scope; parameters does not affect the result.
        return new FolderDetailViewModel((GenreRepository) scope.b(q.a(GenreRepository.class), null, null));
    }
}
