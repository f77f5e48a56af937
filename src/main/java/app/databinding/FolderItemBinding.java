package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.PlaylistItem;

/**
 * Base of the folder_item binding: one folder of the folders list with its song count. The row (container) and its menu button are
 * clickable.
 */
public abstract class FolderItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView folderInfo;
    public final TextView folderName;
    public final ImageButton itemMenu;

    public PlaylistItem folder;

    public FolderItemBinding(Object component, View root, int flag, LinearLayout container, TextView folderInfo, TextView folderName, ImageButton itemMenu) {
        super(component, root, flag);
        this.container = container;
        this.folderInfo = folderInfo;
        this.folderName = folderName;
        this.itemMenu = itemMenu;
    }

    public abstract void setFolder(PlaylistItem folder);
}
