/*
 * Holds the songs list and the SongsViewModel that a concrete binding stores through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.SongsViewModel;

/**
 * Base of the fragment_song binding: the all-songs list.
 */
public abstract class FragmentSongBinding extends ViewDataBinding {
    public final RecyclerView list;

    /**
     * Read by getViewModel and written by the concrete binding's setter.
     */
    public SongsViewModel songsViewModel;

    public FragmentSongBinding(Object component, View root, int flag, RecyclerView list) {
        super(component, root, flag);
        this.list = list;
    }

    /**
     * Returns the stored model, null until one is set.
     */
    public SongsViewModel getViewModel() {
        return songsViewModel;
    }

    public abstract void setViewModel(SongsViewModel viewModel);
}
