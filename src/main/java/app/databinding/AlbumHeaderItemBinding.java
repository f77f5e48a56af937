package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the album_item_header binding: the album count and the sort button above the grid.
 */
public abstract class AlbumHeaderItemBinding extends ViewDataBinding {
    public final TextView countText;
    public final ImageButton sortButton;

    public int size;

    public AlbumHeaderItemBinding(Object component, View root, int flag, TextView countText, ImageButton sortButton) {
        super(component, root, flag);
        this.countText = countText;
        this.sortButton = sortButton;
    }

    public abstract void setSize(int size);
}
