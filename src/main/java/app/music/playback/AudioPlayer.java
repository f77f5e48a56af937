package app.music.playback;

import android.net.Uri;

import i.j_2;
import i.n.b.l_2;

/**
 * Playback backend used by the music controller. Listeners receive the player that raised the
 * event.
 */
public interface AudioPlayer {
    /**
     * Either argument may be null. Returns false when setting the source failed.
     */
    boolean setSource(Uri uri, String hlsurl);
    boolean isPlaying();
    void seekTo(long pos);
    void pause();
    /**
     * A null pos plays from the current position.
     */
    void play(Long pos);
    void stop();
    void setPreparedListener(l_2<? super AudioPlayer, j_2> prepared);
    void setCompletionListener(l_2<? super AudioPlayer, j_2> completion);


    void release();
}
