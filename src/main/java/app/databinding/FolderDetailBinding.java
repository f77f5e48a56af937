/*
 * Holds the folder detail views and three values: the folder, the player controller and the
 * fragment that handles clicks. A concrete binding fills the views through the constructor and the
 * values through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.ui.FolderDetailFragment;
import app.model.PlaylistItem;
import app.player.viewmodel.MusicPlayerController;

/**
 * Base of the fragment_folder_detail binding: the folder's name, song count and favourite button
 * above its songs.
 */
public abstract class FolderDetailBinding extends ViewDataBinding {
    public final ImageButton favoriteButton;
    public final TextView folderInfo;
    public final TextView folderTitle;
    public final RecyclerView list;

    public PlaylistItem folder;
    public MusicPlayerController controller;
    /**
     * Only held here; its type ties this binding to FolderDetailFragment.
     */
    public FolderDetailFragment clickHandler;

    /**
     * folderInfo and folderTitle are both TextViews, so their order here must match what the
     * concrete binding passes.
     */
    public FolderDetailBinding(Object component, View root, int flag, ImageButton favoriteButton, TextView folderInfo, TextView folderTitle, RecyclerView list) {
        super(component, root, flag);
        this.favoriteButton = favoriteButton;
        this.folderInfo = folderInfo;
        this.folderTitle = folderTitle;
        this.list = list;
    }

    public abstract void setFolder(PlaylistItem folder);

    public abstract void setController(MusicPlayerController controller);

    public abstract void setClickHandler(FolderDetailFragment clickHandler);
}
