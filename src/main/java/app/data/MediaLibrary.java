/*
 * Album queries: list all, fetch one by id, search with a result limit, and list an album's songs.
 */
package app.data;

import app.model.Song;
import app.model.TrackItem;

import java.util.List;

public interface MediaLibrary {
    List<TrackItem> getAllAlbums();

    TrackItem getAlbum(long id);

    List<TrackItem> searchAlbums(String query, int limit);

    List<Song> getSongsByAlbum(long albumId);
}
