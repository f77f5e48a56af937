/*
 * Stores favorite lists and their songs in two SQLite tables: favorites, one row per list with a
 * song_count, and favorite_songs, keyed by the pair (song id, favorite id). Triggers created in
 * onCreate keep song_count and artist_id in step with favorite_songs and remove a deleted
 * favorite's songs, so the methods here write only rows and leave the counts to the database.
 * Reads go through AppUtils.mapRows with a row mapper. Any schema upgrade discards all stored
 * data.
 */
package app.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.database.DatabaseHelper
import app.model.Song
import app.model.SongItem
import app.util.AppUtils

class FavoritesDatabase(context : Context) : DatabaseHelper(context, null, 2), PlaylistRepository {
    override fun getPlaylist(playlistId : Long) : SongItem {
        val cursor = query("favorites", "*", "id = ?", arrayOf(playlistId.toString()))
        // A closed cursor is not read; the caller gets a default SongItem instead.
        if (cursor.isClosed) {
            return SongItem()
        }
        cursor.use {
            // No favorite with this id also yields a default SongItem; otherwise the seven columns
            // are read by position in the order onCreate declares them.
            return if (it.moveToFirst()) {
                SongItem(
                    it.getLong(0),
                    it.getString(1),
                    it.getString(2),
                    it.getLong(3),
                    it.getInt(4),
                    it.getInt(5),
                    it.getString(6)
                )
            } else SongItem()
        }
    }

    override fun getAllPlaylists() : List<SongItem> {
        // Only favorites holding at least one song are listed, since song_count is kept by the
        // triggers.
        val cursor = querySorted(
            "favorites", "*",
            "song_count > ?", arrayOf("0"), "id"
        )
        if (cursor.isClosed) {
            return emptyList()
        }
        // FavoriteCursorMapper reads the cursor it was built with, not its argument, so it must
        // wrap this same cursor.
        return AppUtils.mapRows(cursor, true, FavoriteCursorMapper(cursor)).toList()
    }

    override fun removeSong(playlistId: Long, songId: Long): Int {
        // Every deleted row fires MINUS_SONG_COUNT, which lowers that favorite's song_count by
        // one; with nothing deleted, the stored count is written back unchanged.
        val deleted = delete("favorite_songs", "id = ? AND favorite = ?", arrayOf(songId.toString(), playlistId.toString()))
        // Only when no row matched is favorites updated, and the method then returns that update's
        // row count instead of zero.
        return if (deleted == 0) {
            val values = ContentValues().apply {
                put("song_count", getPlaylist(playlistId).position)
            }

            writableDatabase.update("favorites", values, "id = ?", arrayOf(playlistId.toString()))
        } else deleted
    }

    override fun updatePlaylist(favorite : SongItem) : Int {
        val columns = arrayOf(
            "id", "title",
            "artist",
            "artist_id",
            "song_count",
            "year",
            "type"
        )

        // Values pair with the column names above by position, so both arrays must keep the same
        // order and length.
        val values = arrayOf(
            favorite.trackId.toString(), favorite.title, favorite.artist, favorite.duration.toString(),
            favorite.position.toString(), favorite.trackNumber.toString(), favorite.type
        )

        return insert("favorites", columns, values)
    }

    override fun addSongList(playlistId : Long, songs : List<Song>) : Int {
        // Each caller's Song has dateAdded overwritten with playlistId before its values are read.
        val rows = songs.map { song ->
            song.dateAdded = playlistId

            ContentValues().apply {
                val values = song.values
                // Column names and values are paired by index, so getColumns and values must list
                // fields in the same order.
                song.getColumns("Favorite").forEachIndexed { i, column ->
                    put(column, values[i])
                }
            }
        }.toTypedArray()

        // PLUS_SONG_COUNT fires once per inserted row, so the favorite's song_count grows by the
        // number of rows actually added.
        return bulkInsert("favorite_songs", rows)
    }

    override fun isPlaylistPresent(playlistId : Long) : Boolean {
        query("favorites", "*", "id = ?", arrayOf(playlistId.toString())).use {
            return it.moveToFirst()
        }
    }

    override fun addSongs(playlistId : Long, songIds : LongArray) : Int {
        // PLUS_SONG_COUNT counts each inserted row.
        return songIds.sumOf {
            // A song id already in this favorite collides on the (id, favorite) primary key.
            insert("favorite_songs", arrayOf("id", "favorite"), arrayOf(it.toString(), playlistId.toString()))
        }
    }

