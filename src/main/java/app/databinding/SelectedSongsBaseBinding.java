package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.SongsViewModel;

/**
 * Base of the select-songs screen binding: a title showing how many songs are selected, a clear
 * button, a select-all box and the song list.
 */
public abstract class SelectedSongsBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageButton clearButton;
    public final CheckBox selected;
    public final RecyclerView recyclerView;

    public SongsViewModel selectedModel;

    public SelectedSongsBaseBinding(Object component, View root, int flag, TextView titleView, ImageButton clearButton, CheckBox selected, RecyclerView recyclerView) {
        super(component, root, flag);
        this.titleView = titleView;
        this.clearButton = clearButton;
        this.selected = selected;
        this.recyclerView = recyclerView;
    }

    public abstract void setSelectedModel(SongsViewModel selectedModel);
}
