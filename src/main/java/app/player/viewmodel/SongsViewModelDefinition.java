/*
 * Koin definition that builds a SongsViewModel around the LibraryRepository resolved from the
 * requesting scope; ModuleInitializer registers it as a factory, so each request creates a new
 * one.
 */
package app.player.viewmodel;

import app.data.LibraryRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SongsViewModelDefinition extends Lambda<SongsViewModel> implements Function2<Scope, DefinitionParameters, SongsViewModel> {
    /**
     * It holds no state, hence one shared instance.
     */
    public static final SongsViewModelDefinition INSTANCE = new SongsViewModelDefinition();

    public SongsViewModelDefinition() {
        super(2);
    }

    @Override
    public SongsViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // An unqualified LibraryRepository lookup; parameters is only null-checked.
        return new SongsViewModel((LibraryRepository) scope.get(Reflection.getOrCreateKotlinClass(LibraryRepository.class), null, null));
    }
}
