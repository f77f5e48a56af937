/*
 * Koin definition that builds a FolderDetailViewModel around the GenreRepository found in the
 * requesting scope; ModuleInitializer registers it as the factory for FolderDetailViewModel.
 */
package app.player.viewmodel;

import app.data.GenreRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HomeViewModelDefinition extends Lambda<FolderDetailViewModel> implements Function2<Scope, DefinitionParameters, FolderDetailViewModel> {
    /**
     * It holds no state, so one instance is shared.
     */
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public FolderDetailViewModel invoke(Scope obj, DefinitionParameters obj2) {
        // The casts only narrow arguments that are already typed.
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // An unqualified GenreRepository lookup; the parameters argument is null-checked and has
        // no other role.
        return new FolderDetailViewModel((GenreRepository) scope.get(Reflection.getOrCreateKotlinClass(GenreRepository.class), null, null));
    }
}