    override fun getPlaylistSongs(playlistId : Long) : List<Song> {
        return AppUtils.mapRows(
            query(
                "favorite_songs", "*",
                "favorite = ?", arrayOf(playlistId.toString())
            ), true, PlaylistSongMapper(Song.FACTORY)
        )
    }

    override fun isPlaylistEmpty(playlistId : Long) : Boolean {
        val selection = "id = ? AND favorite = ?"
        val selectionArgs = arrayOf(playlistId.toString(), "-7440")

        query("favorite_songs", "*", selection, selectionArgs).use {
            return it.moveToFirst()
        }
    }

    override fun deletePlaylists(ids : LongArray) : Int {
        return ids.sumOf {
            // Each deleted favorite fires DELETE_SONGS, which also removes all of its rows in
            // favorite_songs.
            delete("favorites", "id = ?", arrayOf(it.toString()))
        }
    }

    override fun onCreate(database : SQLiteDatabase?) {
        val favorite = "CREATE TABLE favorites (" +
                "id INTEGER PRIMARY KEY, " +
                "title TEXT, " +
                "artist TEXT, " +
                "artist_id INTEGER, " +
                "year INTEGER, " +
                "song_count INTEGER, " +
                "type TEXT)"

        database?.execSQL(favorite)

        val favoriteSong = "CREATE TABLE favorite_songs (" +
                "id INTEGER, " +
                "title TEXT, " +
                "artist TEXT, " +
                "album TEXT, " +
                "duration INTEGER, " +
                "track_num INTEGER, " +
                "artist_id INTEGER, " +
                "album_id INTEGER, " +
                "favorite INTEGER, " +
                "FOREIGN KEY(favorite) REFERENCES FAVORITES(id), " +
                "PRIMARY KEY(id, favorite))"

        database?.execSQL(favoriteSong)

        val plusSongCount = "CREATE TRIGGER PLUS_SONG_COUNT\n" +
                "AFTER INSERT ON favorite_songs\n" +
                "BEGIN\n" +
                "    UPDATE favorites SET song_count = song_count + 1 WHERE id = NEW.favorite;\n" +
                "END"
        // Example: adding three songs to favorite 5 runs this trigger three times, raising
        // song_count for id 5 by three.
        database?.execSQL(plusSongCount)

        val minusSongCount = "CREATE TRIGGER MINUS_SONG_COUNT\n" +
                "AFTER DELETE ON favorite_songs\n" +
                "BEGIN\n" +
                "    UPDATE favorites SET song_count = song_count - 1 WHERE id = OLD.favorite;\n" +
                "END"
        database?.execSQL(minusSongCount)

        val deleteSong = "CREATE TRIGGER DELETE_SONGS\n" +
                "AFTER DELETE ON favorites\n" +
                "BEGIN\n" +
                "    DELETE FROM favorite_songs WHERE favorite = OLD.id;\n" +
                "END"
        // Song rows are deleted only after their favorite row is gone, so the MINUS_SONG_COUNT
        // updates it fires match no row.
        database?.execSQL(deleteSong)

        // This fires after every update to favorites, including the ones PLUS_SONG_COUNT and
        // MINUS_SONG_COUNT make. artist_id is then set to the album_id of one song in the list, or
        // to NULL once the list has no songs. Its own UPDATE does not fire it again while SQLite
        // recursive triggers are off, which is the default.
        val selectCoverId = "CREATE TRIGGER favorites_COVER_ID\n" +
                "AFTER UPDATE ON favorites\n" +
                "BEGIN\n" +
                "   UPDATE favorites " +
                "       SET artist_id = (" +
                "           SELECT album_id " +
                "           FROM favorite_songs WHERE favorite = OLD.id LIMIT 1" +
                ") " +
                "           WHERE id = OLD.id;\n" +
                "END"
        database?.execSQL(selectCoverId)
    }

    override fun onUpgrade(database : SQLiteDatabase?, oldVersion : Int, newVersion : Int) {
        // Dropping both tables also drops their triggers, so onCreate can recreate every object
        // without name clashes.
        database?.execSQL("DROP TABLE IF EXISTS favorites")
        database?.execSQL("DROP TABLE IF EXISTS favorite_songs")
        onCreate(database)
    }
}
