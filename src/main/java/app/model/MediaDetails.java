/*
 * Immutable holder of one track's id, title, album, artist, duration, queue position and
 * description. It is built either directly, with null checks on the four strings, or through a
 * bitmask constructor that first defaults the chosen fields.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MediaDetails {

    public final long id;
    @NotNull
    public final String title;
    @NotNull
    public final String album;
    @NotNull
    public final String artist;
    public final long duration;
    public final int position;
    @NotNull
    public final String description;

    public MediaDetails() {
        // Mask 127 covers all seven bits, so the nulls become "" and id, duration and position
        // become 0 before the null checks run.
        this(0L, null, null, null, 0L, 0, null, 127);
    }

    public MediaDetails(final long id, @NotNull final String title, @NotNull final String album,
                        @NotNull final String artist, final long duration, final int position,
                        @NotNull final String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.duration = duration;
        this.position = position;
        this.description = description;
    }

    public MediaDetails(final long id, @NotNull final String title, @NotNull final String album,
                        @NotNull final String artist, final long duration, final int position,
                        @NotNull final String description, final int mask) {
        // Bits 1 to 64 map to id, title, album, artist, duration, position and description in
        // parameter order; for example, mask 6 clears title and album only.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : album,
                (mask & 8) != 0 ? "" : artist, (mask & 16) == 0 ? duration : 0, (mask & 32) != 0 ? 0 : position, (mask & 64) == 0 ? description : "");
    }
}
