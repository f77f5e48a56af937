/*
 * Answers album queries from the Android MediaStore album table through a ContentResolver, sorting
 * rows by the album order saved in QueuePreferences. Lists and searches pass the cursor from
 * queryAlbums to AppUtils.mapRows with an album mapper. getAlbum reads a single row itself and
 * closes the cursor on every path. searchAlbums runs a prefix match first and then a contains
 * match, and trims the combined result to the limit. getSongsByAlbum queries the audio table,
 * which is sorted by its own preference key.
 */
package app.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.Song;
import app.model.TrackItem;
import app.playback.media.AudioUris;
import app.playback.media.QueuePreferences;

import app.util.AppUtils;

import java.util.List;

import kotlin.io.CloseableKt;

public final class MediaStoreLibrary implements MediaLibrary {
    public final ContentResolver resolver;
    public final QueuePreferences settings;

    public MediaStoreLibrary(Context context) {
        this.resolver = context.getContentResolver();
        this.settings = new QueuePreferences(context);
    }

    @Override
    public List<TrackItem> getAllAlbums() {
        return AppUtils.mapRows(queryAlbums(null, null), true, AllAlbumsMapper.INSTANCE);
    }

    @Override
    public TrackItem getAlbum(long id) {
        // The id travels as a bound argument, so "_id=?" receives for example "42" rather than
        // text spliced into SQL.
        Cursor cursor = queryAlbums("_id=?", new String[]{String.valueOf(id)});
        TrackItem album = null;
        try {
            if (cursor != null) {
                // Only the first row is mapped; a cursor with no rows leaves album null.
                if (cursor.moveToFirst()) {
                    long albumId = cursor.getLong(0);
                    String title = cursor.getString(1);
                    String artist = cursor.getString(2);
                    long artistId = cursor.getLong(3);
                    int songCount = cursor.getInt(4);
                    int year = cursor.getInt(5);

                    album = new TrackItem(albumId, title, artist, artistId, songCount, year);
                }
            }
        } catch (Throwable error) {
            // On failure the cursor is closed and the same error is rethrown.
            CloseableKt.closeFinally(cursor, error);
            throw error;
        }
        // On the normal path the cursor is closed here; a null cursor from the resolver is
        // skipped.
        if (cursor != null) {
            CloseableKt.closeFinally(cursor, null);
        }
        // A missing cursor or no matching row yields an empty TrackItem rather than null, so
        // callers always get an object.
        if (album == null) {
            // empty album when none was found
            return new TrackItem();
        }
        return album;
    }

    @Override
    public List<TrackItem> searchAlbums(String query, int limit) {
        // A prefix match comes first, so query "ab" becomes the pattern "ab%".
        List<TrackItem> albums = AppUtils.mapRows(queryAlbums("album LIKE ?", new String[]{query + "%"}), true, PrefixAlbumsMapper.INSTANCE);
        if (albums.size() < limit) {
            // Runs only when the prefix hits fall short of the limit. "%_ab%" needs at least one
            // character before the query, and NOT LIKE "ab%" drops the titles already found, so
            // both lists stay disjoint.
            albums.addAll(AppUtils.mapRows(queryAlbums("album LIKE ? AND album NOT LIKE ?", new String[]{"%_" + query + "%", query + "%"}), true, InfixAlbumsMapper.INSTANCE));
        }
        if (albums.size() >= limit) {
            // subList returns a view of the first limit entries; with limit 5 and 8 hits, items 0
            // to 4 come back.
            return albums.subList(0, limit); // return maximum albums wanted
        } else {
            return albums;
        }
    }

    public final Cursor queryAlbums(String selection, String[] selectionArgs) {
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        // The order here fixes the column indexes 0 to 5 read by the album mappers and by
        // getAlbum.
        String[] projection = {"_id", "album", "artist", "artist_id", "numsongs", "minyear"};
        String sortOrder = settings.getAlbumSortOrder();
        return this.resolver.query(uri, projection, selection, selectionArgs, sortOrder); // Records are sorted by preference
    }

    @Override
    public List<Song> getSongsByAlbum(long albumId) {
        Uri uri = AudioUris.EXTERNAL_AUDIO_URI;
        String[] projection = {"_id", "title", "artist", "album", "duration", "track", "artist_id", "_data"};
        // These bind the three placeholders in order: is_music equals 1, title differs from the
        // empty string, album_id equals the requested album.
        String[] selectionArgs = {"1", "", String.valueOf(albumId)};
        String sortOrder = settings.preferences.getString("album_song_sort_order", "track, title_key");
        // Falls back to track number, then title key, if the preference holds null.
        if (sortOrder == null) {
            sortOrder = "track, title_key";
        }

        Cursor cursor = resolver.query(uri, projection, "is_music = ? AND title != ? AND album_id = ?", selectionArgs, sortOrder);
        // The mapper carries albumId so each Song gets this album's id.
        return AppUtils.mapRows(cursor, true, new SongMapper(albumId));
    }
}
