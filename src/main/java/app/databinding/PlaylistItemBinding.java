package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.GenreItem;

/**
 * Base of the playlist_item binding: one playlist with its song count. The row (container) and its menu button are
 * clickable.
 */
public abstract class PlaylistItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView playlistInfo;
    public final TextView playlistName;
    public final ImageButton itemMenu;

    public GenreItem playlist;

    public PlaylistItemBinding(Object component, View root, int flag, LinearLayout container, TextView playlistInfo, TextView playlistName, ImageButton itemMenu) {
        super(component, root, flag);
        this.container = container;
        this.playlistInfo = playlistInfo;
        this.playlistName = playlistName;
        this.itemMenu = itemMenu;
    }

    public abstract void setPlaylist(GenreItem playlist);
}
