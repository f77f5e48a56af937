/*
 * Koin definition that builds an AlbumViewModel around the MediaLibrary resolved from the
 * requesting scope; ModuleInitializer registers it as a factory, so each request gets a new
 * instance.
 */
package app.player.viewmodel;

import app.data.MediaLibrary;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AlbumViewModelDefinition extends Lambda<AlbumViewModel> implements Function2<Scope, DefinitionParameters, AlbumViewModel> {
    /**
     * It holds no state, so this one instance serves the registration.
     */
    public static final AlbumViewModelDefinition INSTANCE = new AlbumViewModelDefinition();

    public AlbumViewModelDefinition() {
        super(2);
    }

    @Override
    public AlbumViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A null qualifier and null parameters ask for the unqualified MediaLibrary; the
        // parameters passed in are checked but never read.
        return new AlbumViewModel((MediaLibrary) scope.get(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null));
    }
}
