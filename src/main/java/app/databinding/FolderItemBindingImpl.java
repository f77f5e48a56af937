package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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

    public FolderItemBindingImpl(e.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.g(component, root, 4, sViewsWithIds));
    }

    private FolderItemBindingImpl(e.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ImageButton) bindings[3]);
        this.container.setTag(null);
        this.folderInfo.setTag(null);
        this.folderName.setTag(null);
        root.setTag(e.l.i.a.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        k();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void b() {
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
            count = item.trackIds != null ? item.trackIds.length : 0;
        }
        if ((dirty & 0x3L) != 0L) {
            d.a.b.a.h.g_2.U(this.folderName, name);
            d.a.b.a.h.g_2.U(this.folderInfo, this.folderInfo.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    @Override
    public boolean h(int field, Object object, int otherField) {
        return false;
    }

    @Override
    public void setFolder(PlaylistItem folder) {
        this.folder = folder;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        a(5);
        super.k();
    }
}
