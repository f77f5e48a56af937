/*
 * Turns a progress percent from SongDetailFragment into a seek on the music player's transport
 * controls, scaled by the current song's duration. With no song info it falls back to a default
 * MediaDetails. When getTransportControls returns null, nothing seeks.
 */
package app.artist.ui;

import android.support.v4.media.session.MediaControllerCompat;

import app.model.MediaDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeekVolumeListener extends Lambda<Unit> implements Function1<Float, Unit> {
    public final SongDetailFragment host;

    public SeekVolumeListener(SongDetailFragment songDetailFragment) {
        super(1);
        host = songDetailFragment;
    }

    @Override
    public Unit invoke(Float progress) {
        // Unlike SeekListener, this seeks on every call, with no check for whether the user made
        // the change.
        float percent = progress.floatValue();
        MediaDetails mediaDetails = host.getMainViewModel().songInfo.getValue();
        if (mediaDetails == null) {
            mediaDetails = new MediaDetails(0L, null, null, null, 0L, 0, null, 127);
        }
        MediaControllerCompat.TransportControls transportControls = host.getMusicPlayer().getTransportControls();
        if (transportControls != null) {
            // A percent of the duration. For example, 50 with duration 200000 seeks to
            // 100000, and the long cast drops any fraction.
            transportControls.seekTo((long) (percent * ((float) mediaDetails.duration) / 100.0f));
        }
        return Unit.INSTANCE;
    }

}
