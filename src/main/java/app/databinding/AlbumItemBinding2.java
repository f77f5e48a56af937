package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.TrackItem;

/**
 * Base of the album_item binding: one album of the albums grid. The whole item is clickable.
 */
public abstract class AlbumItemBinding2 extends ViewDataBinding {
    public final ImageView albumArt;
    public final TextView albumArtist;
    public final TextView albumTitle;

    public TrackItem album;

    public AlbumItemBinding2(Object component, View root, int flag, ImageView albumArt, TextView albumArtist, TextView albumTitle) {
        super(component, root, flag);
        this.albumArt = albumArt;
        this.albumArtist = albumArtist;
        this.albumTitle = albumTitle;
    }

    public abstract void setAlbum(TrackItem album);
}
