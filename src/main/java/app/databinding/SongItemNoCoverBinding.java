package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;
import app.player.viewmodel.SongDetailViewModel;

/**
 * Base of the song_item_no_cover binding: a song row without cover (album detail lists). The row
 * (container) and its menu button are clickable; the playing song's row is highlighted.
 */
public abstract class SongItemNoCoverBinding extends ViewDataBinding {
    public final TextView artistText;
    public final RelativeLayout container;
    public final TextView durationText;
    public final ImageButton itemMenu;
    public final TextView titleText;

    public Song song;
    public SongDetailViewModel player;

    public SongItemNoCoverBinding(Object component, View root, int flag, TextView artistText, RelativeLayout container, TextView durationText, ImageButton itemMenu, TextView titleText) {
        super(component, root, flag);
        this.artistText = artistText;
        this.container = container;
        this.durationText = durationText;
        this.itemMenu = itemMenu;
        this.titleText = titleText;
    }

    public abstract void setSong(Song song);

    public abstract void setViewModel(SongDetailViewModel viewModel);
}
