/*
 * Keeps the views of a select-songs row and the Song shown in it. Subclasses implement setSong to
 * store the song and schedule a redraw.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;

/**
 * Base of the select_song_item binding: one song row of the select-songs screen with its check
 * box.
 */
public abstract class SelectSongItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CheckBox selected;
    public final TextView songArtist;
    public final TextView songTitle;

    public Song song;

    /**
     * The views arrive already looked up by the subclass, and the flag goes to ViewDataBinding as
     * the observed-field count.
     */
    public SelectSongItemBinding(Object component, View root, int flag, LinearLayout container, CheckBox selected, TextView songArtist, TextView songTitle) {
        super(component, root, flag);
        this.container = container;
        this.selected = selected;
        this.songArtist = songArtist;
        this.songTitle = songTitle;
    }

    public abstract void setSong(Song song);
}
