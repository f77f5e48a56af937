package app.data

import android.database.Cursor
import app.model.SongItem

// Reads the current row of the cursor it was created with
internal class FavoriteCursorMapper(private val cursor : Cursor) : (Cursor) -> SongItem {
    /**
     * The argument is ignored. The cursor given to the constructor is read instead, so callers
     * must pass that same cursor.
     */
    override fun invoke(ignored : Cursor) : SongItem {
        return getFavoriteData(cursor)
    }

    private fun getFavoriteData(cursor : Cursor) : SongItem {
        // The indices follow the column order of the favorites table as returned by SELECT *.
        return SongItem(
            cursor.getLong(0),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getLong(3),
            cursor.getInt(4),
            cursor.getInt(5),
            cursor.getString(6)
        )
    }
}
