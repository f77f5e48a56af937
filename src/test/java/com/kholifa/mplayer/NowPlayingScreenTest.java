/*
 * Robolectric tests that start a song from the songs tab, open the now-playing screen through the
 * bottom controls and check that screen against what the service reports through
 * MediaControllerCompat. Each test calls playFromSongsTab before openNowPlaying, because the
 * bottom controls stay hidden until something plays. idle moves the main looper's clock, and the
 * tests rely on that clock to move playback on as well. The static helpers here (playFromSongsTab,
 * openNowPlaying, controller, repeatOne, title, idle) are also imported by QueueSheetTest, so
 * changes to them reach both test classes.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.artist.ui.SongDetailFragment;
import app.artist.ui.SongsFragment;
import app.databinding.FragmentSongDetailBinding;
import app.player.viewmodel.MusicPlayerController;
import java.time.Duration;
import org.junit.Test;

/** The now-playing screen and the bottom controls that open it. */
public class NowPlayingScreenTest extends AppTestBase {
    @Test
    public void bottomControlsOpenNowPlayingOnThePlayingSongAndItsTimeAdvances() {
        MainActivity activity = launch();
        View controls = activity.binding.bottomControls;
        // Before any song plays the bottom controls are GONE.
        assertEquals(View.GONE, controls.getVisibility());
        playFromSongsTab(activity, "Delta");
        // 400 ms lets the controls' show animation finish, so their scale has reached 1 when it is
        // checked.
        idle(400);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(1f, controls.getScaleX(), 0.01f);
        assertEquals("Delta", activity.binding.controlsTitle.getText().toString());

        FragmentSongDetailBinding screen = openNowPlaying(activity);
        // Opening the screen scales the bottom controls down to 0 rather than hiding them.
        assertEquals(0f, controls.getScaleX(), 0.01f);
        assertEquals(activity.getWindow().getDecorView().getHeight(), screen.getRoot().getHeight());
        assertEquals(5, screen.songItemsPager.getAdapter().getItemCount());
        // Delta is the fourth of the five library songs, so the pager sits on index 3.
        assertEquals(3, screen.songItemsPager.getCurrentItem());
        View page = screen.songItemsPager.getLayoutManager().findViewByPosition(3);
        assertTrue(screen.songItemsPager.getHeight() > 0);
        // getGlobalVisibleRect is true only if part of the title is actually on screen, not merely
        // laid out.
        assertTrue(findText(page, "Delta").getGlobalVisibleRect(new Rect()));
        assertNotNull(findText(page, "Bob"));
        // The screen shows the format in upper case; OutsideFileTest shows the TrackFormat fields
        // themselves are lower case.
        assertEquals("WAV 64KBPS 8.0KHZ", screen.extraInfoText.getText().toString());
        // The song's place in the queue, out of the TrackFormat JSON the service sends.
        assertEquals("4/5", screen.extraInfoLabel.getText().toString());

        TextView elapsed = screen.currentPositionText;
        TextView remaining = screen.remainingTimeText;
        // Both time texts are empty until the first position update arrives, so seconds() could
        // not parse them yet.
        await(() -> elapsed.getText().length() > 0 && remaining.getText().length() > 0);
        int elapsedBefore = seconds(elapsed);
        int remainingBefore = seconds(remaining);
        // One second of looper time moves playback on: elapsed goes up and the remaining time,
        // shown with a leading "-", goes down.
        idle(1000);
        await(() -> seconds(elapsed) > elapsedBefore && seconds(remaining) < remainingBefore);
        assertTrue(screen.mediaImageSeekbar.getProgress() > 0);

        screen.back.performClick();
        idle(400);
        // Leaving the screen scales the bottom controls back to full size.
        assertEquals(1f, controls.getScaleX(), 0.01f);
    }

    @Test
    public void transportButtonsActOnTheServiceAndShowItsState() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Alpha");
        FragmentSongDetailBinding screen = openNowPlaying(activity);
        MediaControllerCompat c = controller();
        // Set so the short test song cannot run out and change title while the buttons are being
        // checked.
        repeatOne(c);

