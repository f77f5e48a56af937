package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
        sViewsWithIds.put(R.id.sort_button, 2);
    }

    public AlbumHeaderItemBindingImpl(e.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.g(component, root, 3, sViewsWithIds));
    }

    private AlbumHeaderItemBindingImpl(e.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ImageButton) bindings[2]);
        this.countText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        int count = this.size;
        if ((dirty & 0x3L) != 0L) {
            d.a.b.a.h.g_2.U(this.countText, this.countText.getResources().getQuantityString(R.plurals.number_of_albums, count, count));
        }
    }

    @Override
    public boolean h(int field, Object object, int otherField) {
        return false;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        a(14);
        super.k();
    }
}
