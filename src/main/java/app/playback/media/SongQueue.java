/*
 * Contract for a play queue: the current song and its id, the ordered song ids, repeat and shuffle
 * modes, a source name, seeking, neighbour lookups, and a bound media session.
 */
package app.playback.media;

import android.support.v4.media.session.MediaSessionCompat;

import app.model.Song;

public interface SongQueue {
    void setPlaybackMode(int repeatMode, int shuffleMode);

    void setShuffleEnabled(boolean enabled);

    Song getCurrentSong();

    void setCurrentSong(Song currentSong);

    String getAlbumTitle();

    long[] getQueueIds();

    void setCurrentSongId(long songId);

    long getPosition();

    void setQueueIds(long[] songIds);

    void attachMediaSession(MediaSessionCompat mediaSession);

    void setSourceName(String name);

    String getSourceName();

    void seekTo(long positionMs);

    /**
     * The boxed Long return type lets an implementation answer null.
     */
    Long getNextSongId();

    Long getPreviousSongId();
}
