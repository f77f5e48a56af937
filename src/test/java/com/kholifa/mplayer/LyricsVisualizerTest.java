/*
 * Plays songs from the Songs tab of a launched MainActivity and checks two views that follow
 * playback. One is the lyrics text on the now-playing screen. The other is the visualizer bars in
 * the playing song's row, which must redraw while the song plays and stop once it is paused.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.NowPlayingScreenTest.controller;
import static com.kholifa.mplayer.NowPlayingScreenTest.idle;
import static com.kholifa.mplayer.NowPlayingScreenTest.openNowPlaying;
import static com.kholifa.mplayer.NowPlayingScreenTest.playFromSongsTab;
import static com.kholifa.mplayer.NowPlayingScreenTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;
import app.artist.ui.SongsFragment;
import app.databinding.FragmentSongDetailBinding;
import org.junit.Test;

/** The lyrics on the now-playing screen and the playing row's visualizer. */
public class LyricsVisualizerTest extends AppTestBase {

    @Test
    public void lyricsOfThePlayingSongOrTheNoLyricsText() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Alpha");
        FragmentSongDetailBinding screen = openNowPlaying(activity);
        TextView lyrics = screen.lyricsContainer.findViewById(R.id.lyrics_text);
        // Alpha's lyrics read "la la alpha"; the next song has none, so the no_lyrics string is
        // shown in their place.
        await(() -> "la la alpha".contentEquals(lyrics.getText()));

        screen.nextBtn.performClick();
        String none = activity.getString(R.string.no_lyrics);
        await(() -> none.contentEquals(lyrics.getText()));
    }

    @Test
    public void playingRowsBarsMoveWhilePlayingAndStopWhenPaused() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Charlie");
        await(() -> bars(activity, "Charlie").getVisibility() == View.VISIBLE);
        // Only the playing row shows its bars, and Alpha's row has them gone.
        assertEquals(View.GONE, bars(activity, "Alpha").getVisibility());
        // Clearing the invalidated flag and then idling shows whether the bars redrew in that
        // time.
        shadowOf(bars(activity, "Charlie")).clearWasInvalidated();
        idle(250);
        assertTrue(shadowOf(bars(activity, "Charlie")).wasInvalidated());

        activity.binding.controlsPlay.performClick();
        await(() -> state(controller()) == PlaybackStateCompat.STATE_PAUSED);
        // After the pause, idling first lets any frame already scheduled run before the flag is
        // cleared; the idle after that must bring no redraw.
        idle(250);
        shadowOf(bars(activity, "Charlie")).clearWasInvalidated();
        idle(500);
        assertFalse(shadowOf(bars(activity, "Charlie")).wasInvalidated());
    }

    /**
     * Finds the visualizer inside the Songs list row with the given title.
     */
    private static View bars(MainActivity activity, String title) {
        return row(shown(activity, SongsFragment.class), title).findViewById(R.id.visualizer);
    }
}
