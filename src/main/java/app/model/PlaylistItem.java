/*
 * Queue item for a playlist, carrying its id, name, date added, path and track id array. The
 * masked constructor substitutes -1, "" or an empty array for chosen fields. isSameItem matches on
 * id, name and date, and toString writes the fields, trackIds included, as Gson JSON.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class containing metadata for a playlist.
 */
public final class PlaylistItem extends QueueItem {

    public final long playlistId;
    @NotNull
    public final String name;
    public final long dateAdded;
    @NotNull
    public final String path;
    @NotNull
    public final long[] trackIds;

    public PlaylistItem() {
        // Mask 31 sets every bit, so the one-element array passed here is discarded and trackIds
        // becomes an empty array.
        this(-1, "", -1, "", new long[1], 31);
    }

    public PlaylistItem(final long playlistId, @NotNull final String name, final long dateAdded,
                        @NotNull final String path, @NotNull final long[] ids) {
        super(playlistId);

        this.playlistId = playlistId;
        this.name = name;
        this.dateAdded = dateAdded;
        this.path = path;
        this.trackIds = ids;
    }

    public PlaylistItem(final long playlistId, @NotNull final String name, final long dateAdded,
                        @NotNull final String path, @NotNull final long[] ids, final int mask) {
        // Bit 16 replaces ids with a new empty array; without it, the caller's array is stored as
        // is, so later writes to it show in trackIds.
        this((mask & 1) != 0 ? -1 : playlistId, (mask & 2) != 0 ? "" : name, (mask & 4) == 0 ? dateAdded : -1,
                (mask & 8) == 0 ? path : "", (mask & 16) != 0 ? new long[0] : ids);
    }

    /**
     * Compares the given [other] playlist item to this one and if they are the same.
     */
    @Override
    public final boolean isSameItem(final QueueItem other) {
        // Path and trackIds are not compared, and other must be a PlaylistItem for the casts to
        // succeed.
        Intrinsics.checkNotNullParameter(other, "other");

        return (playlistId == ((PlaylistItem) other).playlistId && Intrinsics.areEqual(name, ((PlaylistItem) other).name)
                && dateAdded == ((PlaylistItem) other).dateAdded);
    }

    /**
     * Transform the item into a JSON string.
     */
    @NotNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

}
