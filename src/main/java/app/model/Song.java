/*
 * Describes one audio track for the queue, the media browser and the stored tables. SongFactory
 * builds tracks from a positional cursor, from a cursor with an optional supplied album id, or
 * from a tagged AudioFile. Each path ends in the mask constructor, with default bits set for
 * fields it does not read. Equality covers every field, while isSameItem ignores the four flags.
 */
package app.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.google.gson.Gson;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.tag.FieldKey;

import app.playback.media.AudioUris;
import kotlin.jvm.internal.Intrinsics;

public final class Song extends QueueItem {

    public static final SongFactory FACTORY = new SongFactory();

    public final long id;
    public long albumId;
    public long artistId;
    public String title;
    public final String artist;
    public final String album;
    public final int duration;
    public final int trackNumber;
    public final String path;
    public boolean favorite;
    public boolean downloaded;
    public long dateAdded;
    public boolean hidden;

    /**
     * Wraps the track as a playable item. Its media id is the string form of a LoadRequest of kind
     * Song for this id. Its icon is the album art URI with albumId appended, so albumId 42 gives
     * that base URI ending in /42.
     */
    public final MediaBrowserCompat.MediaItem toMediaItem() {
        Uri artwork = ContentUris.withAppendedId(AudioUris.ALBUM_ART_URI, albumId);
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder().setMediaId(new LoadRequest("Song",
                String.valueOf(id), null).toString()).setTitle(title).setSubtitle(artist).setIconUri(artwork).build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * Throws ClassCastException if other is not a Song. It skips favorite, downloaded, dateAdded
     * and hidden, so a track whose flags change still matches its queue entry.
     */
    @Override
    public boolean isSameItem(QueueItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        Song song = (Song) other;
        return id == song.id && Intrinsics.areEqual(title, song.title) && Intrinsics.areEqual(artist, song.artist) && Intrinsics.areEqual(album, song.album) && duration ==
                song.duration && trackNumber == song.trackNumber && artistId == song.artistId && albumId == song.albumId && Intrinsics.areEqual(path, song.path);
    }

    /**
     * Gives nine column names parallel by index to getValues. Only the last name varies: it is
     * favorite when type is exactly Favorite, and playlist for any other type.
     */
    public final String[] getColumns(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new String[]{"id", "title", "artist", "album",
                "duration", "track_num", "artist_id", "album_id",
                Intrinsics.areEqual(type, "Favorite") ? "favorite" : "playlist"};
    }

    public final String[] getValues() {
        return new String[]{String.valueOf(id), title,
                artist, album, String.valueOf(duration),
                String.valueOf(trackNumber), String.valueOf(artistId), String.valueOf(albumId), String.valueOf(dateAdded)};
    }

    /**
     * Compares all thirteen fields, unlike isSameItem, so two copies that differ only in a flag
     * such as favorite are unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Song)) {
            return false;
        }
        Song that = (Song) other;
        if (id != that.id) {
            return false;
        }
        if (albumId != that.albumId) {
            return false;
        }
        if (dateAdded != that.dateAdded) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, that.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(album, that.album)) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        if (trackNumber != that.trackNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(path, that.path)) {
            return false;
        }
        if (favorite != that.favorite) {
            return false;
        }
        if (downloaded != that.downloaded) {
            return false;
        }
        if (artistId != that.artistId) {
            return false;
        }
        return hidden == that.hidden;
    }

    @Override
    public final int hashCode() {
        // Folds the same thirteen fields as equals with multiplier 31, counting booleans as 1 or 0
        // and null strings as 0, so equal songs hash alike.
        int result = Long.hashCode(id) * 31;
        result = (Long.hashCode(albumId) + result) * 31;
        result = (Long.hashCode(artistId) + result) * 31;
        result = ((title != null ? title.hashCode() : 0) + result) * 31;
        result = ((artist != null ? artist.hashCode() : 0) + result) * 31;
        result = ((album != null ? album.hashCode() : 0) + result) * 31;
        result = (Integer.hashCode(duration) + result) * 31;
        result = (Integer.hashCode(trackNumber) + result) * 31;
        result = ((path != null ? path.hashCode() : 0) + result) * 31;
        result = (result + (favorite ? 1 : 0)) * 31;
        result = (result + (downloaded ? 1 : 0)) * 31;
        result = (Long.hashCode(dateAdded) + result) * 31;
        return result + (hidden ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    public static final class SongFactory {

        public SongFactory() {
        }

        /**
         * Reads columns 0 to 8 by position as id, title, artist, album, duration, track number,
         * artist id, album id and date added, so the projection must keep that order. The path is
         * built from the external audio URI plus the id rather than read from the cursor.
         */
        public final Song fromCursor(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            long songId = cursor.getLong(0);
            String title = cursor.getString(1);
            String artist = cursor.getString(2);
            String album = cursor.getString(3);
            int duration = cursor.getInt(4);
            int trackNumber = cursor.getInt(5);
            long artistId = cursor.getLong(6);
            long albumId = cursor.getLong(7);

            long dateAdded = cursor.getLong(8);
            String path = ContentUris.withAppendedId(AudioUris.EXTERNAL_AUDIO_URI, songId).toString();

            Intrinsics.checkNotNullExpressionValue(title, "getString(1)");
            Intrinsics.checkNotNullExpressionValue(artist, "getString(2)");
            Intrinsics.checkNotNullExpressionValue(album, "getString(3)");
            // Mask 5632 is 512+1024+4096, so favorite, downloaded and hidden take false, while
            // dateAdded from column 8 is kept.
            return new Song(songId, albumId, artistId, title, artist, album, duration, trackNumber, path, false, false, dateAdded, false, 5632);
        }

        public final Song fromCursorWithAlbum(Cursor cursor, long albumId) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            long songId = cursor.getLong(0);
            String title = cursor.getString(1);
            String artist = cursor.getString(2);
            String album = cursor.getString(3);
            int duration = cursor.getInt(4);
            int trackNumber = cursor.getInt(5);
            // Keeps only the part below 1000, so 2005 becomes 1005 and then 5; values already
            // under 1000 pass unchanged.
            for (; trackNumber >= 1000; trackNumber -= 1000) {
            }
            long artistId = cursor.getLong(6);
            // A nonzero albumId argument overrides the cursor, and column 7 then holds the path.
            // With 0, column 7 is the album id and column 8 is the path.
            long songAlbumId = albumId == 0L ? cursor.getLong(7) : albumId;
            String path = albumId != 0L ? cursor.getString(7) : cursor.getString(8);
            Intrinsics.checkNotNullExpressionValue(title, "getString(1)");
            Intrinsics.checkNotNullExpressionValue(artist, "getString(2)");
            Intrinsics.checkNotNullExpressionValue(album, "getString(3)");
            Intrinsics.checkNotNullExpressionValue(path, "if (album_id != 0L) cursor.getString(7) else cursor.getString(8)");
            // Mask 7680 adds bit 2048 to the false flags, so the 0L date passed here is replaced
            // by the default -1.
            return new Song(songId, songAlbumId, artistId, title, artist, album, duration, trackNumber, path, false, false, 0L, false, 7680);
        }

