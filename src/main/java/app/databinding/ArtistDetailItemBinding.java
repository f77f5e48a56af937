package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.TrackItem;

/**
 * Base of the artist_detail_item binding: one album card of an artist. The whole item is the
 * card the adapter listens to; container is resized to the grid's column width.
 */
public abstract class ArtistDetailItemBinding extends ViewDataBinding {
    public final View card;
    public final LinearLayout container;
    public final ImageView albumImage;
    public final TextView albumInfo;
    public final LinearLayout showDetails;
    public final TextView albumTitle;

    public TrackItem album;

    public ArtistDetailItemBinding(Object component, View root, int flag, LinearLayout container, ImageView albumImage, TextView albumInfo, LinearLayout showDetails, TextView albumTitle) {
        super(component, root, flag);
        this.card = root;
        this.container = container;
        this.albumImage = albumImage;
        this.albumInfo = albumInfo;
        this.showDetails = showDetails;
        this.albumTitle = albumTitle;
    }

    public abstract void setAlbum(TrackItem album);
}
