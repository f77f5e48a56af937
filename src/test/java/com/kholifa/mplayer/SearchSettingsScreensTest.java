/*
 * Drives the search and settings screens of a launched MainActivity over the five-song test
 * library. Search results are a RecyclerView with one row per section (songs, albums, artists),
 * and each row holds its own list, reached through section(). The search test types queries,
 * checks the matches and counts, opens an artist and an album and comes back, then plays a song
 * and checks the highlight and the LiveData observer count. The settings test flips switches and
 * picks options in ActionListFragment dialogs, checks QueuePreferences after each one, and reopens
 * the screen to see the choices shown again.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.artist.ui.AlbumDetailFragment;
import app.artist.ui.ArtistDetailFragment;
import app.artist.ui.SearchFragment;
import app.artist.ui.SettingsFragment;
import app.dialog.fragments.ActionListFragment;
import app.playback.media.QueuePreferences;
import java.util.Arrays;
import org.junit.Test;

/** Jobs 12 and 13: search, and the settings. */
public class SearchSettingsScreensTest extends AppTestBase {

    @Test
    public void searchShowsSongsAlbumsArtistsWithCountsAndOpensThem() {
        MainActivity activity = launch();
        activity.findViewById(R.id.search_button).performClick();
        View search = shown(activity, SearchFragment.class);
        ((EditText) search.findViewById(R.id.search_text)).setText("b");
        RecyclerView results = search.findViewById(R.id.list);
        await(() -> findText(section(results, 0), "Bravo") != null && findText(section(results, 1), "Blue") != null);
        assertNotNull(findText(section(results, 0), "1 song"));
        assertNull(findText(section(results, 0), "Alpha"));
        assertNotNull(findText(section(results, 1), "1 album"));
        // The artists section may not be laid out until it is scrolled into view. Until then
        // section() returns null and the wait keeps polling.
        results.scrollToPosition(2);
        await(() -> findText(section(results, 2), "Bob") != null);
        assertNotNull(findText(section(results, 2), "1 artist"));

        tap(section(results, 2), "Bob");
        await(() -> findText(shown(activity, ArtistDetailFragment.class), "Red") != null);
        activity.onBackPressed();
        // The list is looked up again after going back, because the view shown now need not be the
        // one held before.
        RecyclerView again = shown(activity, SearchFragment.class).findViewById(R.id.list);
        await(() -> findText(section(again, 1), "Blue") != null);
        tap(section(again, 1), "Blue");
        // Album Blue lists its songs by track number: Alpha is track 1, Bravo 2, Charlie 3.
        await(() -> rowTexts(shown(activity, AlbumDetailFragment.class), R.id.list).equals(Arrays.asList("Alpha", "Bravo", "Charlie")));
        activity.onBackPressed();
        RecyclerView last = shown(activity, SearchFragment.class).findViewById(R.id.list);
        // Scrolls back so that the songs section is laid out again before it is tapped.
        last.scrollToPosition(0);
        await(() -> findText(section(last, 0), "Bravo") != null);
        tap(section(last, 0), "Bravo");
        awaitPlaying("Bravo");
        // The results have no header row: the playing song's own row is highlighted.
        await(() -> row(section(last, 0), "Bravo").findViewById(R.id.indicator).isActivated());
        // Reaches through the songs section's binding to its adapter's view model and counts the
        // observers on songInfo before the query changes.
        app.databinding.ListContentBinding songRows = androidx.databinding.DataBindingUtil.getBinding(section(last, 0));
        app.player.viewmodel.SongDetailViewModel rows =
                ((app.search.adapter.SongListAdapter) songRows.recyclerView.getAdapter()).getViewModel();
        int watching = observers(rows.songInfo);
        // "Alpha" starts with "a" and has another "a" inside: it is listed once.
        ((EditText) shown(activity, SearchFragment.class).findViewById(R.id.search_text)).setText("a");
        // "a" is in Alpha, Bravo, Charlie and Delta but not in Echo. Alpha counts once despite its
        // second "a", which gives "4 songs".
        await(() -> findText(section(last, 0), "4 songs") != null);
        // New results keep the rows' watchers on the playing song as they were.
        assertEquals(watching, observers(rows.songInfo));
    }

    /** The songs (0), albums (1) or artists (2) part of the results, once shown. */
    private static View section(RecyclerView results, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // callers poll on that null.
        RecyclerView.ViewHolder holder = results.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        // Taken from Koin before launch, so it is the same QueuePreferences instance the settings
        // screen writes to.
        QueuePreferences preferences = koin(QueuePreferences.class);
        MainActivity activity = launch();
        activity.findViewById(R.id.settings_button).performClick();
        View settings = shown(activity, SettingsFragment.class);
        // The switch is child 1 of each setting's container, and the test relies on that position.
        CompoundButton extraInfo = (CompoundButton) ((ViewGroup) settings.findViewById(R.id.extra_info_container)).getChildAt(1);
        CompoundButton extraActions = (CompoundButton) ((ViewGroup) settings.findViewById(R.id.extra_actions_container)).getChildAt(1);
        // Off before the first click, so the click below is what turns it on.
        assertFalse(extraInfo.isChecked());
        extraInfo.performClick();
        assertTrue(preferences.isExtraInfoEnabled());
        extraActions.performClick();
        // Read straight from the SharedPreferences by its key, because the test calls no getter
        // for this setting.
        assertTrue(preferences.preferences.getBoolean(QueuePreferences.EXTRA_ACTION_KEY, false));
        await(() -> findText(settings, "10 seconds") != null);
        tap(settings, "Forward / rewind time");
        tap(shown(activity, ActionListFragment.class), "30 seconds");
        // The "30 seconds" choice is stored in milliseconds, as 30000.
        assertEquals(30000, preferences.getForwardRewindTime());
        await(() -> findText(settings, "30 seconds") != null);
        tap(settings, "Page animation");
        tap(shown(activity, ActionListFragment.class), "Cube");
        // The dialog shows "Cube" but stores the tag "cube_transformer".
        assertEquals("cube_transformer", preferences.getItemTransformerTag());
        assertNotNull(findText(settings, "Cube"));

        activity.onBackPressed();
        // A fresh settings screen can show these values only by reading them back from the
        // preferences.
        activity.findViewById(R.id.settings_button).performClick();
        View again = shown(activity, SettingsFragment.class);
        await(() -> findText(again, "30 seconds") != null);
        assertTrue(((CompoundButton) ((ViewGroup) again.findViewById(R.id.extra_info_container)).getChildAt(1)).isChecked());
        assertTrue(((CompoundButton) ((ViewGroup) again.findViewById(R.id.extra_actions_container)).getChildAt(1)).isChecked());
        assertNotNull(findText(again, "Cube"));
    }
}
