package app.music.playback;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.Song;

import i.j_2;
import i.n.b.l_2;
import i.n.b.q;

/**
 * Queue and playback operations that MediaSessionCallback forwards media session commands to.
 */
public interface MusicController {
    void setReadyListener(l_2<? super MusicController, j_2> readyListener);

    Long getCurrentSongId();

    void setCurrentSongId(long songId);

    void playSongById(long songId);

    void playSong(Song song);

    void seekTo(long value);

    void setStateChangeListener(q<? super MusicController, ? super Boolean, ? super Boolean, j_2> stateChangeListener);

    /**
     * Receives the queue's song ids and a display name; callers pass an empty array and "" when
     * the command carries none.
     */
    void setQueue(long[] queue, String queueName);

    void updateQueue(long[] queue, String queueType);

     /**
      * Takes queue positions, not song ids.
      */
     void swapQueueItems(int from, int to) ;

    void removeSong(long songId);

    MediaSessionCompat getMediaSession();

    void resetPlayback();

    /**
     * Receives full rebuilt states, including the repeat and shuffle extras.
     */
    void setPlaybackState(PlaybackStateCompat state);

    void play(Bundle extras);

    void pause(Bundle extras);

    void stop();

    void setShuffleEnabled(boolean enabled);

    void repeatAll();

    void repeatOne();

    void skipToPrevious();

    void skipToNext();

    /**
     * Shuffles the queue and plays it from the first song of the shuffled order.
     */
    void playShuffled();

    void fastForward();

    void rewind();
}
