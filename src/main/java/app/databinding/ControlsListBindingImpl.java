/*
 * Keeps the song item and the favourites view model set on it, and finds the layout's container,
 * previous, play and next buttons and list by id. Each setter stores its value, sets a dirty bit
 * and asks for a pass; executeBindings only clears the bits, so hasPendingBindings turns false
 * after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SongItem;
import app.player.viewmodel.FavoriteViewModel;

import com.kholifa.mplayer.R;

/**
 * fragment_favorite_detail. The layout binds no expression, so there is nothing to redraw; the
 * list item and the view model are only kept.
 */
public class ControlsListBindingImpl extends ControlsListBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.previous_btn, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.next_btn, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    public ControlsListBindingImpl(DataBindingComponent component, View root) {
        // Every view except the root is found by id, into slots 1 to 5 of the six-slot array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ControlsListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order follows the ids above, not this parameter order: the previous button is slot
        // 2 but the first view argument.
        super(component, root, 0, (ImageButton) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (ImageButton) bindings[3], (ImageButton) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 is the first-pass bit here, above the two setter bits 0x1 and 0x2.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never needs a pass.
        return false;
    }

    @Override
    public void setSongs(SongItem songsModel) {
        this.songsModel = songsModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of this binding receive property id 17 for the song item and 20 for the view
        // model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
