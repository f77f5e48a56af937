package app.ui.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.QueueAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag callback for the queue list. While a row is dragged, selectedPositions holds where the
 * drag started and where the row is now; when it is released, the holder reports that move.
 */
public final class SwipeReorderCallback extends ItemTouchHelper.Callback {
    public final QueueAdapter adapter;
    public final List<Integer> selectedPositions;

    public SwipeReorderCallback(QueueAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.selectedPositions = new ArrayList<>();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // The cast throws ClassCastException when the holder is not a QueueHolder.
        QueueAdapter.QueueHolder queueHolder = (QueueAdapter.QueueHolder) viewHolder;
        if (this.selectedPositions.isEmpty()) {
            // mask 3: both position arguments take their default values
            QueueAdapter.QueueHolder.resetItemStyleWithDefaults(queueHolder, 0, 0, 3);
        } else {
            // onMove fills both entries: the start of the drag and the row's last place.
            queueHolder.resetItemStyle(selectedPositions.get(0), selectedPositions.get(1));
            selectedPositions.clear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** Moves the row in the list and records the drag's start and the row's new place. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (selectedPositions.isEmpty()) {
            selectedPositions.add(from);
            selectedPositions.add(to);
        } else {
            selectedPositions.set(1, to);
        }
        adapter.songs.add(to, adapter.songs.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
