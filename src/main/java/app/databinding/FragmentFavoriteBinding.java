/*
 * Holds the favourites grid, its header block and a text view, plus the favourites view model that
 * a concrete binding stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.FavoriteViewModel;

/**
 * Base of the fragment_favorite binding: the favourites grid and the block shown while there
 * are no favourites.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * Public and null until setViewModel or a direct write stores one.
     */
    public FavoriteViewModel viewModel;

    /**
     * headerLayout, recyclerView and textView must come in this order from the concrete binding.
     */
    public FragmentFavoriteBinding(Object component, View root, int flag, LinearLayout headerLayout, RecyclerView recyclerView, TextView textView) {
        super(component, root, flag);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public abstract void setViewModel(FavoriteViewModel viewModel);
}
