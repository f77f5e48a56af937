/*
 * Declares playlist lookups, existence and emptiness checks, song edits and deletions, all keyed
 * by numeric playlist id. The int results of the add, remove, update and delete calls are left to
 * implementations to define.
 */
package app.data;

import app.model.Song;
import app.model.SongItem;

import java.util.List;

/**
 * Interface describing the contract for a repository of playlists
 */
public interface PlaylistRepository {
    SongItem getPlaylist(long id);

    boolean isPlaylistPresent(long id);

    boolean isPlaylistEmpty(long id);

    List<SongItem> getAllPlaylists();

    int addSongs(long playlistId, long[] songIds);

    int addSongList(long playlistId, List<Song> songList);

    int removeSong(long playlistId, long songId);

    List<Song> getPlaylistSongs(long playlistId);

    int updatePlaylist(SongItem playlistItem);

    int deletePlaylists(long[] playlistIds);
}
