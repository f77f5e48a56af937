/*
 * A no-op error callback with one shared instance: it checks that both the player and the
 * throwable are non-null and then returns Unit, serving as ExoAudioPlayer's default error handler.
 */
package app.music.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyErrorListener extends Lambda<Unit> implements Function2<AudioPlayer, Throwable, Unit> {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    public EmptyErrorListener() {
        super(2);
    }

    @Override
    public Unit invoke(AudioPlayer player, Throwable error) {
        Intrinsics.checkNotNullParameter(player, "$this$null");
        Intrinsics.checkNotNullParameter(error, "it");
        return Unit.INSTANCE;
    }
}
