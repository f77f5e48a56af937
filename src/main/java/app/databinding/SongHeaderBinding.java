package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the song_item_header binding: the song count with the play-all, shuffle and sort
 * buttons above a song list.
 */
public abstract class SongHeaderBinding extends ViewDataBinding {
    public final TextView countText;
    public final ImageButton playAllButton;
    public final ImageButton shuffleButton;
    public final ImageButton sortButton;

    public int songCount;

    public SongHeaderBinding(Object component, View root, int flag, TextView countText, ImageButton playAllButton, ImageButton shuffleButton, ImageButton sortButton) {
        super(component, root, flag);
        this.countText = countText;
        this.playAllButton = playAllButton;
        this.shuffleButton = shuffleButton;
        this.sortButton = sortButton;
    }

    public abstract void setSongCount(int songCount);
}
