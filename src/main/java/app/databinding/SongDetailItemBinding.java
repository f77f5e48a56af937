package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;

import com.kholifa.mplayer.ui.widgets.SeekControls;

/**
 * Base of the song_detail_item binding: one page of the now-playing pager, the song's cover,
 * title and artist with its rewind/forward controls.
 */
public abstract class SongDetailItemBinding extends ViewDataBinding {
    public final ImageView albumArt;
    public final TextView songArtist;
    public final TextView songTitle;
    public final SeekControls controls;

    public Song song;

    public SongDetailItemBinding(Object component, View root, int flag, ImageView albumArt, TextView songArtist, TextView songTitle, SeekControls controls) {
        super(component, root, flag);
        this.albumArt = albumArt;
        this.songArtist = songArtist;
        this.songTitle = songTitle;
        this.controls = controls;
    }

    public abstract void setSong(Song song);
}
