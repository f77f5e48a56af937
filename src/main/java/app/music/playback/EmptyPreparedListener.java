/*
 * A no-op prepared callback with one shared stateless instance: it checks that its player argument
 * is non-null and returns Unit, serving as ExoAudioPlayer's default.
 */
package app.music.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPreparedListener extends Lambda<Unit> implements Function1<AudioPlayer, Unit> {
    public static final EmptyPreparedListener INSTANCE = new EmptyPreparedListener();

    public EmptyPreparedListener() {
        super(1);
    }

    @Override
    public Unit invoke(AudioPlayer player) {
        Intrinsics.checkNotNullParameter(player, "$this$null");
        return Unit.INSTANCE;
    }
}
