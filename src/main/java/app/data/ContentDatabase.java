/*
 * Answers the artist screens' queries from the MediaStore artist and album tables, ordering rows
 * by the sort orders saved in QueuePreferences. getArtist, getAllArtists and searchArtists all go
 * through queryArtists, which turns each artist row into an ArtistItem. getArtistAlbums reads one
 * artist's albums and hands each row to AllAlbumsMapper. A null cursor yields an empty list, and
 * each cursor is closed in a finally block.
 */
package app.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.model.ArtistItem;
import app.model.TrackItem;
import app.playback.media.QueuePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The MediaStore implementation of {@link ArtistRepository}. An ArtistItem carries the artist id
 * in albumId (the artist key the screens pass on) and in artistId, and the artist's song count in
 * trackCount.
 */
public final class ContentDatabase implements ArtistRepository {
    /**
     * Column positions matter: queryArtists reads the id, name and track count by index 0, 1 and
     * 2.
     */
    private static final String[] ARTIST_PROJECTION = {"_id", "artist", "number_of_tracks"};
    private static final String[] ALBUM_PROJECTION = {"_id", "album", "artist", "artist_id", "numsongs", "minyear"};

    private final ContentResolver resolver;
    private final QueuePreferences settings;

    public ContentDatabase(Context context) {
        this.resolver = context.getContentResolver();
        this.settings = new QueuePreferences(context);
    }

    @Override
    public ArtistItem getArtist(long id) {
        List<ArtistItem> artists = queryArtists("_id = ?", new String[]{String.valueOf(id)});
        // No match gives a default ArtistItem instead of null.
        return artists.isEmpty() ? new ArtistItem() : artists.get(0);
    }

    @Override
    public List<TrackItem> getArtistAlbums(long artistId) {
        List<TrackItem> albums = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, ALBUM_PROJECTION,
                "artist_id = ?", new String[]{String.valueOf(artistId)}, settings.getAlbumSortOrder());
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                albums.add(AllAlbumsMapper.INSTANCE.invoke(cursor));
            }
        } finally {
            cursor.close();
        }
        return albums;
    }

    @Override
    public List<ArtistItem> getAllArtists() {
        return queryArtists(null, null);
    }

    @Override
    public List<ArtistItem> searchArtists(String query, int limit) {
        // The query is wrapped in % on both sides, so it may match anywhere in the name; e.g.
        // "eat" matches "The Beatles".
        List<ArtistItem> artists = queryArtists("artist LIKE ?", new String[]{"%" + query + "%"});
        // Trimming happens after the full query, keeping the first limit rows of the saved sort
        // order; the sublist returned is a view of the full list.
        return artists.size() > limit ? artists.subList(0, limit) : artists;
    }

    private List<ArtistItem> queryArtists(String selection, String[] selectionArgs) {
        List<ArtistItem> artists = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, ARTIST_PROJECTION,
                selection, selectionArgs, settings.getArtistSortOrder());
        if (cursor == null) {
            return artists;
        }
        try {
            while (cursor.moveToNext()) {
                long artistId = cursor.getLong(0);
                // The row id fills both the album id and the artist id slots; the last two values
                // are always 0.
                artists.add(new ArtistItem(artistId, artistId, cursor.getString(1), cursor.getInt(2), 0, 0));
            }
        } finally {
            cursor.close();
        }
        return artists;
    }
}
