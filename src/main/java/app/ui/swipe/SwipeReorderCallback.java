package app.ui.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.QueueAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag callback for the queue list. When an item is released, it restyles the holder from
 * selectedPositions.
 */
public final class SwipeReorderCallback extends ItemTouchHelper.Callback {
    public final QueueAdapter adapter;
    public final List<Integer> selectedPositions;

    public SwipeReorderCallback(QueueAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.selectedPositions = new ArrayList();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Class.cast throws ClassCastException when the holder is not a QueueHolder.
        QueueAdapter.QueueHolder queueHolder = (QueueAdapter.QueueHolder) QueueAdapter.QueueHolder.class.cast(viewHolder);
        if (this.selectedPositions.isEmpty()) {
            // mask 3: both position arguments take their default values
            QueueAdapter.QueueHolder.resetItemStyle(queueHolder, 0, 0, 3);
        } else {
            // Needs at least two entries. With exactly one, get(1) throws
            // IndexOutOfBoundsException.
            queueHolder.applyItemStyle(selectedPositions.get(0), selectedPositions.get(1));
        }
    }

}
