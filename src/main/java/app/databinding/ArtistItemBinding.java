/*
 * Holds the views of one artist card and the artist shown in it, for a concrete binding that fills
 * those views from the artist. The subclass passes each view to the constructor and stores the
 * artist through setArtist.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ArtistItem;

/**
 * Base of the artist_item binding: one artist card of the artists grid. container is resized to
 * the column width.
 */
public abstract class ArtistItemBinding extends ViewDataBinding {
    public final ImageView artistImage;
    public final TextView artistInfo;
    public final TextView artistName;
    public final CardView card;
    public final LinearLayout container;

    public ArtistItem artist;

    /**
     * artistInfo and artistName are both TextViews, so swapping them here would still compile and
     * put each text in the other's place.
     */
    public ArtistItemBinding(Object component, View root, int flag, ImageView artistImage, TextView artistInfo, TextView artistName, CardView card, LinearLayout container) {
        super(component, root, flag);
        this.artistImage = artistImage;
        this.artistInfo = artistInfo;
        this.artistName = artistName;
        this.card = card;
        this.container = container;
    }

    public abstract void setArtist(ArtistItem artist);
}
