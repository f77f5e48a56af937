package app.data;

import android.database.Cursor;

import app.model.TrackItem;

public final class AllAlbumsMapper extends i.n.c.k_2 implements i.n.b.l_2<Cursor, TrackItem> {

    public static final AllAlbumsMapper INSTANCE = new AllAlbumsMapper();

    public AllAlbumsMapper() {
        super(1);
    }

    @Override
    public TrackItem f(Cursor cursor) {
        long id = cursor.getLong(0);
        String title = cursor.getString(1);

        String artist = cursor.getString(2);

        long artistId = cursor.getLong(3);
        int songCount = cursor.getInt(4);
        int year = cursor.getInt(5);

        return new TrackItem(id, title, artist, artistId, songCount, year);
    }
}
