/*
 * Koin definition that builds a SongDetailViewModel from a PlaylistRepository, a
 * MediaPlaybackConnection and a Context, all resolved unqualified from the requesting scope;
 * ModuleInitializer registers it as the factory for SongDetailViewModel.
 */
package app.player.viewmodel;

import android.content.Context;

import app.playback.MediaPlaybackConnection;
import app.data.PlaylistRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlaylistViewModelDefinition extends Lambda<SongDetailViewModel> implements Function2<Scope, DefinitionParameters, SongDetailViewModel> {
    /**
     * It holds no state, so one shared instance serves every request.
     */
    public static final PlaylistViewModelDefinition INSTANCE = new PlaylistViewModelDefinition();

    public PlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public SongDetailViewModel invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A Context definition must be reachable from the scope, or resolution fails before any
        // view model exists; the parameters argument is only null-checked.
        return new SongDetailViewModel((PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null), (MediaPlaybackConnection) scope.get(Reflection.getOrCreateKotlinClass(MediaPlaybackConnection.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
