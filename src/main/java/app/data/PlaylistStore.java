/*
 * Declares playlist creation and appending from Song lists, info lookups, song listing and moving,
 * a name existence check, and counts of songs per playlist and of playlists overall.
 */
package app.data;

import app.model.GenreItem;
import app.model.Song;

import java.util.List;

/**
 * Interface describing the contract for a repository of playlists
 */
public interface PlaylistStore {
    long createPlaylist(String name, List<Song> songs);

    long appendSongs(long playlistId, List<Song> songList);

    GenreItem getPlaylistInfo(long id);

    List<GenreItem> getAllPlaylistInfos();

    List<Song> getPlaylistSongs(long playlistId);

    void moveSong(long playlistId, long songId);

    boolean playlistExists(String name);

    int getSongCount(long playlistId);

    int countPlaylists();
}
