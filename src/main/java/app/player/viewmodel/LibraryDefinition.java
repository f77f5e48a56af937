/*
 * Koin definition that builds a FavoriteViewModel around the PlaylistRepository resolved from the
 * requesting scope; ModuleInitializer registers it as a factory, and PlayerManagerDefinition's
 * FavoriteViewModel lookup also goes through it.
 */
package app.player.viewmodel;

import app.data.PlaylistRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LibraryDefinition extends Lambda<FavoriteViewModel> implements Function2<Scope, DefinitionParameters, FavoriteViewModel> {
    /**
     * A shared stateless instance, since invoke keeps nothing.
     */
    public static final LibraryDefinition INSTANCE = new LibraryDefinition();

    public LibraryDefinition() {
        super(2);
    }

    @Override
    public FavoriteViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // An unqualified lookup; every resolution produces a fresh FavoriteViewModel.
        return new FavoriteViewModel((PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null));
    }
}
