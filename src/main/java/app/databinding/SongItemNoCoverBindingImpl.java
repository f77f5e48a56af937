/*
 * Fills a song row with its title, artist and formatted duration, and tints title and artist when
 * the row's song id matches the id in the view model's songInfo. Three inputs feed the row:
 * setSong (bit 0x2), setViewModel (bit 0x4) and the songInfo LiveData, tracked as local field 0
 * (bit 0x1); bit 0x8 marks the first pass. executeBindings splits the work by mask, so a change of
 * the playing song only retints rows and never rewrites their texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.MediaDetails;
import app.model.Song;
import app.playback.media.MediaUtils;
import app.player.viewmodel.SongDetailViewModel;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

/**
 * song_item_no_cover. Dirty bits: 0x1 songInfo changed, 0x2 song set, 0x4 view model set, 0x8
 * first pass.
 */
public class SongItemNoCoverBindingImpl extends SongItemNoCoverBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_menu, 4);
    }

    public SongItemNoCoverBindingImpl(DataBindingComponent component, View root) {
        // Five slots: the row at 0, the title at 1, the artist at 2, the duration at 3, and the
        // menu button, found by id, at 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private SongItemNoCoverBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the observed-field count, matching the single LiveData registered as local field 0.
        super(component, root, 1, (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3], (ImageButton) bindings[4], (TextView) bindings[1]);
        this.artistText.setTag(null);
        this.container.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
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
        SongDetailViewModel model = this.player;
        String title = null;
        String artist = null;
        String duration = null;
        boolean current = false;
        // 0xa means song set or first pass, the only events that change the texts. A null song
        // leaves all three texts null.
        if ((dirty & 0xaL) != 0L && song != null) {
            title = song.title;
            artist = song.artist;
            duration = MediaUtils.formatDuration(song.duration);
        }
        // 0xf includes every bit, since the highlight depends on the song, the model and its
        // songInfo. Example: the playing song changes, so only 0x1 is set; 0x1 & 0xa is 0 and the
        // texts stay, while 0x1 & 0xf is nonzero and the tint is recomputed.
        if ((dirty & 0xfL) != 0L) {
            LiveData<MediaDetails> songInfo = model != null ? model.songInfo : null;
            // Registering again on each pass follows a replaced view model. With no model, the
            // observer is dropped.
            updateLiveDataRegistration(0, songInfo);
            MediaDetails details = songInfo != null ? songInfo.getValue() : null;
            // the row is highlighted when it is the song loaded in the player
            current = details != null && song != null && details.id == song.id;
        }
        if ((dirty & 0xaL) != 0L) {
            AppUtils.setTitle(this.titleText, title);
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        if ((dirty & 0xfL) != 0L) {
            AppUtils.setTintAnimated(this.titleText, current, true);
            AppUtils.setTintAnimated(this.artistText, current, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0, the LiveData's whole-value change, marks the row
        // dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SongDetailViewModel viewModel) {
        this.player = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
