package app.data;

import app.model.ArtistItem;
import app.model.TrackItem;

import java.util.List;

/**
 * Interface describing the contract for a repository of artists
 */
public interface ArtistRepository {
    ArtistItem getArtist(long id);

    List<TrackItem> getArtistAlbums(long artistId);

    List<ArtistItem> getAllArtists();

    /**
     * The parameters mirror MediaLibrary.searchAlbums, which takes a query and a result cap.
     */
    List<ArtistItem> searchArtists(String query, int limit);
}
