package app.artist.ui;

import android.content.ComponentCallbacks;

import app.player.viewmodel.FavoriteViewModel;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FavoriteViewModelProvider extends Lambda<FavoriteViewModel> implements Function0<FavoriteViewModel> {
    public final ComponentCallbacks owner;
    public final j.b.c.m.a qualifier;
    public final Function0 parameters;

    /**
     * The obj and function0 arguments are ignored, so qualifier and parameters are always null.
     */
    public FavoriteViewModelProvider(ComponentCallbacks componentCallbacks, j.b.c.m.a obj, Function0 function0) {
        super(0);
        owner = componentCallbacks;
        qualifier = null;
        parameters = null;
    }

    @Override
    public final FavoriteViewModel invoke() {
        // Looks up FavoriteViewModel by class through AppUtils.h0(owner) each time this is invoked.
        return (FavoriteViewModel) AppUtils.h0(owner).b.b(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), qualifier, parameters);
    }

}