        /**
         * Builds the track from file tags. The header length is in seconds and is scaled by 1000,
         * so a 215-second file gives duration 215000.
         */
        public final Song fromAudioFile(AudioFile audioFile) {
            Intrinsics.checkNotNullParameter(audioFile, "audioFile");
            String title = audioFile.getTag().getFirst(FieldKey.TITLE);
            String artist = audioFile.getTag().getFirst(FieldKey.ARTIST);
            String album = audioFile.getTag().getFirst(FieldKey.ALBUM);
            int duration = audioFile.getAudioHeader().getTrackLength() * 1000;
            int trackNumber;
            try {
                String trackTag = audioFile.getTag().getFirst(FieldKey.TRACK);
                Intrinsics.checkNotNullExpressionValue(trackTag, "audioFile.tag.getFirst(FieldKey.TRACK)");
                // A track tag that is not a plain integer, such as 3/12, lands in the catch and
                // gives -1.
                trackNumber = Integer.parseInt(trackTag);
            } catch (NumberFormatException e) {
                trackNumber = -1;
            }
            String path = audioFile.getFile().getPath();
            Intrinsics.checkNotNullExpressionValue(title, "getFirst(FieldKey.TITLE)");
            Intrinsics.checkNotNullExpressionValue(artist, "getFirst(FieldKey.ARTIST)");
            Intrinsics.checkNotNullExpressionValue(album, "getFirst(FieldKey.ALBUM)");
            Intrinsics.checkNotNullExpressionValue(path, "path");
            // Ids are fixed here rather than read from the file: id is -7173, and album and artist
            // ids are -1. Mask 7680 again sets dateAdded to -1.
            return new Song(-7173L, -1L, -1L, title,
                    artist, album, duration, trackNumber, path, false, false, 0L, false, 7680);
        }
    }

    /**
     * After the thirteen values comes the mask. Bit 1 is id, 2 albumId, 4 artistId, 8 title, 16
     * artist, 32 album, 64 duration, 128 trackNumber, 256 path, 512 favorite, 1024 downloaded,
     * 2048 dateAdded and 4096 hidden.
     */
    public Song(long id, long albumId, long artistId, String title, String artist,
                String album, int duration, int trackNumber, String path,
                boolean favorite, boolean downloaded, long dateAdded, boolean hidden, int mask) {
        super((mask & 1) != 0 ? -1 : id);

        // Bits of mask mark the arguments that take their default values.
        albumId = (mask & 2) != 0 ? 0 : albumId;

        artistId = (mask & 4) != 0 ? 0 : artistId;

        if ((mask & 8) != 0) {
            title = "Title";
        }

        if ((mask & 16) != 0) {
            artist = "Artist";
        }

        if ((mask & 32) != 0) {
            album = "Album";
        }

        if ((mask & 256) != 0) {
            path = "";
        }
        // The null checks run only after the defaults are applied, so a null string argument is
        // allowed exactly when its bit is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(path, "path");
        duration = (mask & 64) != 0 ? 0 : duration;
        trackNumber = (mask & 128) != 0 ? 0 : trackNumber;

        favorite = (mask & 512) != 0 ? false : favorite;

        downloaded = (mask & 1024) != 0 ? false : downloaded;

        dateAdded = (mask & 2048) != 0 ? -1 : dateAdded;

        hidden = (mask & 4096) != 0 ? false : hidden;

        this.id = (mask & 1) != 0 ? -1 : id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.path = path;
        this.favorite = favorite;
        this.downloaded = downloaded;
        this.dateAdded = dateAdded;
        this.hidden = hidden;
    }

    public Song() {
        // 8191 sets all thirteen bits, so every argument is ignored. The result has id -1, both
        // other ids 0, placeholder title, artist and album, an empty path, dateAdded -1 and all
        // flags false.
        this(0L, 0L, 0L, null, null, null, 0, 0, null, false, false, 0L, false, 8191);
    }
}
