package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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

    public RecyclerViewBindingImpl(e.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.g(component, root, 2, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(e.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean h(int field, Object object, int otherField) {
        return false;
    }

    @Override
    public void setSongViewModel(AlbumsViewModel songViewModel) {
        this.songViewModel = songViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        a(20);
        super.k();
    }
}
