/*
 * Binds a song detail screen to six LiveData sources of a SongDetailViewModel: song info, a
 * favourite flag, the playback position, a byte array for the seek bar wave, the current queue
 * entry and the playback state. Each source sits in its own observer slot. When one changes,
 * onFieldChange() turns its slot into a dirty bit, and executeBindings() later re-reads only the
 * sources and views whose masks include that bit. setViewModel() sets 0x80 and the constructor
 * sets 0x100, and both bits are in every mask, so either one refreshes everything. The dirty bits
 * are read and cleared under the object lock.
 */
package app.databinding;

import android.content.res.Resources;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

import app.model.MediaDetails;
import app.model.PlaybackStateInfo;
import app.model.Queue;
import app.player.viewmodel.SettingsViewModel;
import app.player.viewmodel.SongDetailViewModel;
import app.playback.media.MediaUtils;

/**
 * Bits 0x1 to 0x20 follow observer slots 0 to 5 in order, 0x80 marks a new view model and 0x100
 * marks the first pass. No code here sets 0x40.
 */
public class NowPlayingBinding extends FragmentSongDetailBinding  {

    /**
     * Maps views that are found by id rather than by binding tag to indexes 13 to 25 of the
     * bindings array. Index 0 is the root, and 1 to 12 are the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.sharedSong, 14);
        sViewsWithIds.put(R.id.description_container, 15);
        sViewsWithIds.put(R.id.info_container, 16);
        sViewsWithIds.put(R.id.btn_container, 17);
        sViewsWithIds.put(R.id.previous_btn, 18);
        sViewsWithIds.put(R.id.next_btn, 19);
        sViewsWithIds.put(R.id.play_container, 20);
        sViewsWithIds.put(R.id.lyrics_container, 21);
        sViewsWithIds.put(R.id.lyrics, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.menu, 25);
    }
    /**
     * Pending change bits. They are read and written only inside synchronized(this), and the
     * constructor replaces the initial -1 with 0x100.
     */
    public long mDirtyFlags = -1L;
    /** The favourite LiveData observed in slot 1, asked for again only for a new song or model. */
    private LiveData<Boolean> favoriteSource;
    // views
    public final ConstraintLayout rootLayout;

