/*
 * Serves songs through ContentSource, using the saved song sort for the full list and title order
 * for search.
 */
package app.data;

import android.content.Context;

import app.model.Song;
import app.playback.media.QueuePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The MediaStore implementation of {@link LibraryRepository}.
 */
public final class ContentRepository implements LibraryRepository {
    private final ContentSource source;
    private final QueuePreferences settings;

    public ContentRepository(Context context, ContentSource source) {
        this.source = source;
        this.settings = new QueuePreferences(context);
    }

    @Override
    public List<Song> getAllSongs() {
        return source.querySongs(null, null, settings.getSongSort());
    }

    @Override
    public Song getSong(long id) {
        List<Song> songs = source.querySongs("_id = ?", new String[]{String.valueOf(id)}, null);
        // No match gives a default Song instead of null.
        return songs.isEmpty() ? new Song() : songs.get(0);
    }

    @Override
    public List<Song> getSongsByIds(long[] ids) {
        return source.getSongsByIds(ids);
    }

    @Override
    public List<Song> search(String query, int limit) {
        // First pass: titles that start with the query, e.g. "Love" finds "Love Me Do".
        List<Song> songs = new ArrayList<>(source.querySongs("title LIKE ?", new String[]{query + "%"}, "title"));
        if (songs.size() < limit) {
            // This second pass runs only when the first left room. "%_" needs at least one
            // character before the query and NOT LIKE drops the first pass's rows, so "Endless
            // Love" comes after every prefix match and no row repeats.
            songs.addAll(source.querySongs("title LIKE ? AND title NOT LIKE ?", new String[]{"%_" + query + "%", query + "%"}, "title"));
        }
        // The limit applies to the combined list, so prefix matches take the slots first.
        return songs.size() > limit ? songs.subList(0, limit) : songs;
    }
}
