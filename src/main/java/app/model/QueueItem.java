package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for list items. By default, isSameItem compares only id. equals is not overridden here.
 */
public class QueueItem {

    // Transient: Song declares its own id, and Gson (Song.toString, the intent song) refuses two fields of one name.
    public transient long id;

    public QueueItem(final long id) {
        this.id = id;
    }

    public QueueItem() {
        this.id = 0;
    }

    public boolean isSameItem(final QueueItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        return (this.id == other.id);
    }

}
