/*
 * Runs song queries against a MediaStore audio URI, always limited to music rows with a non-empty
 * title. Each row becomes a Song through Song.FACTORY. querySongs builds the combined selection
 * and its argument list. getSongsByIds reuses querySongs to fetch every song once, then picks out
 * the requested ids.
 */
package app.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.model.Song;
import app.playback.media.AudioUris;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads songs from the MediaStore: the music rows that have a title.
 */
public class ContentSource {

    /**
     * The columns Song.FACTORY.fromCursorWithAlbum reads with album id 0: the album id at 7 and
     * the file path at 8. Playlist members carry the song id as audio_id.
     */
    public static String[] songProjection(String idColumn) {
        // The id column comes first so it is read as the song id; the rest must keep this order.
        return new String[]{idColumn, "title", "artist", "album", "duration", "track", "artist_id", "album_id", "_data"};
    }

    /**
     * The two placeholders are always filled with "1" and "", ahead of any caller arguments.
     */
    static final String MUSIC_SELECTION = "is_music = ? AND title != ?";

    private final ContentResolver resolver;

    public ContentSource(Context context) {
        this.resolver = context.getContentResolver();
    }

    public List<Song> querySongs(String selection, String[] selectionArgs, String sortOrder) {
        return querySongs(AudioUris.EXTERNAL_AUDIO_URI, "_id", selection, selectionArgs, sortOrder);
    }

    /**
     * The selection, if any, is joined to the music selection with AND.
     */
    public List<Song> querySongs(Uri uri, String idColumn, String selection, String[] selectionArgs, String sortOrder) {
        String where = MUSIC_SELECTION;
        List<String> args = new ArrayList<>();
        args.add("1");
        args.add("");
        // Caller arguments go after the two fixed ones, matching the placeholder order; they are
        // ignored when selection is null. The parentheses keep an OR in the caller's selection
        // from escaping the music filter.
        if (selection != null) {
            where += " AND (" + selection + ")";
            if (selectionArgs != null) {
                for (String arg : selectionArgs) {
                    args.add(arg);
                }
            }
        }
        List<Song> songs = new ArrayList<>();
        Cursor cursor = resolver.query(uri, songProjection(idColumn), where, args.toArray(new String[0]), sortOrder);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                songs.add(Song.FACTORY.fromCursorWithAlbum(cursor, 0L));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }

    public List<Song> getSongsByIds(long[] ids) {
        Map<Long, Song> byId = new HashMap<>();
        // Loads all music songs into a map by id, then walks ids so the result follows their
        // order; an id with no music row is skipped, and a repeated id yields the song twice.
        for (Song song : querySongs(null, null, null)) {
            byId.put(song.id, song);
        }
        List<Song> songs = new ArrayList<>();
        for (long id : ids) {
            Song song = byId.get(id);
            if (song != null) {
                songs.add(song);
            }
        }
        return songs;
    }
}
