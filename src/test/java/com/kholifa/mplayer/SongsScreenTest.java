/*
 * Checks the songs tab of a launched MainActivity against the five-song test library: its rows,
 * counts and row menu, playing from a tap, and the sort dialogs of the songs and artists tabs.
 * Playing is checked through the MediaPlaybackConnection returned by awaitPlaying. Sorting is
 * checked in two places: the value stored in QueuePreferences right after a dialog tap, and the
 * list order once the tab reloads. tapMenu paces its menu clicks with fake-clock idles from
 * NowPlayingScreenTest.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.artist.ui.ArtistFragment;
import app.artist.ui.SongsFragment;
import app.dialog.fragments.ActionListFragment;
import app.playback.MediaPlaybackConnection;
import app.playback.media.QueuePreferences;
import java.util.Arrays;
import org.junit.Test;

/** Jobs 4 and 5: the songs tab, and sorting songs and artists. */
public class SongsScreenTest extends AppTestBase {

    @Test
    public void songsTabListsPlaysAndHighlightsThePlayingRow() {
        MainActivity activity = launch();
        View songs = shown(activity, SongsFragment.class);
        // The rows load asynchronously, so the test waits for all five before reading them.
        await(() -> rowTexts(songs, R.id.list).size() == 5);
        assertNotNull(findText(songs, "5 songs"));
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie", "Delta", "Echo"), rowTexts(songs, R.id.list));
        View delta = row(songs, "Delta");
        assertNotNull(findText(delta, "Bob"));
        // The row's first child is an image view, and it must have a drawable set.
        assertNotNull(((ImageView) ((ViewGroup) delta).getChildAt(0)).getDrawable());
        // The row menu opened again keeps one watcher on the playlists it lists.
        delta.findViewById(R.id.item_menu).performClick();
        // Counts the observers on the playlists the menu lists after the first opening. The
        // opening for Echo below must leave the count the same.
        int watching = observers(menuPlaylists(activity, SongsFragment.class));
        tapMenu(row(songs, "Echo"));
        assertEquals(watching, observers(menuPlaylists(activity, SongsFragment.class)));

        tap(songs, "Charlie");
        MediaPlaybackConnection connection = awaitPlaying("Charlie");
        // The bottom controls come into view once a song plays.
        await(() -> activity.binding.bottomControls.getGlobalVisibleRect(new Rect()));
        // Tapping one row queues the whole tab: all 5 songs.
        assertEquals(5, connection.getMediaController().getQueue().size());
        await(() -> row(songs, "Charlie").findViewById(R.id.indicator).isActivated());
        assertFalse(row(songs, "Alpha").findViewById(R.id.indicator).isActivated());

        songs.findViewById(R.id.play_all_song).performClick();
        awaitPlaying("Alpha");
        songs.findViewById(R.id.shuffle_song).performClick();
        await(() -> connection.getMediaController().getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        // After shuffle starts, some song is playing, though the test does not know which one.
        awaitPlaying(null);
        assertEquals(5, connection.getMediaController().getQueue().size());

        // The list ends above the controls: the last row takes a tap where it shows.
        ((RecyclerView) songs.findViewById(R.id.list)).scrollToPosition(5);
        await(() -> findText(songs, "Echo") != null);
        touch(activity, row(songs, "Echo"));
        awaitPlaying("Echo");
    }

    /** Opens the row's menu, a user's tap after the last one. */
    static void tapMenu(View row) {
        // Lets 600 ms of clock pass so the click comes well after the previous tap, then 100 ms
        // more before the caller looks at the menu.
        NowPlayingScreenTest.idle(600);
        row.findViewById(R.id.item_menu).performClick();
        NowPlayingScreenTest.idle(100);
    }

    @Test
    public void sortDialogsOfferTheOrdersSaveTheChoiceAndResort() {
        MainActivity activity = launch();
        QueuePreferences preferences = koin(QueuePreferences.class);
        View songs = shown(activity, SongsFragment.class);
        await(() -> rowTexts(songs, R.id.list).size() == 5);

        songs.findViewById(R.id.sort_song).performClick();
        View dialog = shown(activity, ActionListFragment.class);
        // The dialog's background is a filled rounded rectangle (a shape with a hole gives no outline).
        android.graphics.drawable.Drawable background = dialog.findViewById(R.id.dialog_container).getBackground();
        // The outline is computed from the drawable's bounds, so the bounds are set first.
        background.setBounds(0, 0, 300, 200);
        android.graphics.Outline outline = new android.graphics.Outline();
        background.getOutline(outline);
        assertFalse(outline.isEmpty());
        for (String order : new String[] {"A to Z", "Z to A", "Album", "Artist", "Duration", "Year", "Last added"}) {
            assertNotNull(order, findText(dialog, order));
        }
        // The options' rows share the grandparent of the "A to Z" text, which must have exactly
        // the 7 orders.
        assertEquals(7, ((ViewGroup) findText(dialog, "A to Z").getParent().getParent()).getChildCount());
        tap(dialog, "Z to A");
        // "Z to A" is stored as the sort string "title DESC", and the list reverses.
        assertEquals("title DESC", preferences.getSongSort());
        await(() -> rowTexts(songs, R.id.list).equals(Arrays.asList("Echo", "Delta", "Charlie", "Bravo", "Alpha")));
        songs.findViewById(R.id.sort_song).performClick();
        tap(shown(activity, ActionListFragment.class), "Duration");
        // The durations are Alpha 3 s, Bravo 1 s, Charlie 2 s, Delta 4 s and Echo 1 s, so Delta
        // first means the longest song comes first.
        await(() -> rowTexts(songs, R.id.list).get(0).equals("Delta"));
        songs.findViewById(R.id.sort_song).performClick();
        tap(shown(activity, ActionListFragment.class), "Year");
        assertEquals("year", preferences.getSongSort());
        // Delta and Echo (1999) come before the 2001 songs. They tie on year, so only the set of
        // the first two rows is checked.
        await(() -> rowTexts(songs, R.id.list).subList(0, 2).containsAll(Arrays.asList("Delta", "Echo")));

        // Finds the "Artists" tab by its text anywhere in the window.
        tap(activity.getWindow().getDecorView(), "Artists");
        View artists = shown(activity, ArtistFragment.class);
        await(() -> findText(artists, "2 artists") != null);
        assertEquals(Arrays.asList("Ann", "Bob"), rowTexts(artists, R.id.recycler_view));
        artists.findViewById(R.id.sort_button).performClick();
        dialog = shown(activity, ActionListFragment.class);
        for (String order : new String[] {"A to Z", "Z to A", "Song count", "Album count"}) {
            assertNotNull(order, findText(dialog, order));
        }
        assertEquals(4, ((ViewGroup) findText(dialog, "A to Z").getParent().getParent()).getChildCount());
        tap(dialog, "Z to A");
        assertEquals("artist DESC", preferences.getArtistSortOrder());
        // Sorting the artists leaves the stored song order as it was.
        assertEquals("year", preferences.getSongSort());
        await(() -> rowTexts(artists, R.id.recycler_view).equals(Arrays.asList("Bob", "Ann")));
    }
}
