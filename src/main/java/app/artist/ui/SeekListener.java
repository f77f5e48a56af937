package app.artist.ui;

import app.model.MediaDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekListener extends Lambda<Unit> implements Function2<Float, Boolean, Unit> {
    public final SongDetailFragment host;

    public SeekListener(SongDetailFragment songDetailFragment) {
        super(2);
        host = songDetailFragment;
    }

    @Override
    public Unit invoke(Float progress, Boolean fromUser) {
        float percent = progress.floatValue();
        // Only changes the user makes seek. Every other call is ignored.
        if (fromUser.booleanValue()) {
            MediaDetails mediaDetails = host.getMainViewModel().songInfo.getValue();
            if (mediaDetails == null) {
                mediaDetails = new MediaDetails(0L, null, null, null, 0L, 0, null, 127);
            }
            // A percent of the duration. For example, 25 with duration 8000 seeks to 2000,
            // and the int cast truncates toward zero.
            host.getMusicPlayer().seekTo((int) ((((float) mediaDetails.duration) * percent) / 100.0f));
        }
        return Unit.INSTANCE;
    }
}
