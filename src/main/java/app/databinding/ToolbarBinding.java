package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

import app.model.Song;
import app.model.TrackItem;
import app.playback.media.MediaUtils;
import app.player.viewmodel.AlbumViewModel;
import app.player.viewmodel.MusicPlayerController;

import java.util.List;

/**
 * Binds the toolbar views to a track, its duration and two view models. Bits 0x1 to 0x20 mark
 * changed inputs, and 0x40 forces a full pass. Bits above 0x40 only record which branch was taken
 * inside executeBindings().
 */
public class ToolbarBinding extends BaseToolbarBinding  {

    /**
     * Maps view ids to their slots in the bindings array, 7 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(R.id.info, 11);
    }
    /**
     * The constructor overwrites this with 0x40, so the first pass runs on that bit alone.
     */
    public long mDirtyFlags = -1L;
    /** The LiveData observed in slots 0 and 1, asked for again only when their inputs change. */
    private LiveData<List<Song>> songListSource;
    private LiveData<Boolean> favoriteSource;
    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView infoText;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The array length of 12 must stay above the highest slot used, which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[8], (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11], (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9], (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.favoriteButton.setTag(null);
        this.albumArt.setTag(null);
        this.rootLayout  = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText  = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.infoText  = (android.widget.TextView) bindings[5];
        this.infoText.setTag(null);
        this.artistText.setTag(null);
        this.infoContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Every mask tested in executeBindings() includes 0x40, so the first pass fills every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, then recomputes only the values whose input
     * bits are set. A change that arrives during the pass sets bits again for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicPlayerController playbackViewModel = this.playbackViewModel;
        TrackItem track = this.track;
        Integer duration = this.duration;
        AlbumViewModel playlistViewModel = this.playlistViewModel;
        int count = 0;
        boolean countUnknown = false;
        String title = null;
        String artist = null;
        long songId = 0;
        LiveData<Boolean> favoriteData = null;
        boolean isFavorite = false;
        String durationText = null;
        LiveData<List<Song>> songListData = null;
        List<Song> songList = null;
        int songListSize = 0;
        int infoVisibility = 0;
        String countText = null;
        String infoLine = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x58 covers track, duration and the first pass, which are the inputs the info line
            // depends on.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (track != null) {
                        // read Count
                        count = track.year;
                    }

                    // a count of zero is shown as unknown
                    countUnknown = (count == 0);

                // 0x80 and 0x100 record which way count went. Only 0x80 leads to building
                // countText, so a count of 0 never formats a number.
                if((dirtyFlags & 0x58L) != 0) {
                    if(countUnknown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            if ((dirtyFlags & 0x48L) != 0) {

                    if (track != null) {
                        // read Track.title and Track.artist
                        title = track.title;
                        artist = track.artist;
                    }
            }

            // Both the favorite lookup and the song list lookup need the id, so this mask is their
            // union: 0x4e | 0x69 = 0x6f.
            if ((dirtyFlags & 0x6fL) != 0) {

                    if (track != null) {
                        // read Track.id
                        songId = track.id;
                    }

                if ((dirtyFlags & 0x4eL) != 0) {

                        if (playbackViewModel != null) {
                            // read playbackViewModel.isFavorite(songId)
                            favoriteData = (dirtyFlags & 0x4cL) != 0 ? playbackViewModel.isFavorite(songId) : favoriteSource;
                        }
                        // Slot 1 must match case 1 in onFieldChange(), which sets bit 0x2 so that a new
                        // favorite value reruns this block.
                        updateLiveDataRegistration(1, favoriteData);
                        favoriteSource = favoriteData;

                        isFavorite = ViewDataBinding.safeUnbox(
                                favoriteData != null ? favoriteData.getValue() : null);
                }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                // read MediaUtils.formatDuration(safeUnbox(duration))
                durationText = MediaUtils
                    .formatDuration((long) ViewDataBinding.safeUnbox(duration));
        }
        // Runs when the playlist view model, the track, the song list or the first-pass bit
        // changes. songId is already read here because 0x69 lies within 0x6f.
        if ((dirtyFlags & 0x69L) != 0) {

                if(playlistViewModel != null) {
                    // read playlistViewModel.getSongList(songId)
                    songListData = (dirtyFlags & 0x68L) != 0 ? playlistViewModel.getSongsByAlbum(songId) : songListSource;
                }
                // Slot 0 must match case 0 in onFieldChange(), which sets bit 0x1.
                updateLiveDataRegistration(0, songListData);
                songListSource = songListData;


                if(songListData != null) {
                    // read playlistViewModel.getSongList(songId).getValue()
                    songList = songListData.getValue();
                }


                    // read playlistViewModel.getSongList(songId).getValue().size()
                    songListSize = (songList != null ? songList.size() : 0);
                // A null LiveData or a null list counts as size 0. The container is then visible,
                // and it is gone only for a non-empty list.
                if ((dirtyFlags & 0x69L) != 0) {
                    if (songListSize > 0) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // hidden while the list has songs
                infoVisibility = (songListSize > 0) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            countText = String.valueOf(count);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Example: count 12 gives "12", a space, the separator string, a space, then the
            // formatted duration. Count 0 puts the unknown string in place of the number.
            infoLine = (countUnknown ? this.infoText.getResources().getString(R.string.unknown) : countText) + " "
                    + this.infoText.getResources().getString(R.string.separator) + " "
                    + durationText;
        }

        if ((dirtyFlags & 0x4eL) != 0) {
            AppUtils.setFavoriteIcon(this.favoriteButton, isFavorite);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Album art depends only on the song id, so it is refreshed together with title and
            // artist when the track changes.
            AppUtils.setAlbumArt(this.albumArt, songId
                    , true, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.artistText, artist);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, infoLine);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.infoContainer.setVisibility(infoVisibility);
        }
    }

    /**
     * Returns true while any input or branch bit is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Maps a LiveData slot to its dirty bit: slot 0 (song list) sets 0x1 and slot 1 (favorite)
     * sets 0x2. Only fieldId 0 counts; any other id returns false and leaves the bits unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSongList((LiveData<java.util.List<app.model.Song>>) object, fieldId);
            case 1 :
                return onChangeFavorite((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSongList(LiveData<java.util.List<app.model.Song>> songList, int fieldId) {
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

    /**
     * Each setter sets its bit under the lock before calling notifyPropertyChanged and requestRebind(), so the
     * change is already recorded when they run.
     */
    @Override
    public void setAlbum(TrackItem track) {
        this.track = track;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMusicPlayer(MusicPlayerController playbackViewModel) {
        this.playbackViewModel = playbackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDuration(Integer duration) {
        this.duration = duration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AlbumViewModel playlistViewModel) {
        this.playlistViewModel = playlistViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
