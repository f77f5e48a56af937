/*
 * A zero-argument Kotlin function that fetches the SongDetailViewModel for owner from Koin, suited
 * as a lazy initializer so the lookup waits until first use.
 */
package app.search.adapter;

import app.player.viewmodel.SongDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SongDetailViewModelInit extends Lambda<SongDetailViewModel> implements Function0<SongDetailViewModel> {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public SongDetailViewModelInit(androidx.lifecycle.LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public SongDetailViewModel invoke() {
        // Koin's getViewModel resolves the view model by its Kotlin class against the owner, using
        // the stored qualifier and parameters.
        return (SongDetailViewModel) LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class), this.qualifier, this.parameters);
    }
}
