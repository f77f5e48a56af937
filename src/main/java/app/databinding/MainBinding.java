/*
 * Holds the views of the main screen and the SongDetailViewModel that its bottom controls read
 * from. A concrete subclass supplies the views through the constructor and implements
 * setViewModel, which is where redraws get scheduled. The base class itself only keeps references.
 * Because songDetailViewModel is a plain public field, writing to it directly skips the subclass's
 * dirty-bit bookkeeping, so callers should use setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.player.viewmodel.SongDetailViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Base of the main binding (the main activity): the library tabs in mainContainer, the
 * nav_host_fragment container the detail screens go into, and the bottom controls card showing
 * the loaded song.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final CardView bottomControls;
    public final TextView controlsArtist;
    public final ImageButton controlsPlay;
    public final TextView controlsTitle;
    public final ConstraintLayout mainContainer;
    public final FrameLayout navHostFragment;
    public final ViewPager pager;
    public final ImageButton searchButton;
    public final ImageButton settingsButton;
    public final TabLayout tabs;

    public SongDetailViewModel songDetailViewModel;

    /**
     * Each view arrives already looked up by the subclass. The flag is passed on to
     * ViewDataBinding as the number of observable local fields the subclass tracks.
     */
    public MainBinding(Object component, View root, int flag, CardView bottomControls, TextView controlsArtist, ImageButton controlsPlay, TextView controlsTitle, ConstraintLayout mainContainer, FrameLayout navHostFragment, ViewPager pager, ImageButton searchButton, ImageButton settingsButton, TabLayout tabs) {
        super(component, root, flag);
        this.bottomControls = bottomControls;
        this.controlsArtist = controlsArtist;
        this.controlsPlay = controlsPlay;
        this.controlsTitle = controlsTitle;
        this.mainContainer = mainContainer;
        this.navHostFragment = navHostFragment;
        this.pager = pager;
        this.searchButton = searchButton;
        this.settingsButton = settingsButton;
        this.tabs = tabs;
    }

    /**
     * Returns whatever was last stored, so it is null until a view model has been set.
     */
    public SongDetailViewModel getViewModel() {
        return songDetailViewModel;
    }

    public abstract void setViewModel(SongDetailViewModel viewModel);
}
