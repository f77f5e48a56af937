/*
 * Declares a playback contract: set a source from a Uri or HLS URL, control and seek playback,
 * register prepared and completion callbacks, and release.
 */
package app.music.playback;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AudioPlayer {
    boolean setSource(Uri uri, String hlsUrl);
    boolean isPlaying();
    void seekTo(long pos);
    void pause();
    void play(Long pos);
    void stop();
    void setPreparedListener(Function1<? super AudioPlayer, Unit> prepared);
    void setCompletionListener(Function1<? super AudioPlayer, Unit> completion);

    void release();
}
