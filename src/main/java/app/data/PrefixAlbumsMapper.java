/*
 * searchAlbums uses this for its first query, whose rows are albums with titles starting with the
 * query. It reads six positional columns in the queryAlbums projection order and builds one
 * TrackItem per row.
 */
package app.data;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.TrackItem;

/**
 * A cursor mapper to generate an album
 */
public final class PrefixAlbumsMapper extends Lambda<TrackItem> implements Function1<Cursor, TrackItem> {

    public static final PrefixAlbumsMapper INSTANCE = new PrefixAlbumsMapper();

    public PrefixAlbumsMapper() {
        super(1);
    }

    @Override
    public TrackItem invoke(Cursor cursor) {
        // Indexes 0 to 5 must stay aligned with the queryAlbums projection: _id, album, artist,
        // artist_id, numsongs, minyear.
        long id = cursor.getLong(0);
        String title = cursor.getString(1);

        String artist = cursor.getString(2);

        long artistId = cursor.getLong(3);
        int songCount = cursor.getInt(4);
        int year = cursor.getInt(5);

        return new TrackItem(id, title, artist, artistId, songCount, year);
    }
}
