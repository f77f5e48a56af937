/*
 * Fills a select-songs row with a Song's title and artist. setSong stores the song and sets bit
 * 0x1, and the constructor sets the first-pass bit 0x2; executeBindings writes both texts when
 * either bit is set. The check box is only looked up by id, so this class never touches its
 * checked state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Song;

import com.kholifa.mplayer.R;

/**
 * select_song_item. Dirty bits: 0x1 song set, 0x2 first pass.
 */
public class SelectSongItemBindingImpl extends SelectSongItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected, 3);
    }

    public SelectSongItemBindingImpl(DataBindingComponent component, View root) {
        // Four slots: the row root at 0, the title at 1, the artist at 2, and the check box, found
        // by id, at 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private SelectSongItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 is the artist and slot 1 the title, passed in the order the base constructor
        // expects.
        super(component, root, 0, (LinearLayout) bindings[0], (CheckBox) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.songArtist.setTag(null);
        this.songTitle.setTag(null);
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
        String title = null;
        String artist = null;
        // 0x3 covers both the song setter and the first pass. With a null song, both texts are
        // written as null.
        if ((dirty & 0x3L) != 0L && song != null) {
            title = song.title;
            artist = song.artist;
        }
        if ((dirty & 0x3L) != 0L) {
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
