// Stand-in for ExoPlayer's com.google.android.exoplayer2.Player (2.12); only its EventListener is used.
package f.e.b.a;

public interface y0 {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player.EventListener: the callbacks ExoAudioPlayer handles; both default to doing nothing. */
    interface a {
        /** onPlaybackStateChanged(state): one of STATE_IDLE..STATE_ENDED. */
        default void E(int state) {
        }

        /** onPlayerError. */
        default void p(e0 error) {
        }
    }
}
