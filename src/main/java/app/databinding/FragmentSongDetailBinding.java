/*
 * Holds the views of the now-playing screen and two view models, a song-detail model and a
 * settings model. A concrete binding for each configuration passes its views to the constructor,
 * which stores them in the same order, and sets the models through the two abstract setters.
 * getViewModel reads only the song-detail model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.viewmodel.SettingsViewModel;
import app.player.viewmodel.SongDetailViewModel;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import rm.com.audiowave.AudioWaveView;

/**
 * Base of the fragment_song_detail binding (the now-playing screen). The layout has two
 * configurations, PlayerBinding (portrait) and NowPlayingBinding (landscape); a view missing
 * from a configuration is null.
 */
public abstract class FragmentSongDetailBinding extends ViewDataBinding {
    public final TextView songTitleText;
    public final ImageButton favouriteButton;
    public final TextView songTitle;
    public final ImageButton back;
    /**
     * Three ConstraintLayouts are held, btnContainer, constraintLayout and toolbar; only their
     * field names tell them apart.
     */
    public final ConstraintLayout btnContainer;
    public final ConstraintLayout constraintLayout;
    public final TextView currentPositionText;
    public final TextView extraInfoText;
    public final LinearLayout descriptionContainer;
    public final TextView extraInfoLabel;
    public final LinearLayout extraInfoContainer;
    /**
     * Typed as plain View, so code using it can rely only on View methods.
     */
    public final View showArtwork;
    public final TextView lyrics;
    public final LinearLayout lyricsContainer;
    public final ImageButton showQueue;
    public final ImageButton nextBtn;
    public final ImageButton playButton;
    public final LinearLayout playContainer;
    public final ImageButton previousBtn;
    public final ImageButton repeatButton;
    /**
     * Typed as an AudioWaveView, not a platform SeekBar.
     */
    public final AudioWaveView mediaImageSeekbar;
    public final ImageButton sharedSong;
    public final ImageButton shuffleButton;
    public final DiscreteScrollView songItemsPager;
    public final TextView albumName;
    public final TextView remainingTimeText;
    public final ConstraintLayout toolbar;
    public final View navBarSpacer;

    /**
     * Both models are public and start as null until set.
     */
    public SongDetailViewModel songDetailViewModel;
    public SettingsViewModel settingsViewModel;

    /**
     * Takes 28 views by position, among them nine ImageButtons and eight TextViews, so a swapped
     * pair of the same type compiles and wires the wrong view; each concrete configuration must
     * pass them in exactly this order.
     */
    public FragmentSongDetailBinding(Object component, View root, int flag, TextView songTitleText, ImageButton favouriteButton, TextView songTitle, ImageButton back, ConstraintLayout btnContainer, ConstraintLayout constraintLayout, TextView currentPositionText, TextView extraInfoText, LinearLayout descriptionContainer, TextView extraInfoLabel, LinearLayout extraInfoContainer, View showArtwork, TextView lyrics, LinearLayout lyricsContainer, ImageButton showQueue, ImageButton nextBtn, ImageButton playButton, LinearLayout playContainer, ImageButton previousBtn, ImageButton repeatButton, AudioWaveView mediaImageSeekbar, ImageButton sharedSong, ImageButton shuffleButton, DiscreteScrollView songItemsPager, TextView albumName, TextView remainingTimeText, ConstraintLayout toolbar, View navBarSpacer) {
        // flag is the number of observed local fields the base class reserves; the concrete
        // binding chooses it.
        super(component, root, flag);
        this.songTitleText = songTitleText;
        this.favouriteButton = favouriteButton;
        this.songTitle = songTitle;
        this.back = back;
        this.btnContainer = btnContainer;
        this.constraintLayout = constraintLayout;
        this.currentPositionText = currentPositionText;
        this.extraInfoText = extraInfoText;
        this.descriptionContainer = descriptionContainer;
        this.extraInfoLabel = extraInfoLabel;
        this.extraInfoContainer = extraInfoContainer;
        this.showArtwork = showArtwork;
        this.lyrics = lyrics;
        this.lyricsContainer = lyricsContainer;
        this.showQueue = showQueue;
        this.nextBtn = nextBtn;
        this.playButton = playButton;
        this.playContainer = playContainer;
        this.previousBtn = previousBtn;
        this.repeatButton = repeatButton;
        this.mediaImageSeekbar = mediaImageSeekbar;
        this.sharedSong = sharedSong;
        this.shuffleButton = shuffleButton;
        this.songItemsPager = songItemsPager;
        this.albumName = albumName;
        this.remainingTimeText = remainingTimeText;
        this.toolbar = toolbar;
        this.navBarSpacer = navBarSpacer;
    }

    /**
     * Returns songDetailViewModel only; the settings model has no getter here and is read from its
     * public field.
     */
    public SongDetailViewModel getViewModel() {
        return songDetailViewModel;
    }

    public abstract void setViewModel(SongDetailViewModel viewModel);

    public abstract void setSettingsViewModel(SettingsViewModel settingsViewModel);
}
