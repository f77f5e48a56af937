/*
 * Turns each cursor row into a Song through Song.FACTORY and attaches the album id fixed at
 * construction, so one mapper instance serves one album's song query.
 */
package app.data;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.Song;

/**
 * A cursor mapper to generate a song
 */
public final class SongMapper extends Lambda<Song> implements Function1<Cursor, Song> {

    public final long albumId;

    public SongMapper(long albumId) {
        super(1);
        this.albumId = albumId;
    }

    @Override
    public Song invoke(Cursor cursor) {
        return Song.FACTORY.fromCursorWithAlbum(cursor, this.albumId);
    }
}
