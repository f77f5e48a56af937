/*
 * Defines the playback controller that MediaSessionCallback drives: queue setup and edits by song
 * id, playing by id or by Song, transport controls, repeat and shuffle settings, and listeners for
 * readiness and state changes. It also exposes the media session and accepts a playback state, so
 * callers can check whether playback is active and restore saved state.
 */
package app.music.playback;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface MusicController {
    void setReadyListener(Function1<? super MusicController, Unit> readyListener);

    Long getCurrentSongId();

    void setCurrentSongId(long songId);

    void playSongById(long songId);

    void playSong(Song song);

    void seekTo(long value);

    void setStateChangeListener(Function3<? super MusicController, ? super Boolean, ? super Boolean, Unit> stateChangeListener);

    void setQueue(long[] queue, String queueName);

    void updateQueue(long[] queue, String queueType);

    void swapQueueItems(int from, int to);

    void removeSong(long songId);

    MediaSessionCompat getMediaSession();

    void resetPlayback();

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
