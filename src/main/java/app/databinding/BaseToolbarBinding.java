/*
 * Holds the views of the album header and four values: a track, the player controller, a duration
 * and the album view model. A concrete binding supplies the views through the constructor and
 * stores the values through the four abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.TrackItem;
import app.player.viewmodel.AlbumViewModel;
import app.player.viewmodel.MusicPlayerController;

/**
 * Base of the fragment_album_detail binding: the album header with its art, title, artist,
 * "count · duration" line and favourite button above the song list.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final ImageButton favoriteButton;
    public final ConstraintLayout appBar;
    public final ImageButton back;
    public final ImageView albumArt;
    public final LinearLayout info;
    public final ImageButton menu;
    public final ImageButton search;
    public final TextView artistText;
    public final TextView infoContainer;

    /**
     * Public and mutable, like the other three values; nothing here checks any of them for null.
     */
    public TrackItem track;
    public MusicPlayerController playbackViewModel;
    /**
     * Boxed, so it starts as null and may be set to null.
     */
    public Integer duration;
    public AlbumViewModel playlistViewModel;

    /**
     * Several arguments share the ImageButton or TextView type, so the concrete binding must pass
     * them in this order; a swap compiles and wires the wrong view.
     */
    public BaseToolbarBinding(Object component, View root, int flag, ImageButton favoriteButton, ConstraintLayout appBar, ImageButton back, ImageView albumArt, LinearLayout info, ImageButton menu, ImageButton search, TextView artistText, TextView infoContainer) {
        super(component, root, flag);
        this.favoriteButton = favoriteButton;
        this.appBar = appBar;
        this.back = back;
        this.albumArt = albumArt;
        this.info = info;
        this.menu = menu;
        this.search = search;
        this.artistText = artistText;
        this.infoContainer = infoContainer;
    }

    public abstract void setAlbum(TrackItem album);

    public abstract void setMusicPlayer(MusicPlayerController musicPlayer);

    public abstract void setDuration(Integer duration);

    public abstract void setViewModel(AlbumViewModel viewModel);
}
