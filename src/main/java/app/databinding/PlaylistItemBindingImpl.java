package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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

    public PlaylistItemBindingImpl(e.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.g(component, root, 4, sViewsWithIds));
    }

    private PlaylistItemBindingImpl(e.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ImageButton) bindings[3]);
        this.container.setTag(null);
        this.playlistInfo.setTag(null);
        this.playlistName.setTag(null);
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
        GenreItem item = this.playlist;
        String name = null;
        int count = 0;
        if ((dirty & 0x3L) != 0L && item != null) {
            name = item.name;
            count = item.count;
        }
        if ((dirty & 0x3L) != 0L) {
            d.a.b.a.h.g_2.U(this.playlistName, name);
            d.a.b.a.h.g_2.U(this.playlistInfo, this.playlistInfo.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    @Override
    public boolean h(int field, Object object, int otherField) {
        return false;
    }

    @Override
    public void setPlaylist(GenreItem playlist) {
        this.playlist = playlist;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        a(10);
        super.k();
    }
}
