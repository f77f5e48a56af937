package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.SongItem;

/**
 * Base of the favorite_item binding: one pinned album, artist, folder or list of the favourites
 * grid. container is resized to the column width.
 */
public abstract class FavoriteItemBinding extends ViewDataBinding {
    public final ImageView favoriteImage;
    public final TextView favoriteType;
    public final TextView favoriteTitle;
    public final CardView card;
    public final LinearLayout container;

    public SongItem favorite;

    public FavoriteItemBinding(Object component, View root, int flag, ImageView favoriteImage, TextView favoriteType, TextView favoriteTitle, CardView card, LinearLayout container) {
        super(component, root, flag);
        this.favoriteImage = favoriteImage;
        this.favoriteType = favoriteType;
        this.favoriteTitle = favoriteTitle;
        this.card = card;
        this.container = container;
    }

    public abstract void setFavorite(SongItem favorite);
}
