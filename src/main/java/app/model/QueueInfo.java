/*
 * Immutable snapshot of a queue: its id, name, repeat and shuffle modes, seek position and a state
 * code. Equality compares all six fields, and hashCode folds the same six with multiplier 31, so
 * equal snapshots hash alike. toString spells every field out by hand rather than through Gson.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class QueueInfo {
    public final long id;
    @NotNull
    public final String name;
    public final int repeatMode;
    public final int shuffleMode;
    public final long seekPos;
    public final int state;

    public QueueInfo() {
        // This form sets the fields directly, skipping the name check, and yields id 0, an empty
        // name and 0 for both modes, seekPos and state.
        this.id = 0;
        this.name = "";
        this.repeatMode = 0;
        this.shuffleMode = 0;
        this.seekPos = 0;
        this.state = 0;
    }
    public QueueInfo(final long id, final String name, final int repeatMode,
                     final int shuffleMode, final long seekPos, final int state) {
        // Rejects a null name, so hashCode and equals can rely on a non-null name.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.repeatMode = repeatMode;
        this.shuffleMode = shuffleMode;
        this.seekPos = seekPos;
        this.state = state;
    }
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash in
        // declaration order; reordering the terms changes the result.
        return ((((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.repeatMode)) * 31 + Integer.hashCode(this.shuffleMode)) * 31 + Long.hashCode(this.seekPos)) * 31 + Integer.hashCode(this.state);
    }

    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else if(!(other instanceof QueueInfo)) {
            return false;
        }
        if(this.id != ((QueueInfo)other).id) {
            return false;
        }
        else if(!Intrinsics.areEqual(this.name, ((QueueInfo)other).name)) {
            return false;
        }
        else if(this.repeatMode != ((QueueInfo)other).repeatMode) {
            return false;
        }
        else if(this.shuffleMode != ((QueueInfo)other).shuffleMode) {
            return false;
        }
        else if(this.seekPos != ((QueueInfo)other).seekPos) {
            return false;
        }
        else if(this.state != ((QueueInfo)other).state) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String toString() {
        // For id 1, name "a" and zeros elsewhere, this yields QueueInfo(id=1, name=a,
        // repeatMode=0, shuffleMode=0, seekPos=0, state=0).
        StringBuilder sb = new StringBuilder();
        sb.append("QueueInfo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", repeatMode=");
        sb.append(this.repeatMode);
        sb.append(", shuffleMode=");
        sb.append(this.shuffleMode);
        sb.append(", seekPos=");
        sb.append(this.seekPos);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(')');
        return sb.toString();
    }
}
