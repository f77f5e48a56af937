package app.playback.media;

import app.player.listener.ResetListener;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackLoadControl implements LoadControl {

    /**
     * May stay null; onPrepared() checks it before use.
     */
    public ResetListener listener;

    /**
     * Forwards onPrepared() to the listener when one is set, and otherwise does nothing.
     */
    @Override
    public void onPrepared() {
        ResetListener listener = this.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public void onTracksSelected(
            final Renderer[] renderers,
            final TrackGroupArray trackGroupArray,
            final TrackSelectionArray trackSelectionArray) {
        // The arguments are only checked for null; nothing else is done with them.
        Intrinsics.checkNotNullParameter(renderers, "renderers");
        Intrinsics.checkNotNullParameter(trackGroupArray, "trackGroupArray");
        Intrinsics.checkNotNullParameter(trackSelectionArray, "trackSelectionArray");
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onReleased() {
    }

    /**
     * This method, shouldStartPlayback and retainBackBufferFromKeyframe always return true,
     * whatever the buffered duration, speed or rebuffering state.
     */
    @Override
    public boolean shouldContinueLoading(final long playbackPositionUs, final long bufferedDurationUs,
            final float playbackSpeed) {
        return true;
    }

    @Override
    public long getBackBufferDurationUs() {
        return 0;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return true;
    }

    @Override
    public boolean shouldStartPlayback(final long bufferedDurationUs, final float playbackSpeed,
            final boolean rebuffering) {
        return true;
    }

    @Override
    public Allocator getAllocator() {
        // Each call returns a new instance built with true and 20, not a shared one.
        return new DefaultAllocator(true, 20);
    }
}
