/*
 * Koin definition that builds an AlbumsViewModel around the ArtistRepository resolved from the
 * requesting scope; ModuleInitializer registers it as a factory, so each request yields a fresh
 * instance.
 */
package app.player.viewmodel;

import app.data.ArtistRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AlbumsViewModelDefinition extends Lambda<AlbumsViewModel> implements Function2<Scope, DefinitionParameters, AlbumsViewModel> {
    /**
     * One shared instance, as it holds no state.
     */
    public static final AlbumsViewModelDefinition INSTANCE = new AlbumsViewModelDefinition();

    public AlbumsViewModelDefinition() {
        super(2);
    }

    @Override
    public AlbumsViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A null qualifier and null parameters request the unqualified ArtistRepository; the
        // parameters argument is only null-checked.
        return new AlbumsViewModel((ArtistRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistRepository.class), null, null));
    }
}
