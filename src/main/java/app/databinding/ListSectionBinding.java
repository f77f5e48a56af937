/*
 * Binds the favourites list screen: a RecyclerView with a header that is visible only while the
 * FavoriteViewModel's favourites list is empty. setViewModel and changes to the observed
 * favourites LiveData set bits in mDirtyFlags and request a rebind. executeBindings clears the
 * bits under the lock and redoes only the affected steps. Bits: 0x1 favourites changed, 0x2 model
 * set, 0x4 first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SongItem;
import app.player.viewmodel.FavoriteViewModel;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

import java.util.List;

public class ListSectionBinding extends FragmentFavoriteBinding {
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /** The favourites LiveData observed since the model was set. */
    private LiveData<List<SongItem>> favorites;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.textView carries no binding tag, so mapBindings finds it by id and stores it in
        // slot 3.
        sViewsWithIds.put(R.id.textView, 3);
    }

    public ListSectionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ListSectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the single LiveData slot this binding observes, slot 0 for the favourites.
        super(component, root, 1,
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[1],
                (TextView) bindings[3]);
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first-pass bit falls under both masks, so header visibility and nested scrolling
            // are each set once.
            this.mDirtyFlags = 0x4L;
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
        int headerVisibility = 0;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FavoriteViewModel model = this.viewModel;
        boolean hasFavorites = false;
        // Starts from the LiveData kept by the last pass, so a pass caused only by a favourites
        // change reads the same LiveData again.
        LiveData<List<SongItem>> favoritesData = this.favorites;
        List<SongItem> favoriteList = null;
        int favoriteCount = 0;


        if ((dirty & 0x7L) != 0L) {
            // The favourites are loaded again only for a new model, not when they change.
            if (model != null && (dirty & 0x6L) != 0L) {
                favoritesData = model.getFavorites();
            }

            // Re-registering the same LiveData keeps the existing observer; a different one
            // replaces it.
            this.updateLiveDataRegistration(0, favoritesData);
            this.favorites = favoritesData;

            if (favoritesData != null) {
                favoriteList = favoritesData.getValue();
            }

            // A null LiveData and a null value both count as 0 favourites.
            favoriteCount = (favoriteList != null ? favoriteList.size() : 0);
            // hasFavorites is true when the list holds at least one entry.
            hasFavorites = favoriteCount > 0;

            if ((dirty & 0x7L) != 0L) {
                if (hasFavorites) {
                    dirty |= 0x10L;
                } else {
                    dirty |= 0x8L;
                }
            }
            // the header is hidden once the list has entries
            headerVisibility = hasFavorites ? View.GONE : View.VISIBLE;
        }
        if ((dirty & 0x7L) != 0L) {
            // With 2 favorites the header is gone; with none or a null list it shows.
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirty & 0x4L) != 0L) {
            // Runs only on the first pass, since no setter or change in this class sets 0x4.
            AppUtils.setNestedScrolling(this.recyclerView, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the favourites slot; returning true tells ViewDataBinding to schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSongsModelFavorites((LiveData<List<SongItem>>)object, fieldId);
        }
        return false;
    }

    private boolean onChangeSongsModelFavorites(LiveData<List<SongItem>> favorites, int fieldId) {
        // only a change of the whole value (id 0) invalidates the binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 makes the next pass call getFavorites on the new model.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}
