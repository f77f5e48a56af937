/*
 * Holds an artist entry as a queue item with album and artist ids, a name, a track count and a
 * year. The masked constructor defaults each field whose bit is set, and the nested reader fills
 * an item from a Cursor row. Equals and hashCode span all five fields, and toString emits Gson
 * JSON.
 */
package app.model;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistItem extends QueueItem {

    @NotNull
    public static final CursorReader CURSOR_READER = new CursorReader();
    public long albumId;
    public long artistId;
    @NotNull
    public String name;
    public int trackCount;
    public int year;

    /**
     * Bits 1, 2, 4, 8 and 16 clear albumId, artistId, name, trackCount and year in that order, the
     * name to "" and numbers to 0. The queue id is the masked albumId, so mask 1 also gives id 0.
     */
    public ArtistItem(long albumId, long artistId, @NotNull String name, int trackCount, int year, int mask) {
        super((mask & 1) != 0 ? 0 : albumId);
        this.albumId = (mask & 1) != 0 ? 0 : albumId;
        this.artistId = (mask & 2) != 0 ? 0 : artistId;
        this.name = (mask & 4) != 0 ? "" : name;
        this.trackCount = (mask & 8) != 0 ? 0 : trackCount;
        this.year = (mask & 16) != 0 ? 0 : year;
    }

    public ArtistItem() {
        // Mask 31 sets all five bits, so the null name becomes "" and every number 0.
        this(0, 0, null, 0, 0, 31);
    }

    @NotNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArtistItem)) {
            return false;
        } else if (albumId != ((ArtistItem) other).albumId) {
            return false;
        } else if (artistId != ((ArtistItem) other).artistId) {
            return false;
        } else if (!Intrinsics.areEqual(name, ((ArtistItem)other).name)) {
            return false;
        } else if (trackCount != ((ArtistItem)other).trackCount) {
            return false;
        } else {
            return (year == ((ArtistItem) other).year);
        }
    }

    public final int hashCode() {
        return (31 * (31 * (31 * (31 * Long.hashCode(albumId) + Long.hashCode(artistId)) + name.hashCode()) + trackCount)) + Integer.hashCode(year);
    }

    public static final class CursorReader {
        public CursorReader() {
        }

        @NotNull
        public final ArtistItem fromCursor(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");

            // Columns 0 to 3 supply album id, artist id, name and year; mask 8 forces trackCount
            // to 0.
            return new ArtistItem(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), 0, cursor.getInt(3), 8);
        }
    }
}
