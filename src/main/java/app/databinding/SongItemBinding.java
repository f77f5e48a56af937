/*
 * Binds one song row: the song's title, artist, album and album art, plus tints and a now-playing
 * state that mark the row whose song id matches the player's current media. It observes the
 * SongDetailViewModel's songInfo and playbackState LiveData in slots 0 and 1. Setters and changes
 * set bits and request a rebind, and executeBindings clears the bits under the lock and updates
 * only the views they reach, so a playback-state change alone leaves the texts and tints as they
 * are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.MediaDetails;
import app.model.PlaybackStateInfo;
import app.model.Song;
import app.player.viewmodel.SongDetailViewModel;

import com.kholifa.mplayer.R;
import com.kholifa.mplayer.ui.widgets.MusicVisualizer;

import app.util.AppUtils;

/**
 * Row binding for one song. Dirty bits: 0x1 songInfo changed, 0x2 playbackState changed, 0x4 song
 * set, 0x8 player set, 0x10 first full pass, so 0x1f covers every cause.
 */
public class SongItemBinding extends QueueSongItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final TextView subtitleView;
    public final LinearLayout itemContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding tag; mapBindings finds them by id and places them in
        // slots 7 to 10.
        sViewsWithIds.put(R.id.listViewTextContainer, 7);
        sViewsWithIds.put(R.id.visualizer, 8);
        sViewsWithIds.put(R.id.selected, 9);
        sViewsWithIds.put(R.id.item_menu, 10);
    }

    public SongItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private SongItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of LiveData slots, one for songInfo and one for playbackState.
        super(component, root, 2,
                (TextView) bindings[5],
                (TextView) bindings[3],
                (RelativeLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageButton) bindings[10],
                (LinearLayout) bindings[7],
                (ImageButton) bindings[9],
                (TextView) bindings[2],
                (MusicVisualizer) bindings[8]);
        // Only the tagged views in slots 0 to 6 get their binding tag cleared.
        this.albumText.setTag(null);
        this.artistText.setTag(null);
        this.rootLayout.setTag(null);
        this.artImage.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.itemContainer = (LinearLayout) bindings[6];
        this.itemContainer.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first-pass bit falls under every mask, so the texts, art, tints and now-playing
            // state are all set once.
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
        String songArtist = null;
        String albumTitle = null;
        String songTitle = null;
        boolean isCurrentSong = false;
        long albumId = 0L;
        int playbackState = 0;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Song song = this.song;
        SongDetailViewModel model = player;
        long songId = 0L;
        LiveData<MediaDetails> songInfo = null;
        LiveData<PlaybackStateInfo> playbackStateData = null;
        MediaDetails mediaDetails = null;
        PlaybackStateInfo playbackStateInfo = null;

        if ((dirty & 0x1fL) != 0L) {
            // 0x14 means song set or first pass. With a null song the texts are bound to null and
            // the art to album id 0.
            if ((dirty & 0x14L) != 0L && song != null) {
                albumId = song.albumId;
                songArtist = song.artist;
                songTitle = song.title;
                albumTitle = song.album;
            }

            if (song != null) {
                // songId is read on every pass, since the match below needs it even when only the
                // player's data changed.
                songId = song.id;
            }

            if (model != null) {
                songInfo = model.songInfo;
                playbackStateData = model.playbackState;
            }

            // Slots 0 and 1 are the field numbers onFieldChange() routes back to the songInfo and
            // playbackState handlers.
            this.updateLiveDataRegistration(0, songInfo);
            this.updateLiveDataRegistration(1, playbackStateData);

            if (songInfo != null) {
                mediaDetails = songInfo.getValue();
            }

            if (playbackStateData != null) {
                playbackStateInfo = playbackStateData.getValue();
            }

            // E.g. a row for song 42 while mediaDetails.id is 42 is current; with no media details
            // and no song, both ids are 0 and the comparison is also true.
            long id = mediaDetails != null ? mediaDetails.id : 0L;
            // A missing playback state becomes 0 for setNowPlaying.
            playbackState = playbackStateInfo != null ? playbackStateInfo.state : 0;
            // the row is highlighted when it is the song currently loaded in the player
            isCurrentSong = id == songId;
        }
        if ((dirty & 0x14L) != 0L) {
            // Texts and art change only when the song is set or on the first pass; a change in the
            // player's data never rewrites them.
            TextViewBindingAdapter.setText(this.albumText, albumTitle);
            TextViewBindingAdapter.setText(this.artistText, songArtist);
            AppUtils.setAlbumArt(this.artImage, albumId, false, false);
            AppUtils.setTitle(this.titleText, songTitle);
        }
        if ((dirty & 0x1dL) != 0L) {
            // 0x1d leaves out the playbackState bit, so tints are redone for new media, a new song
            // or player, or the first pass, but not for a state change.
            AppUtils.setTintAnimated(this.albumText, isCurrentSong, false);
            AppUtils.setTintAnimated(this.artistText, isCurrentSong, false);
            AppUtils.setTintAnimated(this.subtitleView, isCurrentSong, false);
            AppUtils.setTintAnimated(this.titleText, isCurrentSong, true);
        }
        if ((dirty & 0x1fL) != 0L) {
            // Every cause reaches this call, so a playbackState change updates only this view.
            AppUtils.setNowPlaying(this.itemContainer, isCurrentSong, playbackState);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the slots registered in executeBindings; returning true has
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePlayerSongInfo((LiveData<MediaDetails>)object, fieldId);
            case 1:
                return onChangePlayerPlaybackState((LiveData<PlaybackStateInfo>)object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayerSongInfo(LiveData<MediaDetails> songInfo, int fieldId) {
        // only a change of the whole value (id 0) invalidates the binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangePlayerPlaybackState(LiveData<PlaybackStateInfo> playbackState, int fieldId) {
        // Other field ids are ignored; id 0 adds bit 0x2, which reaches only the now-playing call.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            // 0x4 rebinds the texts and art and reruns the match with the new song id.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SongDetailViewModel player) {
        this.player = player;
        synchronized (this) {
            // 0x8 re-registers both LiveData slots with the new player's data and recomputes the
            // match, leaving the texts and art untouched.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}
