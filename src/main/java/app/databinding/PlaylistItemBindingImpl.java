/*
 * Shows a GenreItem as a playlist row: its name, plus its count turned into a plural song-count
 * string. setPlaylist stores the item and sets bit 0x1, and the constructor sets the first-pass
 * bit 0x2; executeBindings redraws both texts when either bit is set. Nothing is observed, so
 * changes inside the same GenreItem are not shown until setPlaylist is called again.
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

import app.model.GenreItem;

import com.kholifa.mplayer.R;

/**
 * playlist_item. Dirty bits: 0x1 playlist set, 0x2 first pass.
 */
public class PlaylistItemBindingImpl extends PlaylistItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_menu, 3);
    }

    public PlaylistItemBindingImpl(DataBindingComponent component, View root) {
        // Four slots: the root row at 0, name and info at 1 and 2, and the menu button, found by
        // id, at 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private PlaylistItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ImageButton) bindings[3]);
        this.container.setTag(null);
        this.playlistInfo.setTag(null);
        this.playlistName.setTag(null);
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
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GenreItem item = this.playlist;
        String name = null;
        int count = 0;
        // A null playlist leaves name null and count 0, so the row still shows a count line for 0.
        if ((dirty & 0x3L) != 0L && item != null) {
            name = item.name;
            count = item.count;
        }
        if ((dirty & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.playlistName, name);
            // getQuantityString picks the plural form by count and also passes count as the format
            // argument. For example, count 3 selects the form for 3 and inserts "3" into it.
            TextViewBindingAdapter.setText(this.playlistInfo, this.playlistInfo.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlaylist(GenreItem playlist) {
        this.playlist = playlist;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
