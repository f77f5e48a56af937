/*
 * Fills one page of the now-playing pager with a Song: the cover by album id, plus the title and
 * artist. setSong stores the song and sets bit 0x1, and the constructor sets the first-pass bit
 * 0x2. executeBindings reads all three values at once and redraws every view when either bit is
 * set. The SeekControls view is only looked up, so nothing here changes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Song;

import com.kholifa.mplayer.R;
import com.kholifa.mplayer.ui.widgets.SeekControls;

import app.util.AppUtils;

/**
 * song_detail_item. Dirty bits: 0x1 song set, 0x2 first pass.
 */
public class SongDetailItemBindingImpl extends SongDetailItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controls, 4);
    }

    public SongDetailItemBindingImpl(DataBindingComponent component, View root) {
        // Five slots: the root at 0, the cover at 1, the title at 2, the artist at 3, and the
        // SeekControls, found by id, at 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private SongDetailItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (SeekControls) bindings[4]);
        this.albumArt.setTag(null);
        this.songArtist.setTag(null);
        this.songTitle.setTag(null);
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
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Song song = this.song;
        long albumId = 0L;
        String title = null;
        String artist = null;
        // When the song is null, albumId stays 0 and the texts stay null, and setAlbumArt is still
        // called with 0.
        if ((dirty & 0x3L) != 0L && song != null) {
            albumId = song.albumId;
            title = song.title;
            artist = song.artist;
        }
        if ((dirty & 0x3L) != 0L) {
            // The cover is set inside the same check as the texts, so a new song redraws all three
            // together.
            AppUtils.setAlbumArt(this.albumArt, albumId, true, false);
            TextViewBindingAdapter.setText(this.songTitle, title);
            TextViewBindingAdapter.setText(this.songArtist, artist);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
