/*
 * Shows a song count as a plural string, with the play-all, shuffle and sort buttons only looked
 * up by id. setSongCount stores the number and sets bit 0x1, and the constructor sets the
 * first-pass bit 0x2. executeBindings rewrites the text when either bit is set.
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

import com.kholifa.mplayer.R;

/**
 * song_item_header. Dirty bits: 0x1 count set, 0x2 first pass.
 */
public class SongHeaderBindingImpl extends SongHeaderBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_all_song, 2);
        sViewsWithIds.put(R.id.shuffle_song, 3);
        sViewsWithIds.put(R.id.sort_song, 4);
    }

    public SongHeaderBindingImpl(DataBindingComponent component, View root) {
        // Five slots: the root at 0, the count text at 1, and the play-all, shuffle and sort
        // buttons, found by id, at 2 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private SongHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4]);
        this.countText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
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
        // songCount is an int field, so before any setSongCount the first pass formats 0.
        int count = this.songCount;
        if ((dirty & 0x3L) != 0L) {
            // Example: setSongCount(12) sets 0x1, and 0x1 & 0x3 is nonzero, so getQuantityString
            // picks the form for 12 and inserts 12.
            TextViewBindingAdapter.setText(this.countText, this.countText.getResources().getQuantityString(R.plurals.number_of_songs, count, count));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSongCount(int songCount) {
        this.songCount = songCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
