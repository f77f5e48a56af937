package app.artist.ui;

import android.content.ComponentCallbacks;

import app.player.viewmodel.FavoriteViewModel;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class FavoriteViewModelProvider extends Lambda<FavoriteViewModel> implements Function0<FavoriteViewModel> {
    public final ComponentCallbacks owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    /**
     * The ignoredQualifier and ignoredParameters arguments are ignored, so qualifier and parameters are always null.
     */
    public FavoriteViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier ignoredQualifier, Function0 ignoredParameters) {
        super(0);
        owner = componentCallbacks;
        qualifier = null;
        parameters = null;
    }

    @Override
    public final FavoriteViewModel invoke() {
        // Looks up FavoriteViewModel by class through the Koin of owner each time this is invoked.
        return (FavoriteViewModel) ComponentCallbackExtKt.getKoin(owner).getRootScope().get(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), qualifier, parameters);
    }

}
