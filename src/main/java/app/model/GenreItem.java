/*
 * Models a genre as a queue item keyed by genreId, with a name, a duration and a count. The masked
 * constructor swaps chosen arguments for defaults before calling the null-checked four-argument
 * one. isSameItem matches on id, name and count, while equals and hashCode also include duration.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class GenreItem extends QueueItem {

    public final long genreId;
    @NotNull
    public final String name;
    public final long duration;
    public final int count;

    public GenreItem() {
        // Mask 15 sets all four bits, giving genreId -1, name "", duration -1 and count -1.
        this(0L, null, 0L, 0, 15);
    }

    public GenreItem(final long genreId, @NotNull final String name, final long duration, final int count) {
        super(genreId);
        Intrinsics.checkNotNullParameter(name, "name");
        this.genreId = genreId;
        this.name = name;
        this.duration = duration;
        this.count = count;
    }

    public GenreItem(final long genreId, @NotNull final String name, final long duration, final int count, final int mask) {
        // Bit 1 defaults genreId, 2 the name, 4 duration and 8 count. Numbers default to -1 and
        // the name to "", so a null name passes the check only when bit 2 is set.
        this((mask & 1) != 0 ? -1 : genreId, (mask & 2) != 0 ? "" : name, (mask & 4) == 0 ? duration : -1,
                (mask & 8) != 0 ? -1 : count);
    }

    /**
     * Compare with the [other] genre item, and check if equal.
     */
    @Override
    public final boolean isSameItem(QueueItem other) {
        // The casts below need other to be a GenreItem, or they throw ClassCastException. Duration
        // is not compared, so two items that differ only there still match.
        Intrinsics.checkNotNullParameter(other, "other");

        return (genreId == ((GenreItem) other).genreId && Intrinsics.areEqual(name, ((GenreItem) other).name)
                && count == ((GenreItem) other).count);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same four fields as equals.
        return (31 * (31 * (31 * Long.hashCode(this.genreId) + this.name.hashCode()) + Long.hashCode(this.duration))) + Integer.hashCode(this.count);
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof GenreItem)) {
            return false;
        }
        if(genreId != ((GenreItem) other).genreId) {
            return false;
        }
        if(!Intrinsics.areEqual(name, ((GenreItem) other).name)) {
            return false;
        }
        if(duration != ((GenreItem) other).duration) {
            return false;
        }
        return count == ((GenreItem) other).count;
    }

    @NotNull
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

}
