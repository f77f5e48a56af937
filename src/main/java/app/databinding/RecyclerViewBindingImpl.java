/*
 * Binds a layout holding a RecyclerView and keeps an AlbumsViewModel for it. The views come from
 * mapBindings, with the list at slot 1. setSongViewModel stores the model, marks bit 0x1, notifies
 * observers and requests a rebind. executeBindings only clears the flags, so setting the model
 * changes no view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.AlbumsViewModel;

import com.kholifa.mplayer.R;

/**
 * fragment_artist. The layout binds no expression, so there is nothing to redraw; the view model is
 * only kept.
 */
public class RecyclerViewBindingImpl extends RecyclerViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public RecyclerViewBindingImpl(DataBindingComponent component, View root) {
        // Two slots: the FrameLayout root at 0 and the list, found by id, at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields are declared, so onFieldChange has nothing to handle and returns
        // false.
        super(component, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        // Clearing the bits makes hasPendingBindings false after each pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSongViewModel(AlbumsViewModel songViewModel) {
        this.songViewModel = songViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
