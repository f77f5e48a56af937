/*
 * Binds one favourite SongItem to its card: setFavorite stores it and sets bit 0x1, and the next
 * executeBindings pass shows its title and type and, for an album, its cover. Dirty bits are read
 * and written under the object's lock so setting and binding can run on different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.SongItem;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

/**
 * favorite_item. Dirty bits: 0x1 item set, 0x2 first pass.
 */
public class FavoriteItemBindingImpl extends FavoriteItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public FavoriteItemBindingImpl(DataBindingComponent component, View root) {
        // Six slots: the root at 0, card and container at 4 and 5 by id, and the image and the two
        // texts from the layout's binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FavoriteItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // favoriteType comes from slot 3 and favoriteTitle from slot 2; both are TextViews, so
        // swapping the indices would still compile.
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (CardView) bindings[4], (LinearLayout) bindings[5]);
        this.favoriteImage.setTag(null);
        this.favoriteType.setTag(null);
        this.favoriteTitle.setTag(null);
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
        long dirty;
        synchronized (this) {
            // Taken and cleared in one locked step, so a change made during the pass is not
            // dropped.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SongItem item = this.favorite;
        long id = 0L;
        String title = null;
        String type = null;
        // A null item leaves id 0 and null texts.
        if ((dirty & 0x3L) != 0L && item != null) {
            // The art id is read from trackId: type "Album" with trackId 42 asks for art 42, while
            // any other type, or none, asks for 0.
            id = item.trackId;
            title = item.title;
            type = item.type;
        }
        if ((dirty & 0x3L) != 0L) {
            // Albums show their cover; the other kinds have none to show.
            AppUtils.setAlbumArt(this.favoriteImage, "Album".equals(type) ? id : 0L, false, false);
            TextViewBindingAdapter.setText(this.favoriteTitle, title);
            TextViewBindingAdapter.setText(this.favoriteType, type);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFavorite(SongItem favorite) {
        this.favorite = favorite;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
