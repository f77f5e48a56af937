/*
 * Shows the album count in the header as a plural string. setSize stores the count, marks bit 0x1
 * and asks for a rebind. executeBindings later takes and clears the dirty bits under the lock, and
 * rewrites the text whenever the first-pass bit or the size bit is set.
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

import com.kholifa.mplayer.R;

/**
 * album_item_header. Dirty bits: 0x1 size set, 0x2 first pass.
 */
public class AlbumHeaderItemBindingImpl extends AlbumHeaderItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The sort button is found by its id and placed in slot 2 of the bindings array.
        sViewsWithIds.put(R.id.sort_button, 2);
    }

    public AlbumHeaderItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private AlbumHeaderItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ImageButton) bindings[2]);
        this.countText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set, so the first executeBindings writes the text even if
            // setSize is never called; the default size 0 picks the quantity-0 form.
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
        long dirty;
        synchronized (this) {
            // Copying and resetting under the lock means a setSize that arrives during binding
            // sets a fresh bit and triggers another pass, so the update is not lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int count = this.size;
        if ((dirty & 0x3L) != 0L) {
            // The count both picks the plural variant and is the format argument filled into it.
            TextViewBindingAdapter.setText(this.countText, this.countText.getResources().getQuantityString(R.plurals.number_of_albums, count, count));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
