/*
 * Binds the main screen's bottom controls to a SongDetailViewModel: title and artist come from its
 * songInfo LiveData, and the play button's icon comes from its playbackState LiveData.
 * setViewModel and the two LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes all the bits at once and redraws just the views whose inputs
 * changed. The two LiveData objects are tracked as local fields 0 and 1, which is why the
 * constructor passes 2 as the field count and why onFieldChange maps those ids to bits 0x1 and
 * 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.model.MediaDetails;
import app.model.PlaybackStateInfo;
import app.player.viewmodel.SongDetailViewModel;

import com.google.android.material.tabs.TabLayout;
import com.kholifa.mplayer.R;

import app.util.AppUtils;

/**
 * main. Dirty bits: 0x1 songInfo changed, 0x2 playbackState changed, 0x4 view model set, 0x8
 * first pass.
 */
public class MainBindingImpl extends MainBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.search_button, 5);
        sViewsWithIds.put(R.id.settings_button, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.nav_host_fragment, 9);
        sViewsWithIds.put(R.id.bottom_controls, 10);
    }

    public MainBindingImpl(DataBindingComponent component, View root) {
        // 11 is the slot count for mapBindings: the root at 0, the three expression-bound views at
        // 1 to 3, and the seven views found only by id at 4 to 10.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, (CardView) bindings[10], (TextView) bindings[2], (ImageButton) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[4], (FrameLayout) bindings[9], (ViewPager) bindings[8], (ImageButton) bindings[5], (ImageButton) bindings[6], (TabLayout) bindings[7]);
        this.controlsArtist.setTag(null);
        this.controlsPlay.setTag(null);
        this.controlsTitle.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set, and 0x8 is in both masks of executeBindings, so the
            // first pass draws title, artist and icon even with no view model (as null, null and
            // 0).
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
        // The flags are read and cleared under the lock, and the views are drawn outside it. A
        // change that arrives meanwhile sets fresh bits and requests another pass rather than
        // being lost.
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SongDetailViewModel model = this.songDetailViewModel;
        String title = null;
        String artist = null;
        int state = 0;
        // 0xd means songInfo changed, view model set, or first pass. Example: a playbackState
        // change sets only 0x2; 0x2 & 0xd is 0, so title and artist are left as they are while 0x2
        // & 0xe lets the icon redraw.
        if ((dirty & 0xdL) != 0L) {
            LiveData<MediaDetails> songInfo = model != null ? model.songInfo : null;
            // Registering again on every pass moves the observer to the current view model's
            // LiveData, or drops it when the model is null.
            updateLiveDataRegistration(0, songInfo);
            MediaDetails details = songInfo != null ? songInfo.getValue() : null;
            if (details != null) {
                title = details.title;
                artist = details.artist;
            }
        }
        if ((dirty & 0xeL) != 0L) {
            LiveData<PlaybackStateInfo> playbackState = model != null ? model.playbackState : null;
            updateLiveDataRegistration(1, playbackState);
            PlaybackStateInfo info = playbackState != null ? playbackState.getValue() : null;
            state = info != null ? info.state : 0;
        }
        if ((dirty & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.controlsTitle, title);
            TextViewBindingAdapter.setText(this.controlsArtist, artist);
        }
        if ((dirty & 0xeL) != 0L) {
            AppUtils.setPlayIcon(this.controlsPlay, state);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. Any other id is ignored and
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SongDetailViewModel viewModel) {
        this.songDetailViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
