package app.artist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Start of a drag on the waveform: the position updates stop until the service reports the
 * state after the seek, so the bar stays under the finger.
 */
public final class SeekStartListener extends Lambda<Unit> implements Function1<Float, Unit> {
    public final SongDetailFragment host;

    public SeekStartListener(SongDetailFragment songDetailFragment) {
        super(1);
        host = songDetailFragment;
    }

    @Override
    public Unit invoke(Float progress) {
        host.getMainViewModel().unbind();
        return Unit.INSTANCE;
    }
}
