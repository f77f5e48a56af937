/*
 * Maps the current row of an album cursor to a TrackItem. It reads six columns by position (id,
 * title, artist, artist id, song count, year), so it depends on the projection order that
 * MediaStoreLibrary.queryAlbums requests.
 */
package app.data;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.TrackItem;

public final class AllAlbumsMapper extends Lambda<TrackItem> implements Function1<Cursor, TrackItem> {

    public static final AllAlbumsMapper INSTANCE = new AllAlbumsMapper();

    public AllAlbumsMapper() {
        // The arity 1 matches Function1's single cursor argument.
        super(1);
    }

    @Override
    public TrackItem invoke(Cursor cursor) {
        long id = cursor.getLong(0);
        String title = cursor.getString(1);

        String artist = cursor.getString(2);

        long artistId = cursor.getLong(3);
        int songCount = cursor.getInt(4);
        int year = cursor.getInt(5);

        return new TrackItem(id, title, artist, artistId, songCount, year);
    }
}
