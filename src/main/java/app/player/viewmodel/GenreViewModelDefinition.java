/*
 * Koin definition that builds a PlaylistViewModel around the PlaylistStore resolved from the
 * requesting scope; ModuleInitializer registers it as the factory for PlaylistViewModel.
 */
package app.player.viewmodel;

import app.data.PlaylistStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GenreViewModelDefinition extends Lambda<PlaylistViewModel> implements Function2<Scope, DefinitionParameters, PlaylistViewModel> {
    /**
     * It holds no state, so one instance is reused.
     */
    public static final GenreViewModelDefinition INSTANCE = new GenreViewModelDefinition();

    public GenreViewModelDefinition() {
        super(2);
    }

    @Override
    public PlaylistViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Asks for the unqualified PlaylistStore; the parameters argument is checked for null and
        // otherwise ignored.
        return new PlaylistViewModel((PlaylistStore) scope.get(Reflection.getOrCreateKotlinClass(PlaylistStore.class), null, null));
    }
}
