// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric does not have:
// an in-memory SQLite database of the audio files of a scanned folder (tags read with
// jaudiotagger), answering the audio media, albums, artists, playlists and playlist members URIs,
// and opening album art (content://media/external/audio/albumart/<albumId>) and audio files.
// Register it in a Robolectric test with
//   Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY)
// and fill it with MediaStoreProvider.scanFolder(folder).
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MediaStoreProvider extends ContentProvider {

    public static final String AUTHORITY = "media";

    private static final List<String> AUDIO_EXTENSIONS =
            Arrays.asList("mp3", "wav", "flac", "ogg", "oga", "m4a", "mp4", "aac", "wma", "aif", "aiff", "dsf", "opus");

    private static final String[] SCHEMA = {
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " _size INTEGER, mime_type TEXT, title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER,"
                    + " artist_key TEXT, album TEXT, album_id INTEGER, album_key TEXT, album_artist TEXT,"
                    + " album_artist_id INTEGER, duration INTEGER, track INTEGER, year INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, is_music INTEGER, bucket_id INTEGER, bucket_display_name TEXT)",
            "CREATE VIEW albums AS SELECT album_id AS _id, album, album_key, album_artist AS artist,"
                    + " album_artist_id AS artist_id, COUNT(*) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear"
                    + " FROM audio WHERE is_music = 1 GROUP BY album_id",
            "CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
                    + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                    + " FROM audio WHERE is_music = 1 GROUP BY artist_id",
            "CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                    + " date_added INTEGER, date_modified INTEGER)",
            "CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                    + " audio_id INTEGER, play_order INTEGER)",
            "CREATE VIEW members AS SELECT m._id AS _id, m.playlist_id AS playlist_id, m.audio_id AS audio_id,"
                    + " m.play_order AS play_order, a._data AS _data, a._display_name AS _display_name,"
                    + " a.mime_type AS mime_type, a.title AS title, a.title_key AS title_key, a.artist AS artist,"
                    + " a.artist_id AS artist_id, a.album AS album, a.album_id AS album_id, a.duration AS duration,"
                    + " a.track AS track, a.year AS year, a.date_added AS date_added, a.is_music AS is_music"
                    + " FROM playlist_members m JOIN audio a ON a._id = m.audio_id"
    };

    private static SQLiteDatabase database;

    /**
     * Replaces the library with the audio files found in the folder and its subfolders; returns
     * how many were found.
     */
    public static synchronized int scanFolder(File folder) {
        Logger.getLogger("org.jaudiotagger").setLevel(Level.WARNING);
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        SQLiteDatabase db = db();
        List<File> files = new ArrayList<>();
        collect(folder, files);
        Map<String, Long> artistIds = new HashMap<>();
        Map<String, Long> albumIds = new HashMap<>();
        db.beginTransaction();
        try {
            for (File file : files) {
                db.insert("audio", null, readFile(file, artistIds, albumIds));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return files.size();
    }

    private static synchronized SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.create(null);
            for (String statement : SCHEMA) {
                database.execSQL(statement);
            }
        }
        return database;
    }

    private static void collect(File folder, List<File> files) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (AUDIO_EXTENSIONS.contains(extension(child))) {
                files.add(child);
            }
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * A row of the audio table the way MediaStore fills it: untagged files get the file name as
     * title, "<unknown>" as artist and the folder name as album; track is disc * 1000 + track.
     */
    private static ContentValues readFile(File file, Map<String, Long> artistIds, Map<String, Long> albumIds) {
        String name = file.getName();
        String title = null;
        String artist = null;
        String album = null;
        String albumArtist = null;
        Integer year = null;
        int track = 0;
        long duration = 0;
        try {
            AudioFile audioFile = AudioFileIO.read(file);
            duration = Math.round(audioFile.getAudioHeader().getPreciseTrackLength() * 1000);
            Tag tag = audioFile.getTag();
            if (tag != null) {
                title = tag.getFirst(FieldKey.TITLE);
                artist = tag.getFirst(FieldKey.ARTIST);
                album = tag.getFirst(FieldKey.ALBUM);
                albumArtist = tag.getFirst(FieldKey.ALBUM_ARTIST);
                year = leadingNumber(tag.getFirst(FieldKey.YEAR));
                Integer trackNumber = leadingNumber(tag.getFirst(FieldKey.TRACK));
                Integer disc = leadingNumber(tag.getFirst(FieldKey.DISC_NO));
                track = (disc == null ? 0 : disc * 1000) + (trackNumber == null ? 0 : trackNumber);
            }
        } catch (Exception e) {
            // unreadable header or tag: the file is listed with the defaults below
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (title == null || title.isEmpty()) {
            int dot = name.lastIndexOf('.');
            title = dot < 0 ? name : name.substring(0, dot);
        }
        if (artist == null || artist.isEmpty()) {
            artist = "<unknown>";
        }
        if (album == null || album.isEmpty()) {
            album = parent == null ? "<unknown>" : parent.getName();
        }
        if (albumArtist == null || albumArtist.isEmpty()) {
            albumArtist = artist;
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("_size", file.length());
        values.put("mime_type", mimeType(extension(file)));
        values.put("title", title);
        values.put("title_key", title.toLowerCase(Locale.ROOT));
        values.put("artist", artist);
        values.put("artist_id", idOf(artistIds, artist));
        values.put("artist_key", artist.toLowerCase(Locale.ROOT));
        values.put("album", album);
        values.put("album_id", idOf(albumIds, album + "\u0000" + albumArtist));
        values.put("album_key", album.toLowerCase(Locale.ROOT));
        values.put("album_artist", albumArtist);
        values.put("album_artist_id", idOf(artistIds, albumArtist));
        values.put("duration", duration);
        values.put("track", track);
        values.put("year", year);
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("is_music", 1);
        String parentPath = parent == null ? "" : parent.getPath();
        values.put("bucket_id", parentPath.toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent == null ? "" : parent.getName());
        return values;
    }

    private static long idOf(Map<String, Long> ids, String key) {
        Long id = ids.get(key);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(key, id);
        }
        return id;
    }

    private static Integer leadingNumber(String text) {
        if (text == null) {
            return null;
        }
        int end = 0;
        String trimmed = text.trim();
        while (end < trimmed.length() && Character.isDigit(trimmed.charAt(end))) {
            end++;
        }
        return end == 0 ? null : Integer.parseInt(trimmed.substring(0, Math.min(end, 9)));
    }

    private static String mimeType(String extension) {
        switch (extension) {
            case "mp3":
                return "audio/mpeg";
            case "wav":
                return "audio/x-wav";
            case "m4a":
            case "mp4":
            case "aac":
                return "audio/mp4";
            case "ogg":
            case "oga":
            case "opus":
                return "audio/ogg";
            default:
                return "audio/" + extension;
        }
    }

    /**
     * What a URI names: the table or view, and the conditions its path adds. Paths are
     * [volume]/audio/media[/id], albums[/id], artists[/id], playlists[/id] and
     * playlists/id/members[/id].
     */
    private static final class Target {
        String table;
        String where;
        final List<String> args = new ArrayList<>();
        long playlistId = -1;

        String where(String selection) {
            if (where == null) {
                return selection;
            }
            return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
        }

        String[] args(String[] selectionArgs) {
            List<String> all = new ArrayList<>(args);
            if (selectionArgs != null) {
                all.addAll(Arrays.asList(selectionArgs));
            }
            return all.toArray(new String[0]);
        }
    }

    private static Target target(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !"audio".equals(path.get(1))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Target target = new Target();
        String kind = path.get(2);
        switch (kind) {
            case "media":
                target.table = "audio";
                break;
            case "albums":
            case "artists":
            case "playlists":
                target.table = kind;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (path.size() > 3) {
            if ("playlists".equals(kind) && path.size() > 4 && "members".equals(path.get(4))) {
                target.table = "members";
                target.playlistId = Long.parseLong(path.get(3));
                target.where = "playlist_id = ?";
                target.args.add(path.get(3));
                if (path.size() > 5) {
                    target.where += " AND _id = ?";
                    target.args.add(path.get(5));
                }
            } else {
                target.where = "_id = ?";
                target.args.add(path.get(3));
            }
        }
        return target;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = target(uri);
        return db().query(target.table, projection, target.where(selection), target.args(selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = target(uri);
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        if ("members".equals(target.table)) {
            row.put("playlist_id", target.playlistId);
            return ContentUris.withAppendedId(uri, db().insert("playlist_members", null, row));
        }
        if ("playlists".equals(target.table) && target.where == null) {
            if (!row.containsKey("date_added")) {
                row.put("date_added", now);
            }
            row.put("date_modified", now);
            return ContentUris.withAppendedId(uri, db().insert("playlists", null, row));
        }
        throw new UnsupportedOperationException("Insert not supported for " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = target(uri);
        String table = writableTable(target, uri);
        return db().update(table, values, target.where(selection), target.args(selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = target(uri);
        String table = writableTable(target, uri);
        String where = target.where(selection);
        String[] args = target.args(selectionArgs);
        if ("playlists".equals(table)) {
            db().delete("playlist_members", "playlist_id IN (SELECT _id FROM playlists"
                    + (where == null ? "" : " WHERE " + where) + ")", args);
        }
        return db().delete(table, where, args);
    }

    private static String writableTable(Target target, Uri uri) {
        switch (target.table) {
            case "members":
                return "playlist_members";
            case "playlists":
            case "audio":
                return target.table;
            default:
                throw new UnsupportedOperationException("Not writable: " + uri);
        }
    }

    /**
     * Opens an audio file (audio/media/id) or the artwork of an album's first song that has one
     * (audio/albumart/albumId).
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        if (path.size() == 4 && "audio".equals(path.get(1)) && "albumart".equals(path.get(2))) {
            return ParcelFileDescriptor.open(albumArt(path.get(3)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        if (path.size() == 4 && "audio".equals(path.get(1)) && "media".equals(path.get(2))) {
            for (String data : filesOf("_id = ?", path.get(3))) {
                return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    private static List<String> filesOf(String selection, String arg) {
        List<String> files = new ArrayList<>();
        Cursor cursor = db().query("audio", new String[]{"_data"}, selection, new String[]{arg}, null, null, "track, _data");
        try {
            while (cursor.moveToNext()) {
                files.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return files;
    }

    private static File albumArt(String albumId) throws FileNotFoundException {
        for (String data : filesOf("album_id = ?", albumId)) {
            byte[] image;
            try {
                Tag tag = AudioFileIO.read(new File(data)).getTag();
                Artwork artwork = tag == null ? null : tag.getFirstArtwork();
                image = artwork == null ? null : artwork.getBinaryData();
            } catch (Exception e) {
                // this file's tag cannot be read: try the album's next song
                image = null;
            }
            if (image == null) {
                continue;
            }
            try {
                File art = File.createTempFile("albumart-" + albumId + "-", ".img");
                art.deleteOnExit();
                try (FileOutputStream out = new FileOutputStream(art)) {
                    out.write(image);
                }
                return art;
            } catch (IOException e) {
                throw new FileNotFoundException("Cannot write the art of album " + albumId + ": " + e.getMessage());
            }
        }
        throw new FileNotFoundException("No art for album " + albumId);
    }
}
