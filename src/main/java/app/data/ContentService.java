/*
 * Builds the list of music folders from one scan of the MediaStore audio table, grouping the rows
 * by bucket id. queryFolders reads rows in file path order and collects, for each bucket, the song
 * ids, the first row's folder name and parent directory, and the largest date_added. It then turns
 * each bucket into a PlaylistItem. getGenre narrows the scan to one bucket, and getAllGenres sorts
 * the result by name. Song lookup is left to a ContentSource.
 */
package app.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import app.model.PlaylistItem;
import app.model.Song;
import app.playback.media.AudioUris;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The MediaStore implementation of {@link GenreRepository}: the folders holding music. A folder
 * is a PlaylistItem with the MediaStore bucket id as its id, the folder name, the newest
 * date_added of its songs, the folder path and its song ids in file order.
 */
public final class ContentService implements GenreRepository {
    /**
     * Read by index: 0 song id, 1 file path, 2 bucket id, 3 folder name, 4 date added.
     */
    private static final String[] FOLDER_PROJECTION = {"_id", "_data", "bucket_id", "bucket_display_name", "date_added"};

    private final ContentResolver resolver;
    private final ContentSource source;

    public ContentService(Context context) {
        this.resolver = context.getContentResolver();
        this.source = new ContentSource(context);
    }

    @Override
    public PlaylistItem getGenre(long id) {
        List<PlaylistItem> folders = queryFolders("bucket_id = ?", String.valueOf(id));
        return folders.isEmpty() ? new PlaylistItem() : folders.get(0);
    }

    @Override
    public List<PlaylistItem> getAllGenres() {
        List<PlaylistItem> folders = queryFolders(null, null);
        // Case is ignored, so "rock" and "Rock" compare equal and keep their path order, because
        // Collections.sort is stable.
        Collections.sort(folders, (first, second) -> first.name.compareToIgnoreCase(second.name));
        return folders;
    }

    @Override
    public List<Song> getSongsByIds(long[] ids) {
        return source.getSongsByIds(ids);
    }

    private List<PlaylistItem> queryFolders(String selection, String selectionArg) {
        String where = ContentSource.MUSIC_SELECTION;
        // The two placeholders of ContentSource.MUSIC_SELECTION take "1" and "", keeping only
        // music rows with a non-empty title; an extra selection adds a third argument after them.
        String[] args = {"1", ""};
        if (selection != null) {
            where += " AND " + selection;
            args = new String[]{"1", "", selectionArg};
        }
        // Each map is keyed by bucket id; insertion order keeps the folders in the order their
        // first path appears.
        Map<Long, List<Long>> trackIds = new LinkedHashMap<>();
        Map<Long, String> names = new LinkedHashMap<>();
        Map<Long, String> paths = new LinkedHashMap<>();
        Map<Long, Long> dates = new LinkedHashMap<>();
        Cursor cursor = resolver.query(AudioUris.EXTERNAL_AUDIO_URI, FOLDER_PROJECTION, where, args, "_data");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long bucketId = cursor.getLong(2);
                    if (!trackIds.containsKey(bucketId)) {
                        trackIds.put(bucketId, new ArrayList<>());
                        names.put(bucketId, cursor.getString(3));
                        // The name and path come from the first row seen; for "/music/jazz/a.mp3"
                        // the path is "/music/jazz".
                        paths.put(bucketId, new File(cursor.getString(1)).getParent());
                        dates.put(bucketId, 0L);
                    }
                    trackIds.get(bucketId).add(cursor.getLong(0));
                    // Keeps the newest date: rows with 100 then 250 leave 250.
                    dates.put(bucketId, Math.max(dates.get(bucketId), cursor.getLong(4)));
                }
            } finally {
                cursor.close();
            }
        }
        List<PlaylistItem> folders = new ArrayList<>();
        for (Map.Entry<Long, List<Long>> folder : trackIds.entrySet()) {
            long bucketId = folder.getKey();
            // Unboxes the ids into the array PlaylistItem takes, keeping path order.
            long[] ids = new long[folder.getValue().size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = folder.getValue().get(i);
            }
            folders.add(new PlaylistItem(bucketId, names.get(bucketId), dates.get(bucketId), paths.get(bucketId), ids));
        }
        return folders;
    }
}
