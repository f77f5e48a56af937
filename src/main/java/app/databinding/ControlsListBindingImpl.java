package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

    public ControlsListBindingImpl(e.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.g(component, root, 6, sViewsWithIds));
    }

    private ControlsListBindingImpl(e.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (ImageButton) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (ImageButton) bindings[3], (ImageButton) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(e.l.i.a.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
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
    public void setSongs(SongItem songsModel) {
        this.songsModel = songsModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        a(17);
        super.k();
    }

    @Override
    public void setViewModel(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        a(20);
        super.k();
    }
}
