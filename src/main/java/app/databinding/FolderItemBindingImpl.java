/*
 * Binds one folder row: setFolder stores the PlaylistItem and sets bit 0x1, and the next
 * executeBindings pass writes the name and the song count. The dirty bits are only touched under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.PlaylistItem;

import com.kholifa.mplayer.R;

/**
 * folder_item. Dirty bits: 0x1 folder set, 0x2 first pass.
 */
public class FolderItemBindingImpl extends FolderItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_menu, 3);
    }

    public FolderItemBindingImpl(DataBindingComponent component, View root) {
        // Four slots: the root is slot 0, the item menu is found by id at 3, and the two texts
        // come from binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FolderItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // There is no separate root field; the root view itself is the container.
        super(component, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ImageButton) bindings[3]);
        this.container.setTag(null);
        this.folderInfo.setTag(null);
        this.folderName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The first pass, bit 0x2, shows a null name and the zero-song form before any folder is
        // set.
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
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaylistItem item = this.folder;
        String name = null;
        int count = 0;
        if ((dirty & 0x3L) != 0L && item != null) {
            name = item.name;
            // A null trackIds array counts as 0 songs; an array of three ids gives the plural form
            // for 3 with 3 inserted.
            count = item.trackIds != null ? item.trackIds.length : 0;
        }
        if ((dirty & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.folderName, name);
            TextViewBindingAdapter.setText(this.folderInfo, this.folderInfo.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never need a pass.
        return false;
    }

    @Override
    public void setFolder(PlaylistItem folder) {
        this.folder = folder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
