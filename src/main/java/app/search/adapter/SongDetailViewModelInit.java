package app.search.adapter;

import app.player.viewmodel.SongDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the SongDetailViewModel for a lifecycle owner.
 */
public final class SongDetailViewModelInit extends Lambda<SongDetailViewModel> implements Function0<SongDetailViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public SongDetailViewModelInit(androidx.lifecycle.LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        // The qualifier and parameters arguments are ignored. Both fields are always null.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public SongDetailViewModel invoke() {
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.owner;
        Qualifier tQualifier = this.qualifier;
        Function0 tParameters = this.parameters;

        // Resolves the view model against owner, using the class of SongDetailViewModel as the
        // key.
        return (SongDetailViewModel) LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class), tQualifier, tParameters);
    }
}
