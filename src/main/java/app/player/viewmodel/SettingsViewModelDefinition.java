/*
 * Koin definition that supplies SettingsViewModel instances, resolving their QueuePreferences from
 * the scope that asks for one. Each request gets a fresh view model, and a missing
 * QueuePreferences definition makes the request fail.
 */
package app.player.viewmodel;

import app.playback.media.QueuePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SettingsViewModelDefinition extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
    /**
     * Shared stateless instance used by ModuleInitializer.
     */
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public SettingsViewModel invoke(Scope obj, DefinitionParameters obj2) {
        // The casts only narrow arguments that are already typed.
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // Both checks reject null before any lookup runs; the label names the Koin receiver in the
        // error message.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Builds a SettingsViewModel around the QueuePreferences resolved from scope; it is
        // registered under Kind.Factory, and parameters does not affect the result.
        return new SettingsViewModel((QueuePreferences) scope.get(Reflection.getOrCreateKotlinClass(QueuePreferences.class), null, null));
    }
}
