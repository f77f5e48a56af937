/*
 * Drives the playback queue list: each row binds a Song and the shared SongDetailViewModel, taps
 * on a row or its menu go to clickListener, and pressing a row's drag handle starts an
 * ItemTouchHelper drag. The helper is built in onAttachedToRecyclerView, which also publishes the
 * RecyclerView through recyclerViewLiveData. highlightedPosition marks the row whose song id
 * equals the playing media; updateHighlight recomputes it and redraws the old and new rows, while
 * refreshHighlight redraws only the current one. scrollToPosition jumps on its first call and
 * animates afterwards, with pendingScroll tracking which case applies.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.QueueSongItemBinding;
import app.player.listener.ItemMoveListener;
import app.player.listener.PlaylistActionListener;
import app.model.MediaDetails;
import app.model.PlaybackStateInfo;
import app.model.Song;
import app.ui.swipe.SwipeReorderCallback;
import app.player.viewmodel.SongDetailViewModel;
import app.player.ui.BindingInflater;
import app.player.ui.SnapScroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; while null, row and menu taps do nothing.
     */
    public PlaylistActionListener<Song> clickListener;
    /**
     * Set by onAttachedToRecyclerView; a handle press before that throws in onTouch.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Optional receiver of the positions passed to resetItemStyle.
     */
    public ItemMoveListener moveListener;

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final SongDetailViewModel songDetailViewModel;

    /**
     * Receives the attached RecyclerView via postValue, so observers get it on the main thread
     * after the current message rather than during attachment.
     */
    public androidx.lifecycle.MutableLiveData<RecyclerView> recyclerViewLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * True until the first scrollToPosition call, which then jumps instead of animating and clears
     * it.
     */
    public boolean pendingScroll = true;
    /**
     * Index into songs of the highlighted row, or -1 for none; rows map one to one to songs here.
     */
    public int highlightedPosition = -1;

    /**
     * Finds the first song whose id matches the playing media, or -1 if none matches. With
     * duplicates, the earliest row wins. For example, ids 5, 7, 9 with 7 playing give position 1.
     */
    public static final void updateHighlight(QueueAdapter adapter, MediaDetails mediaDetails) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Kept before the search so the row losing the highlight can be redrawn.
        int previousPosition = adapter.highlightedPosition;
        Iterator<Song> it = adapter.songs.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            Song song = it.next();
            if (mediaDetails.id == song.id) {
                break;
            }
            i++;
        }
        adapter.highlightedPosition = i;
        // The old row is redrawn first and the new row second, so both are touched when the
        // highlight moves. A -1 on either side is skipped.
        if (previousPosition != -1) {
            adapter.notifyItemChanged(previousPosition);
        }
        if (adapter.highlightedPosition != -1) {
            adapter.notifyItemChanged(adapter.highlightedPosition);
        }
    }

    /**
     * Redraws only the highlighted row so its binding can show the new playback state; the
     * highlight itself stays put.
     */
    public static final void refreshHighlight(QueueAdapter adapter, PlaybackStateInfo playbackStateInfo) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (adapter.highlightedPosition != -1) {
            adapter.notifyItemChanged(adapter.highlightedPosition);
        }
    }

    /**
     * Backing list for getItemCount, binding and clicks; any change to it needs a matching notify
     * call before the next layout.
     */
    public final List<Song> songs = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type gets the same queue row layout.
        QueueHolder queueHolder = new QueueHolder((QueueSongItemBinding) BindingInflater.inflate(parent, R.layout.queue_song_item, false, 2));
        return queueHolder;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QueueHolder queueHolder = (QueueHolder) holder;
        Song song = this.songs.get(position);
        QueueSongItemBinding binding = queueHolder.binding;
        binding.setSong(song);
        binding.setViewModel(this.songDetailViewModel);
        // Applies the song and view model now rather than on the next frame, so a recycled row
        // never shows the previous song's values.
        binding.executePendingBindings();
        // Listeners are set on every bind; the holder reads its adapter position when an event
        // arrives, so a moved row reports its current index.
        binding.container.setOnClickListener(queueHolder);
        binding.itemMenu.setOnClickListener(queueHolder);
        binding.dragHandle.setOnTouchListener(queueHolder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Each attachment gets a new helper whose callback holds this adapter.
        ItemTouchHelper helper = new ItemTouchHelper(new SwipeReorderCallback(this));
        // Move the drag helper from any previously attached RecyclerView to this one.
        if (this.itemTouchHelper != null) {
            this.itemTouchHelper.attachToRecyclerView(null);
        }
        this.itemTouchHelper = helper;
        helper.attachToRecyclerView(recyclerView);
        this.recyclerViewLiveData.postValue(recyclerView);
    }

    /**
     * With pendingScroll set, say on the first call for position 12, the layout manager jumps so
     * row 12 sits 20 pixels below the top; every later call instead snaps row 12 to the top with
     * an animated SnapScroller. The jump needs a LinearLayoutManager and the animation any layout
     * manager; lacking one, nothing scrolls.
     */
    public static final void scrollToPosition(int position, QueueAdapter adapter, RecyclerView recyclerView) {
        RecyclerView.SmoothScroller snapScroller;
        LinearLayoutManager manager;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view");
        boolean smooth = !adapter.pendingScroll;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        if (smooth) {
            Context context = recyclerView.getContext();
            snapScroller = new SnapScroller(LinearSmoothScroller.SNAP_TO_START, context);
            snapScroller.setTargetPosition(position);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(snapScroller);
            }
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                manager = (LinearLayoutManager) layoutManager;
            } else {
                manager = null;
            }
            if (manager != null) {
                manager.scrollToPositionWithOffset(position, 20);
            }
        }
        // Cleared in both branches, even when no scroll was started.
        adapter.pendingScroll = false;
    }

    /**
     * Both dependencies are required; the view model is handed to every bound row.
     */
    public QueueAdapter(androidx.lifecycle.LifecycleOwner lifecycleOwner, SongDetailViewModel songDetailViewModel) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(songDetailViewModel, "songDetailViewModel");
        this.lifecycleOwner = lifecycleOwner;
        this.songDetailViewModel = songDetailViewModel;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final class QueueHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        public final QueueSongItemBinding binding;

        public QueueHolder(QueueSongItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(QueueAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Reports the move to moveListener if one is set, then returns the row to zero elevation
         * and the ripple background.
         */
        public final void resetItemStyle(int fromPos, int toPos) {
            ItemMoveListener itemMoveListener = QueueAdapter.this.moveListener;
            if (itemMoveListener != null) {
                itemMoveListener.onItemMoved(fromPos, toPos);
            }
            binding.getRoot().setElevation(0.0f);
            binding.getRoot().setBackgroundResource(R.drawable.list_item_ripple);
        }

        // Each set bit of defaultsMask replaces the matching position argument with 0.
        public static void resetItemStyleWithDefaults(QueueHolder holder, int fromPos, int toPos, int defaultsMask) {
            // For example, a mask of 2 calls resetItemStyle(fromPos, 0) and a mask of 3 calls
            // resetItemStyle(0, 0).
            holder.resetItemStyle((defaultsMask & 1) != 0 ? 0 : fromPos, (defaultsMask & 2) != 0 ? 0 : toPos);
        }

        /**
         * Routes by the tapped view's id: the row container calls onItemClick with position and
         * song, the item menu calls onItemBound with the whole queue as well, and other ids do
         * nothing.
         */
        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            int id = view.getId();
            if (id != R.id.container) {
                if (id == R.id.item_menu) {
                    PlaylistActionListener<Song> listener = QueueAdapter.this.clickListener;
                    if (listener != null) {
                        listener.onItemBound(view, getAdapterPosition(), QueueAdapter.this.songs.get(getAdapterPosition()), QueueAdapter.this.songs);
                    }
                }
            } else {
                PlaylistActionListener<Song> listener = QueueAdapter.this.clickListener;
                if (listener != null) {
                    listener.onItemClick(view, getAdapterPosition(), QueueAdapter.this.songs.get(getAdapterPosition()));
                }
            }
        }

        /**
         * Always returns true, so the drag handle consumes every touch event it receives.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(event, "event");
            int action = event.getActionMasked();
            // A button press is forwarded as a click, a press on the handle starts the drag, and
            // every other action is ignored.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_BUTTON_PRESS) {
                    v.performClick();
                }
            } else {
                // Start dragging this item as soon as the handle is pressed.
                ItemTouchHelper itemTouchHelper = QueueAdapter.this.itemTouchHelper;
                // Reached only if the handle is pressed before the adapter was attached to a
                // RecyclerView.
                if (itemTouchHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                    throw null;
                }
                // From here the helper drives the drag for this holder through its
                // SwipeReorderCallback.
                itemTouchHelper.startDrag(this);
            }
            return true;
        }
    }
}
