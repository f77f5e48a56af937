package app.search.adapter;

import app.util.AppUtils;
import app.player.viewmodel.SongDetailViewModel;

import i.n.b.a;

/**
 * Supplies the SongDetailViewModel for a lifecycle owner.
 */
public final class SongDetailViewModelInit extends i.n.c.k_2 implements a<SongDetailViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final j.b.c.m.a qualifier;
    public final a parameters;


    public SongDetailViewModelInit(androidx.lifecycle.LifecycleOwner owner, j.b.c.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
        // The qualifier and parameters arguments are ignored. Both fields are always null.
        this.qualifier = null;
        this.parameters = null;
    }


    @Override
    public SongDetailViewModel a() {
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.owner;
        j.b.c.m.a tQualifier = this.qualifier;
        a tParameters = this.parameters;

        // Resolves the view model against owner, using the class of SongDetailViewModel as the
        // key.
        return (SongDetailViewModel) AppUtils.k0(lifecycleOwner, i.n.c.q.a(SongDetailViewModel.class), tQualifier, tParameters);
    }
}
