/*
 * Koin definition that constructs the app's MusicPlayerController from three dependencies looked
 * up in the requesting scope. Because it is registered as a single, the first request runs it and
 * later requests reuse the result. The controller keeps the FavoriteViewModel it received then,
 * which is a separate instance from those built for other factory requests.
 */
package app.player.viewmodel;

import app.playback.MediaPlaybackConnection;
import app.data.PlaylistRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlayerManagerDefinition extends Lambda<MusicPlayerController> implements Function2<Scope, DefinitionParameters, MusicPlayerController> {
    /**
     * One stateless instance is enough for the registration.
     */
    public static final PlayerManagerDefinition INSTANCE = new PlayerManagerDefinition();

    public PlayerManagerDefinition() {
        super(2);
    }

    @Override
    public MusicPlayerController invoke(Scope obj, DefinitionParameters obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // The receiver label differs from the one in the view-model definitions, but the check is
        // the same null test.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Builds a MusicPlayerController from a PlaylistRepository, a MediaPlaybackConnection and
        // a FavoriteViewModel taken from scope; ModuleInitializer registers it under Kind.Single
        // rather than Kind.Factory.
        return new MusicPlayerController((PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null), (MediaPlaybackConnection) scope.get(Reflection.getOrCreateKotlinClass(MediaPlaybackConnection.class), null, null), (FavoriteViewModel) scope.get(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null));
    }
}
