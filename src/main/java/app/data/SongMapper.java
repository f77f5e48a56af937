package app.data;

import android.database.Cursor;

import app.model.Song;

/**
 * A cursor mapper to generate a song
 */
public final class SongMapper extends i.n.c.k_2 implements i.n.b.l_2<Cursor, Song> {

    public final long albumId;

    public SongMapper(long albumId) {
        super(1);
        this.albumId = albumId;
    }

    @Override
    public Song f(Cursor cursor) {
        // The projection has no album_id column, so the id used in the query filter is passed in.
        return Song.FACTORY.fromCursorWithAlbum(cursor, this.albumId);
    }
}
