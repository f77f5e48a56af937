/*
 * Queue item describing a song by track id, title, artist, duration, track number, position and a
 * type string. The masked constructor fills chosen fields with -1 or "" before the null-checked
 * constructor runs. isSameItem requires all seven fields to match.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SongItem extends QueueItem {
    public long trackId;
    @NotNull
    public String title;
    @NotNull
    public String artist;
    public long duration;
    public int trackNumber;
    public int position;
    @NotNull
    public final String type;

    public SongItem() {
        // Mask 127 sets all seven bits: numbers become -1 and the three null strings become "", so
        // the checks pass.
        this(0L, null, null, 0L, 0, 0, null, 127);
    }

    public SongItem(final long trackId, final String title, final String artist, final long duration,
                    final int trackNumber, final int position, @NotNull final String type) {
        // The queue id is taken from trackId here and does not follow later writes to the mutable
        // trackId field.
        super(trackId);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(type, "type");
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.position = position;
        this.type = type;
    }

    public SongItem(final long trackId, @NotNull final String title, @NotNull final String artist, final long duration, final int trackNumber, final int position, @NotNull final String type, final int mask) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 select trackId, title, artist, duration, trackNumber,
        // position and type.
        this((mask & 1) != 0 ? -1 : trackId, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : artist,
                (mask & 8) == 0 ? duration : -1, (mask & 16) != 0 ? -1 : trackNumber, (mask & 32) == 0 ? position : -1, (mask & 64) == 0 ? type : "");
    }

    /**
     * Compares the given [other] song item to this one and returns if they match or not.
     */
    @Override
    public final boolean isSameItem(final QueueItem other) {
        // other must be a SongItem, or the casts throw ClassCastException.
        Intrinsics.checkNotNullParameter(other, "other");

        return (trackId == ((SongItem)other).trackId && Intrinsics.areEqual(title, ((SongItem)other).title)
                && Intrinsics.areEqual(artist, ((SongItem)other).artist) && duration == ((SongItem)other).duration
                && trackNumber == ((SongItem)other).trackNumber && position == ((SongItem)other).position
                && Intrinsics.areEqual(type, ((SongItem)other).type));
    }

}
