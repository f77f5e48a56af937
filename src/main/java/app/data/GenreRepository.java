package app.data;

import app.model.PlaylistItem;
import app.model.Song;

import java.util.List;

/**
 * Interface describing the contract for a repository of genres
 */
public interface GenreRepository {
    PlaylistItem getGenre(long id);

    List<PlaylistItem> getAllGenres();

    /**
     * Songs are looked up by an array of ids, not by genre.
     */
    List<Song> getSongsByIds(long[] ids);
}
