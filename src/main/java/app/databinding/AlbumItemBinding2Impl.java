/*
 * Binds one album to its grid item: the art, title and artist. setAlbum stores the album and marks
 * bit 0x1. executeBindings reads and clears the dirty bits under the lock. On the first pass or
 * after a new album, it loads the art and sets both texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.TrackItem;

import app.util.AppUtils;

import com.kholifa.mplayer.R;

/**
 * album_item. Dirty bits: 0x1 album set, 0x2 first pass.
 */
public class AlbumItemBinding2Impl extends AlbumItemBinding2 {
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AlbumItemBinding2Impl(DataBindingComponent component, View root) {
        // All four slots are found without an id map: slot 0 is the root, and slots 1 to 3 hold
        // the art, title and artist views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private AlbumItemBinding2Impl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 goes to albumArtist and slot 2 to albumTitle, so the argument order differs from
        // the slot order.
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.albumArt.setTag(null);
        this.albumArtist.setTag(null);
        this.albumTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set, so the first binding sets the art and texts even
            // before an album is assigned.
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
        TrackItem album = this.album;
        long albumId = 0L;
        String title = null;
        String artist = null;
        // A null album leaves id 0 and null texts, which blanks a reused item instead of keeping
        // the previous album.
        if ((dirty & 0x3L) != 0L && album != null) {
            // trackId is the value passed to setAlbumArt as the album id.
            albumId = album.trackId;
            title = album.title;
            artist = album.artist;
        }
        if ((dirty & 0x3L) != 0L) {
            AppUtils.setAlbumArt(this.albumArt, albumId, false, false);
            TextViewBindingAdapter.setText(this.albumTitle, title);
            TextViewBindingAdapter.setText(this.albumArtist, artist);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAlbum(TrackItem album) {
        this.album = album;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