    public NowPlayingBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the length of the bindings array: the root plus the 25 indexes used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private NowPlayingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, which matches cases 0 to 5 in
        // onFieldChange().
        super(bindingComponent, root, 6, (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[1], (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15], null, null
            , (android.view.View) bindings[16], (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageButton) bindings[25], (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[10]
            , (rm.com.audiowave.AudioWaveView) bindings[6]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[9]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[2]
            , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[13]
            );
        // Clears the binding tags that mapBindings() used to find these views.
        this.songTitleText.setTag(null);
        this.favouriteButton.setTag(null);
        this.songTitle.setTag(null);
        this.currentPositionText.setTag(null);
        this.extraInfoText.setTag(null);
        this.rootLayout  = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.repeatButton.setTag(null);
        this.mediaImageSeekbar.setTag(null);
        this.shuffleButton.setTag(null);
        this.songItemsPager.setTag(null);
        this.albumName.setTag(null);
        this.remainingTimeText.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Every mask in executeBindings() includes 0x100, so the first pass binds every view, including the
            // one-time seek bar sizing.
            mDirtyFlags = 0x100L;
        }
        // Schedules the first executeBindings() pass.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SongDetailViewModel viewModel = this.songDetailViewModel;
        // Only the first pass sizes the pager and sets the marquees, so later passes skip that
        // work.
        long rootDirtyFlags = dirtyFlags & 0x100L;
        int pagerHeight;
        int pagerWidth;
        if (rootDirtyFlags != 0) {
            // three quarters of the screen height
            int screenHeight = Resources.getSystem()
                    .getDisplayMetrics().heightPixels;
            // Integer division. For example, a 1999 pixel high display gives 1999 - 499 = 1500 for
            // the height, and the next line gives a width of 1535.
            pagerHeight = (screenHeight
                    - (screenHeight / 4));
            pagerWidth = pagerHeight + 35;
        } else {
            pagerHeight = 0;
            pagerWidth = 0;
        }
        LiveData<MediaDetails> songInfoData = null;
        MediaDetails songInfoValue = null;
        String songInfoAlbum = null;
        String songInfoTitle = null;
        String text = null;
        long songInfoId = 0;
        LiveData<Boolean> favoriteData = null;
        boolean isFavorite = false;
        int songInfoDuration = 0;
        LiveData<Integer> positionData = null;
        String remainingText = null;
        String positionText = null;
        LiveData artData = null;
        byte[] artValue = null;
        LiveData<Queue> currentSong = null;
        Queue queueValue = null;
        String currentSongTitle = null;
        LiveData<PlaybackStateInfo> playbackStateData = null;
        PlaybackStateInfo playbackStateValue = null;
        int repeatMode = 0;
        int shuffleMode = 0;
        int stateValue = 0;
        int state = 0;

        // 0x1bf is every bit except 0x40, so any real change enters this block.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // Song info feeds the title texts, the favourite lookup and the remaining time, so
                // it is re-read when any of their bits is set.
                if ((dirtyFlags & 0x187L) != 0) {

                        if (viewModel != null) {
                            // read nowPlayingViewModel.songInfo
                            songInfoData = viewModel.songInfo;
                        }
                        // This runs even when the model is null, so a null model replaces the old
                        // slot 0 subscription with none.
                        updateLiveDataRegistration(0, songInfoData);


                        if (songInfoData != null) {
                            // read nowPlayingViewModel.songInfo.getValue()
                            songInfoValue = songInfoData.getValue();
                        }


                    // Only a new song, a new model or the first pass rebuild these texts. A
                    // position or favourite change alone skips them.
                    if ((dirtyFlags & 0x181L) != 0 && songInfoValue != null) {
                            songInfoAlbum = songInfoValue.album;
                            songInfoTitle = songInfoValue.title;
                            text = songInfoValue.description;
                    }
                    if ((dirtyFlags & 0x183L) != 0) {

                            if (songInfoValue != null) {
                                // read nowPlayingViewModel.songInfo.getValue().id
                                songInfoId = songInfoValue.id;
                            }

                            // A new song, a new model or the first pass asks checkFavorite() for a
                            // fresh LiveData, with id 0 when there is no song. When only bit 0x2
                            // is set, the stored favoriteSource is reused, so slot 1 keeps
                            // observing the same LiveData rather than swapping it on every value
                            // change.
                            if (viewModel != null) {
                                // read nowPlayingViewModel.checkFavorite(id)
                                favoriteData = (dirtyFlags & 0x181L) != 0 ? viewModel.checkFavorite(songInfoId) : favoriteSource;
                            }
                        // Slot 1 must match case 1 in onFieldChange(), which sets bit 0x2.
                        updateLiveDataRegistration(1, favoriteData);
                        // Kept for the next pass that has only bit 0x2 set.
                        favoriteSource = favoriteData;

                            // safeUnbox turns a null LiveData or a null value into false.
                            isFavorite = ViewDataBinding.safeUnbox(favoriteData != null ? favoriteData.getValue() : null);
                    }
                    if ((dirtyFlags & 0x185L) != 0 && songInfoValue != null) {
                            // The remaining time needs the duration, so it is read here even when
                            // only the position changed.
                            songInfoDuration = (int) songInfoValue.duration;
                    }
                }
                // Example: a duration of 180000 and a position of 60000 give "-" followed by
                // formatDuration(120000). A null song leaves the duration at 0, and a null
                // position unboxes to 0.
                if ((dirtyFlags & 0x185L) != 0) {

                    if (viewModel != null) {
                        positionData = viewModel.position;
                    }
                    updateLiveDataRegistration(2, positionData);
                    int positionValue = ViewDataBinding.safeUnbox(positionData != null ? positionData.getValue() : null);

                    // remaining time
                    remainingText = "-"
                            + MediaUtils.formatDuration(songInfoDuration - positionValue);
                    // The elapsed text depends only on the position, so a song change alone (0x1)
                    // does not rebuild it.
                    if ((dirtyFlags & 0x184L) != 0) {
                            positionText = MediaUtils.formatDuration(positionValue);
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            artData = viewModel.art;
                        }
                        // The raw LiveData value is cast to byte[]. A null LiveData leaves
                        // artValue null.
                        updateLiveDataRegistration(3, artData);

                        if (artData != null) {
                            artValue = (byte[]) artData.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {


                        if (viewModel != null) {
                            currentSong = viewModel.currentSong;
                        }
                        updateLiveDataRegistration(4, currentSong);


                        if (currentSong != null) {
                            queueValue = currentSong.getValue();
                        }


                        // A null queue entry leaves the title null.
                        if (queueValue != null) {
                            currentSongTitle = queueValue.title;
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {


                        if (viewModel != null) {
                            // read nowPlayingViewModel.playbackState
                            playbackStateData = viewModel.playbackState;
                        }
                        updateLiveDataRegistration(5, playbackStateData);


                        if (playbackStateData != null) {
                            // read nowPlayingViewModel.playbackState.getValue()
                            playbackStateValue = playbackStateData.getValue();
                        }


                        // A null state leaves repeat, shuffle and play state all at 0.
                        if (playbackStateValue != null) {
                            repeatMode = playbackStateValue.repeatMode;
                            shuffleMode = playbackStateValue.shuffleMode;
                            stateValue = playbackStateValue.state;
                        }

                        state = stateValue;
                }
        }
        // Each view is written only when a bit of its own mask is set, so views whose inputs did
        // not change are left untouched.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.songTitleText, currentSongTitle);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            AppUtils.setFavoriteIcon(this.favouriteButton, isFavorite);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.songTitle, songInfoTitle);
            AppUtils.setExtraInfo(this.extraInfoText, text);
            TextViewBindingAdapter.setText(this.albumName, songInfoAlbum);
        }
        // The marquee and the pager size are applied once, on the first pass.
        if (rootDirtyFlags != 0) {
                AppUtils.setMarquee(this.songTitle, true);
                AppUtils.setSize(this.songItemsPager, pagerWidth, pagerHeight, false);
                AppUtils.setMarquee(this.albumName, true);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.currentPositionText, positionText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Play, repeat and shuffle icons all come from the same playback state snapshot.
            AppUtils.setPlayIcon(this.playButton, state);
            AppUtils.setRepeatIcon(this.repeatButton, repeatMode);


                // Only SHUFFLE_MODE_ALL selects ic_shuffle_all. Any other value, including the 0
                // from a null state, selects ic_shuffle.
                shuffleButton.setImageResource(
                        shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL ? R.drawable.ic_shuffle_all : R.drawable.ic_shuffle);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Null art passes null on to setWaveData.
            AppUtils.setWaveData(this.mediaImageSeekbar, artValue);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            TextViewBindingAdapter.setText(this.remainingTimeText, remainingText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. Each handler acts only on fieldId 0, a change of the whole
        // value, and returning true lets ViewDataBinding schedule a rebind. Any other slot or
        // field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSongInfo((LiveData<app.model.MediaDetails>) object, fieldId);
            case 1 :
                return onChangeFavorite((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePosition((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeArt((LiveData) object, fieldId);
            case 4 :
                return onChangeCurrentSong((LiveData<app.model.Queue>) object, fieldId);
            case 5 :
                return onChangePlaybackState((LiveData<app.model.PlaybackStateInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSongInfo(LiveData<app.model.MediaDetails> songInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavorite(LiveData<java.lang.Boolean> favorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosition(LiveData<java.lang.Integer> position, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArt(LiveData art, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSong(LiveData<app.model.Queue> currentSong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackState(LiveData<app.model.PlaybackStateInfo> playbackState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit is set, including the 0x100 from the constructor before the
                // first pass.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Only stores the handler: no bit is set, no change is notified, and executeBindings() never reads it.
     */
    @Override
    public void setSettingsViewModel(SettingsViewModel actionHandler) {
        this.settingsViewModel = actionHandler;
    }
    @Override
    public void setViewModel(SongDetailViewModel nowPlayingViewModel) {
        // 0x80 is in every mask, so a new model re-reads all six LiveData sources and rewrites
        // every bound view.
        this.songDetailViewModel = nowPlayingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
