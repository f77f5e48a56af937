/*
 * Adapts a Song.SongFactory to a cursor-to-Song function by delegating each row to fromCursor.
 */
package app.data

import android.database.Cursor
import app.model.Song

class PlaylistSongMapper(private val factory : Song.SongFactory) : (Cursor) -> Song {
    override fun invoke(cursor : Cursor) : Song {
        return factory.fromCursor(cursor)
    }
}