        // Alpha is playing, so the first click pauses it and the button switches to the play icon;
        // the second click reverses both.
        screen.playButton.performClick();
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED && icon(screen.playButton) == R.drawable.ic_play);
        screen.playButton.performClick();
        await(() -> state(c) == PlaybackStateCompat.STATE_PLAYING && icon(screen.playButton) == R.drawable.ic_pause);

        screen.nextBtn.performClick();
        // Bravo is index 1 in the queue, and the pager follows the service to it.
        await(() -> "Bravo".equals(title(c)) && screen.songItemsPager.getCurrentItem() == 1);
        screen.previousBtn.performClick();
        await(() -> "Alpha".equals(title(c)));

        screen.shuffleButton.performClick();
        await(() -> c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL
                && icon(screen.shuffleButton) == R.drawable.ic_shuffle_all);
        // Repeat is ONE at this point; it is reset to NONE so that one click on the button is
        // expected to land on ALL.
        c.getTransportControls().setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_NONE);
        screen.repeatButton.performClick();
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ALL
                && icon(screen.repeatButton) == R.drawable.ic_repeat_all);

        // The favourite button toggles: the filled icon after one click, the border icon after the
        // next.
        screen.favouriteButton.performClick();
        await(() -> icon(screen.favouriteButton) == R.drawable.ic_favorite);
        screen.favouriteButton.performClick();
        await(() -> icon(screen.favouriteButton) == R.drawable.ic_favorite_border);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w760dp-h360dp-land-xhdpi")
    public void landscapeButtonsShowWholeAndAct() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Alpha");
        FragmentSongDetailBinding screen = openNowPlaying(activity);
        await(() -> "Alpha".equals(screen.songTitle.getText().toString()));
        assertEquals("Blue", screen.albumName.getText().toString());
        for (View button : new View[] {screen.shuffleButton, screen.previousBtn, screen.playButton, screen.nextBtn,
                screen.repeatButton, screen.favouriteButton}) {
            Rect shown = new Rect();
            // The visible width must equal the full width, so no button is cut off at a screen
            // edge.
            assertTrue(button.getGlobalVisibleRect(shown) && shown.width() == button.getWidth());
        }
        MediaControllerCompat c = controller();
        repeatOne(c);
        // These buttons are driven through touch with the activity rather than with performClick.
        touch(activity, screen.shuffleButton);
        await(() -> c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        touch(activity, screen.favouriteButton);
        await(() -> icon(screen.favouriteButton) == R.drawable.ic_favorite);
    }

    @Test
    public void draggingTheWaveformSeeks() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Delta");
        FragmentSongDetailBinding screen = openNowPlaying(activity);
        View wave = screen.mediaImageSeekbar;
        assertTrue(wave.getWidth() > 0);
        // x is 75 % of the waveform's width; the drag goes down at 25 %, moves to 37.5 % and lifts
        // at 75 %, so only the release point should decide the seek.
        float x = wave.getWidth() * 0.75f;
        long now = SystemClock.uptimeMillis();
        // Taken from elapsedRealtime because PlaybackStateCompat.getLastPositionUpdateTime uses
        // that clock, which the seek check below compares against.
        long dragged = SystemClock.elapsedRealtime();
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x / 3, 5, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x / 2, 5, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        MediaControllerCompat c = controller();
        idle(100);
        // The position the service reports, taken back to the moment of the drag: 75 % of 4 s.
        await(() -> Math.abs(c.getPlaybackState().getPosition() - 3000
                - (c.getPlaybackState().getLastPositionUpdateTime() - dragged)) < 20);
        // A 3000 ms position is shown as whole seconds, "00:03".
        await(() -> "00:03".equals(screen.currentPositionText.getText().toString()));
    }

    @Test
    public void settlingThePagerOnAnotherSongPlaysIt() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Alpha");
        // The test songs last seconds and the test clock runs on with each animation frame:
        // a song that ends repeats instead of moving the queue on.
        repeatOne(controller());
        // With this transformer, pages other than the selected one are drawn dimmed while the
        // pager scrolls; the alpha check at the end relies on it.
        koin(app.playback.media.QueuePreferences.class).setItemTransformerTag("depth_page_transformer");
        FragmentSongDetailBinding screen = openNowPlaying(activity);
        // As a user would, swipe once the screen shows the queue with the playing song selected.
        app.search.adapter.SongDetailAdapter pages = (app.search.adapter.SongDetailAdapter) screen.songItemsPager.getAdapter();
        // Alpha is queue index 0, so the adapter must have marked page 0 as selected before the
        // swipe.
        await(() -> pages.getItemCount() == 5 && pages.selectedPosition == 0);
        // Page 2 is Charlie.
        screen.songItemsPager.smoothScrollToPosition(2);
        // Idles 50 ms at a time, at most 20 times (1 s), until the service switches to Charlie;
        // the await after it then also requires PLAYING.
        for (int i = 0; i < 20 && !"Charlie".equals(title(controller())); i++) {
            idle(50);
        }
        await(() -> "Charlie".equals(title(controller())) && state(controller()) == PlaybackStateCompat.STATE_PLAYING);
        // The page that came in from the right, dimmed on its way, shows whole once settled.
        await(() -> screen.songItemsPager.getCurrentItem() == 2);
        // Once settled, the incoming page must be fully opaque and no longer dimmed.
        assertEquals(1f, screen.songItemsPager.getLayoutManager().findViewByPosition(2).getAlpha(), 0.001f);
    }

    /** Taps the song's row in the songs tab and waits until it plays. */
    static void playFromSongsTab(MainActivity activity, String title) {
        View songs = shown(activity, SongsFragment.class);
        await(() -> findText(songs, title) != null);
        // Tapping the row starts playback through the app, as a user would.
        row(songs, title).performClick();
        awaitPlaying(title);
        // Waits for the view model's song info, which the bottom controls show, as well as for the
        // service to play.
        await(() -> activity.binding.getViewModel().songInfo.getValue() != null);
    }

    /**
     * Robolectric moves its clock a frame (15 ms) for each frame an animation asks for, so a page
     * scroll can outlast a 1-2 s song; with repeat-one a song that runs out plays again instead of the next.
     */
    static void repeatOne(MediaControllerCompat c) {
        c.getTransportControls().setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ONE);
    }

    static FragmentSongDetailBinding openNowPlaying(MainActivity activity) {
        // The click navigates to the now-playing screen; 400 ms lets the fragment transaction and
        // its transition run.
        activity.binding.bottomControls.performClick();
        idle(400);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The message names whatever fragment the nav host shows instead.
        assertTrue(String.valueOf(shown), shown instanceof SongDetailFragment);
        return ((SongDetailFragment) shown).getBinding();
    }

    static MediaControllerCompat controller() {
        // The controller comes from the Koin instance and is null until its browser connects,
        // which is why state and title accept null.
        return koin(MusicPlayerController.class).getMediaController();
    }

    static int state(MediaControllerCompat c) {
        // -1 when there is no controller or no state yet; it matches no STATE_ constant, so a wait
        // on a real state keeps waiting.
        return c == null || c.getPlaybackState() == null ? -1 : c.getPlaybackState().getState();
    }

    static String title(MediaControllerCompat c) {
        MediaMetadataCompat m = c == null ? null : c.getMetadata();
        return m == null ? null : m.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    static int icon(ImageView view) {
        // Robolectric's shadow records the resource id a drawable was inflated from, so the icon
        // can be compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** "00:03" or "-00:03" as 3. */
    static int seconds(TextView text) {
        // The leading "-" of the remaining time is dropped and minutes are turned into seconds,
        // e.g. "-01:05" gives 1 * 60 + 5 = 65.
        String[] parts = text.getText().toString().replace("-", "").split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    static void idle(long millis) {
        // Moves the main looper's clock by the given time and runs every task that falls due along
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
