// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlayer interface (2.12), the members ExoAudioPlayer calls.
package f.e.b.a;

public interface f0 extends y0 {
    /** pause(): setPlayWhenReady(false). */
    void D();

    /** seekTo(positionMs). */
    void G(long positionMs);

    /** isPlaying(): ready, play-when-ready and not suppressed. */
    boolean a();

    /** setMediaItem(mediaItem, resetPosition). */
    void o(o0 mediaItem, boolean resetPosition);

    /** play(): setPlayWhenReady(true). */
    void R();

    /** Prepares the media item; does nothing unless the player is idle. */
    void prepare();

    void stop();

    /** release(). */
    void y();

    long getCurrentPosition();

    /** The media's length in ms, or C.TIME_UNSET while it is not known. */
    long getDuration();
}
