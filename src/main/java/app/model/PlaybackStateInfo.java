package app.model;

/**
 * What the now-playing screen and the lists show of the session's playback state.
 */
public final class PlaybackStateInfo {

    public final int position;
    public final int shuffleMode;
    public final int repeatMode;
    public final int state;

    public PlaybackStateInfo(int position, int shuffleMode, int repeatMode, int state) {
        this.position = position;
        this.shuffleMode = shuffleMode;
        this.repeatMode = repeatMode;
        this.state = state;
    }
}
