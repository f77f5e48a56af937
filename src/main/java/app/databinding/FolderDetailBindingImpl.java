/*
 * Binds a folder's name, song count and favourite flag to the detail header. Setting the folder or
 * controller asks the controller for a LiveData favourite flag for the folder id and registers it
 * as local field 0; a later value on that LiveData comes back through onFieldChange, sets bit 0x1,
 * and the next pass redraws only the favourite icon. The masks in executeBindings pick which views
 * each dirty bit touches.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.ui.FolderDetailFragment;
import app.model.PlaylistItem;
import app.player.viewmodel.MusicPlayerController;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

/**
 * fragment_folder_detail. Dirty bits: 0x1 favourite state changed, 0x2 folder set, 0x4 controller
 * set, 0x8 click handler set, 0x10 first pass. The favourite state is asked for again only when
 * the folder or the controller changes, not when the state itself changes.
 */
public class FolderDetailBindingImpl extends FolderDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    /**
     * The LiveData now observed, kept between passes so a pass caused only by its own change can
     * read its value without asking the controller again.
     */
    private LiveData<Boolean> favoriteState;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
    }

    public FolderDetailBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FolderDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 tells the base class to reserve one observed field, the favourite LiveData.
        super(component, root, 1, (ImageButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[4]);
        this.favoriteButton.setTag(null);
        this.folderInfo.setTag(null);
        this.folderTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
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
        PlaylistItem folder = this.folder;
        MusicPlayerController controller = this.controller;
        String name = null;
        int count = 0;
        // 0x12 is folder set or first pass; a null folder or null trackIds gives count 0, while
        // five ids give 5.
        if ((dirty & 0x12L) != 0L && folder != null) {
            name = folder.name;
            count = folder.trackIds != null ? folder.trackIds.length : 0;
        }
        if ((dirty & 0x16L) != 0L) {
            // 0x16 adds the controller bit; if either is null the flag becomes null, and
            // registering null stops observing the old LiveData.
            favoriteState = controller != null && folder != null ? controller.isFavorite(folder.id) : null;
            updateLiveDataRegistration(0, favoriteState);
        }
        // A missing LiveData or a null value unboxes to false, so the icon shows not-favourite
        // until a true value arrives.
        boolean favorite = ViewDataBinding.safeUnbox(favoriteState != null ? favoriteState.getValue() : null);
        if ((dirty & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.folderTitle, name);
            TextViewBindingAdapter.setText(this.folderInfo, this.folderInfo.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
        // 0x17 adds the favourite-change bit; the click-handler bit 0x8 is in none of these masks,
        // so a pass caused by it alone changes no view.
        if ((dirty & 0x17L) != 0L) {
            AppUtils.setFavoriteIcon(this.favoriteButton, favorite);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the registered LiveData, local field 0, is acted on; returning true
        // makes the base class schedule a pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFolder(PlaylistItem folder) {
        this.folder = folder;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setController(MusicPlayerController controller) {
        this.controller = controller;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(FolderDetailFragment clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
