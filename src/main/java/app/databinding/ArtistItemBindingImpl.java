/*
 * Binds one ArtistItem to its card: setArtist stores the item and sets a dirty bit, and the next
 * executeBindings pass loads the album art, name and song count into the views. Dirty flags are
 * only touched under the object's lock, so setters and the pass may run on different threads.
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

import app.model.ArtistItem;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

/**
 * artist_item. Dirty bits: 0x1 artist set, 0x2 first pass.
 */
public class ArtistItemBindingImpl extends ArtistItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public ArtistItemBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills six slots: slot 0 is the root, slots 4 and 5 come from the ids above,
        // and the rest come from the layout's binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ArtistItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (CardView) bindings[4], (LinearLayout) bindings[5]);
        this.artistImage.setTag(null);
        this.artistInfo.setTag(null);
        this.artistName.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Schedules the first pass; bit 0x2 makes it fill every view even before an artist is set.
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
            // Snapshot and clear in one locked step, so a setter running during this pass sets its
            // bit again and gets a pass of its own.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArtistItem artist = this.artist;
        long albumId = 0L;
        String name = null;
        int songCount = 0;
        if ((dirty & 0x3L) != 0L && artist != null) {
            albumId = artist.albumId;
            name = artist.name;
            songCount = artist.trackCount;
        }
        if ((dirty & 0x3L) != 0L) {
            AppUtils.setAlbumArt(this.artistImage, albumId, false, false);
            TextViewBindingAdapter.setText(this.artistName, name);
            // The count both picks the plural form and fills the format: trackCount 12 gives the
            // form for 12 with 12 inserted, and a null artist gives the form for 0.
            TextViewBindingAdapter.setText(this.artistInfo, this.artistInfo.getResources().getQuantityString(R.plurals.number_of_songs, songCount, songCount));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArtist(ArtistItem artist) {
        this.artist = artist;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
