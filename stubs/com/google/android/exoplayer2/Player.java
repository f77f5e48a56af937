// Stand-in for ExoPlayer's com.google.android.exoplayer2.Player (2.12): the playback states, the
// EventListener callbacks the project handles and the player methods it calls.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS = 2;

    /** The callbacks ExoAudioPlayer handles; both default to doing nothing. */
    interface EventListener {
        /** One of STATE_IDLE..STATE_ENDED. */
        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    /** setPlayWhenReady(true). */
    void play();

    /** setPlayWhenReady(false). */
    void pause();

    void seekTo(long positionMs);

    /** Ready, play-when-ready and not suppressed. */
    boolean isPlaying();

    void setMediaItem(MediaItem mediaItem, boolean resetPosition);

    /** Prepares the media item; does nothing unless the player is idle. */
    void prepare();

    void stop();

    void release();

    long getCurrentPosition();

    /** The media's length in ms, or C.TIME_UNSET while it is not known. */
    long getDuration();
}
