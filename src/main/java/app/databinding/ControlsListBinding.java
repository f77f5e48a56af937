/*
 * Abstract data binding base for a player-controls layout. It holds the previous, play and next
 * buttons, a container and a RecyclerView, all passed in by a subclass. It leaves setSongs and
 * setViewModel to that subclass, which fills the songsModel and viewModel fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SongItem;
import app.player.viewmodel.FavoriteViewModel;

public abstract class ControlsListBinding extends ViewDataBinding {
    public final ImageButton prevButton;
    public final LinearLayout container;
    public final RecyclerView recycler;
    public final ImageButton playButton;
    public final ImageButton nextButton;

    public SongItem songsModel;
    public FavoriteViewModel viewModel;

    public ControlsListBinding(Object component, View root, int flag, ImageButton prevButton, LinearLayout container, RecyclerView recycler, ImageButton playButton, ImageButton nextButton) {
        // flag goes to ViewDataBinding as the number of observed local fields.
        super(component, root, flag);
        this.prevButton = prevButton;
        this.container = container;
        this.recycler = recycler;
        this.playButton = playButton;
        this.nextButton = nextButton;
    }

    public abstract void setSongs(SongItem songsModel);

    public abstract void setViewModel(FavoriteViewModel viewModel);

}
