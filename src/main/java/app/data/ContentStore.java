/*
 * Manages MediaStore playlists: creating them, appending and reordering members, and reading
 * names, songs and counts. Member positions live in play_order. appendSongs continues after the
 * largest value and moveSong goes below the smallest. getPlaylistSongs reads members in ascending
 * play_order through ContentSource, so only music rows with a title come back. Playlist info sums
 * member durations with one extra query per playlist.
 */
package app.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.GenreItem;
import app.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The MediaStore implementation of {@link PlaylistStore}. A playlist is a GenreItem with its id,
 * name, the total duration of its songs and their count.
 */
public final class ContentStore implements PlaylistStore {
    private static final Uri PLAYLISTS_URI = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

    private final ContentResolver resolver;
    private final ContentSource source;

    public ContentStore(Context context) {
        this.resolver = context.getContentResolver();
        this.source = new ContentSource(context);
    }

    private static Uri membersUri(long playlistId) {
        // The members of one playlist live under their own URI, built from the playlist id.
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
    }

    @Override
    public long createPlaylist(String name, List<Song> songs) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // MediaStore keeps date_added in seconds, hence the division of the millisecond clock.
        values.put("date_added", System.currentTimeMillis() / 1000);
        Uri playlist = resolver.insert(PLAYLISTS_URI, values);
        // A failed insert returns -1 and adds no songs.
        if (playlist == null) {
            return -1;
        }
        long playlistId = ContentUris.parseId(playlist);
        appendSongs(playlistId, songs);
        return playlistId;
    }

    /**
     * Adds the songs after the last one of the list and returns how many were added.
     */
    @Override
    public long appendSongs(long playlistId, List<Song> songList) {
        int nextOrder = 0;
        // The descending sort puts the largest play_order first; e.g. orders 0 to 4 give nextOrder
        // 5, and the new songs take 5, 6 and so on. An empty playlist, or a null cursor, starts at
        // 0.
        Cursor cursor = resolver.query(membersUri(playlistId), new String[]{"play_order"}, null, null, "play_order DESC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    nextOrder = cursor.getInt(0) + 1;
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues[] rows = new ContentValues[songList.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put("audio_id", songList.get(i).id);
            rows[i].put("play_order", nextOrder + i);
        }
        // Returns the row count bulkInsert reports for the members URI.
        return resolver.bulkInsert(membersUri(playlistId), rows);
    }

    @Override
    public GenreItem getPlaylistInfo(long id) {
        List<GenreItem> playlists = queryPlaylists("_id = ?", new String[]{String.valueOf(id)});
        // No match gives a default GenreItem instead of null.
        return playlists.isEmpty() ? new GenreItem() : playlists.get(0);
    }

    @Override
    public List<GenreItem> getAllPlaylistInfos() {
        return queryPlaylists(null, null);
    }

    @Override
    public List<Song> getPlaylistSongs(long playlistId) {
        // Member rows carry the song id in audio_id, so that column takes the id slot of the
        // projection.
        return source.querySongs(membersUri(playlistId), "audio_id", null, null, "play_order");
    }

    /**
     * Moves the song to the top of the playlist.
     */
    @Override
    public void moveSong(long playlistId, long songId) {
        // Only the smallest play_order is needed; it is the first row of the ascending sort.
        Cursor cursor = resolver.query(membersUri(playlistId), new String[]{"play_order"}, null, null, "play_order");
        if (cursor == null) {
            return;
        }
        int firstOrder;
        try {
            // Returning here still closes the cursor through the finally block, leaving an empty
            // playlist unchanged.
            if (!cursor.moveToFirst()) {
                return;
            }
            firstOrder = cursor.getInt(0);
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        // One below the current smallest puts the song first; with a smallest of 0 it gets -1.
        // Every member row with that audio_id is moved.
        values.put("play_order", firstOrder - 1);
        resolver.update(membersUri(playlistId), values, "audio_id = ?", new String[]{String.valueOf(songId)});
    }

    @Override
    public boolean playlistExists(String name) {
        return count(PLAYLISTS_URI, "name = ?", new String[]{name}) > 0;
    }

    @Override
    public int getSongCount(long playlistId) {
        return count(membersUri(playlistId), null, null);
    }

    @Override
    public int countPlaylists() {
        return count(PLAYLISTS_URI, null, null);
    }

    private int count(Uri uri, String selection, String[] selectionArgs) {
        // Only the number of rows is used, so a single column is fetched; a null cursor counts as
        // 0.
        Cursor cursor = resolver.query(uri, new String[]{"_id"}, selection, selectionArgs, null);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private List<GenreItem> queryPlaylists(String selection, String[] selectionArgs) {
        List<GenreItem> playlists = new ArrayList<>();
        Cursor cursor = resolver.query(PLAYLISTS_URI, new String[]{"_id", "name"}, selection, selectionArgs, "name");
        if (cursor == null) {
            return playlists;
        }
        try {
            while (cursor.moveToNext()) {
                long playlistId = cursor.getLong(0);
                long duration = 0;
                int count = 0;
                // For each playlist, member durations are summed and counted; e.g. members of
                // 180000 and 240000 give 420000 and a count of 2. A null member cursor leaves 0
                // and 0.
                Cursor members = resolver.query(membersUri(playlistId), new String[]{"duration"}, null, null, null);
                if (members != null) {
                    try {
                        while (members.moveToNext()) {
                            duration += members.getLong(0);
                            count++;
                        }
                    } finally {
                        members.close();
                    }
                }
                playlists.add(new GenreItem(playlistId, cursor.getString(1), duration, count));
            }
        } finally {
            cursor.close();
        }
        return playlists;
    }
}
