/*
 * Queue item for a track with id, title, artist, duration, year and track number, all mutable. The
 * masked constructor zeroes or blanks the chosen fields. Equals and hashCode both span the six
 * fields, and toString serializes them with Gson.
 */
package app.model;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class TrackItem extends QueueItem {

    @NotNull
    public static final TrackItemCompanion COMPANION = new TrackItemCompanion();
    public long trackId;
    @NotNull
    public String title;
    @NotNull
    public String artist;
    public long duration;
    public int year;
    public int trackNumber;

    public TrackItem() {
        // Mask 63 sets all six bits, giving zeros and two empty strings in place of the nulls.
        this(0L, null, null, 0L, 0, 0, 63);
    }

    /**
     * No null checks run here; hashCode calls hashCode on title and artist directly, so both must
     * be non-null.
     */
    public TrackItem(final long trackId, @NonNull final String title, @NonNull final String artist, final long duration, final int year, final int trackNumber) {
        super(trackId);
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.year = year;
        this.trackNumber = trackNumber;
    }

    public TrackItem(final long trackId, @NotNull final String title, @NotNull final String artist, final long duration, final int year, final int trackNumber, final int mask) {
        // Bits 1 to 32 map to trackId, title, artist, duration, year and trackNumber. Every
        // defaulted number is 0, unlike the -1 used by SongItem.
        this((mask & 1) != 0 ? 0 : trackId, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : artist,
                (mask & 8) == 0 ? duration : 0, (mask & 16) != 0 ? 0 : year, (mask & 32) == 0 ? trackNumber : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The hash covers the same six fields as equals, so equal items hash alike.
     */
    public final int hashCode() {
        return ((((Long.hashCode(trackId) * 31 + title.hashCode()) * 31 + artist.hashCode()) * 31 + Long.hashCode(duration)) * 31 + Integer.hashCode(year)) * 31 + Integer.hashCode(trackNumber);
    }

    public final boolean equals(final Object other) {
        // Short-circuits on identity, then compares fields in declaration order and stops at the
        // first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackItem)) {
            return false;
        } else if (trackId != ((TrackItem)other).trackId) {
            return false;
        } else if (!Intrinsics.areEqual(title, ((TrackItem)other).title)) {
            return false;
        } else if (!Intrinsics.areEqual(artist, ((TrackItem)other).artist)) {
            return false;
        } else if (duration != ((TrackItem)other).duration) {
            return false;
        } else if (year != ((TrackItem)other).year) {
            return false;
        } else {
            return (trackNumber == ((TrackItem)other).trackNumber);
        }
    }

    public static final class TrackItemCompanion {
        public TrackItemCompanion() {
        }
    }

}
