/*
 * Koin definition that builds a CollectionViewModel from three scope lookups; ModuleInitializer
 * registers it as a factory, giving each request its own view model.
 */
package app.player.viewmodel;

import app.data.ArtistRepository;
import app.data.LibraryRepository;
import app.data.MediaLibrary;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CollectionViewModelDefinition extends Lambda<CollectionViewModel> implements Function2<Scope, DefinitionParameters, CollectionViewModel> {
    /**
     * Shared, since it holds no state.
     */
    public static final CollectionViewModelDefinition INSTANCE = new CollectionViewModelDefinition();

    public CollectionViewModelDefinition() {
        super(2);
    }

    @Override
    public CollectionViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are resolved in constructor order: LibraryRepository for songs, MediaLibrary
        // for albums and ArtistRepository for artists, each unqualified, with the incoming
        // parameters only null-checked. If any lookup fails, no view model is built.
        return new CollectionViewModel((LibraryRepository) scope.get(Reflection.getOrCreateKotlinClass(LibraryRepository.class), null, null), (MediaLibrary) scope.get(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null), (ArtistRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistRepository.class), null, null));
    }
}
