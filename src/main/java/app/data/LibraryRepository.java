package app.data;

import app.model.Song;

import java.util.List;

/**
 * Interface describing the contract for the repository of all songs
 */
public interface LibraryRepository {
    /**
     * Songs in the saved song sort order.
     */
    List<Song> getAllSongs();

    /**
     * The song with that id, or an empty Song (id -1) when there is none.
     */
    Song getSong(long id);

    /**
     * Songs in the order of the ids; ids without a song are left out.
     */
    List<Song> getSongsByIds(long[] ids);

    /**
     * At most limit songs whose title contains the query, titles starting with it first.
     */
    List<Song> search(String query, int limit);
}
