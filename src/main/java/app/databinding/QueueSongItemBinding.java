/*
 * Holds the views of a song row, plus the song and the player view model that the row is shown
 * for. The constructor keeps rootLayout and container as one and the same view, and it looks up
 * dragHandle itself rather than receiving it. Storing the song or the view model and scheduling a
 * redraw is left to subclasses through setSong and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Song;
import app.player.viewmodel.SongDetailViewModel;

import com.kholifa.mplayer.R;
import com.kholifa.mplayer.ui.widgets.MusicVisualizer;

/**
 * Base of the song row bindings (song_item and queue_song_item). The row's root is the
 * container the adapters listen to; only the queue row has a drag handle, so dragHandle is null
 * in a song_item row.
 */
public abstract class QueueSongItemBinding extends ViewDataBinding {
    public final TextView albumText;
    public final TextView artistText;
    public final RelativeLayout rootLayout;
    public final RelativeLayout container;
    public final ImageView artImage;
    public final ImageButton itemMenu;
    public final LinearLayout listViewTextContainer;
    public final ImageButton selected;
    public final TextView titleText;
    public final MusicVisualizer visualizer;
    public final View dragHandle;

    public Song song;
    public SongDetailViewModel player;

    public QueueSongItemBinding(Object component, View root, int flag, TextView albumText, TextView artistText, RelativeLayout rootLayout, ImageView artImage, ImageButton itemMenu, LinearLayout listViewTextContainer, ImageButton selected, TextView titleText, MusicVisualizer visualizer) {
        super(component, root, flag);
        this.albumText = albumText;
        this.artistText = artistText;
        this.rootLayout = rootLayout;
        // Both names point at one RelativeLayout, so a listener set on container acts on the whole
        // row root.
        this.container = rootLayout;
        this.artImage = artImage;
        this.itemMenu = itemMenu;
        this.listViewTextContainer = listViewTextContainer;
        this.selected = selected;
        this.titleText = titleText;
        this.visualizer = visualizer;
        // findViewById searches the root's tree and returns null when no drag_handle view exists
        // there, so any layout without that id leaves the field null, not only song_item.
        this.dragHandle = root.findViewById(R.id.drag_handle);
    }

    public abstract void setSong(Song song);

    public abstract void setViewModel(SongDetailViewModel viewModel);
}
