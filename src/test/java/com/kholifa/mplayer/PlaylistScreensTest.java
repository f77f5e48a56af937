/*
 * A single UI test that goes through the whole playlist flow: it names a new playlist and picks
 * its songs, then adds a song from an album's row menu reached through search. It goes back to the
 * playlists tab to check the count, then opens the playlist and plays from it. Screens are found
 * with AppTestBase's shown and tap. The row's PowerMenu belongs to the album fragment rather than
 * to any view, so the helper fragment finds that fragment among the activity's fragments.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import app.artist.ui.AlbumDetailFragment;
import app.artist.ui.PlaylistDetailFragment;
import app.artist.ui.PlaylistsFragment;
import app.artist.ui.SelectSongsFragment;
import app.artist.ui.SearchFragment;
import app.dialog.fragments.InputFragment;
import app.player.nav.BaseListFragment;
import app.playback.MediaPlaybackConnection;
import java.util.Arrays;
import org.junit.Test;

/** a new playlist (name, then songs), a song added from an album's row menu, the playlist opened and played. */
public class PlaylistScreensTest extends AppTestBase {

    @Test
    public void newPlaylistGetsNameAndSongsRowMenuAppendsAndItPlays() {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        // Taps the element with that text anywhere in the window, here the tab.
        tap(root, "Playlists");
        tap(shown(activity, PlaylistsFragment.class), "New playlist");
        View input = shown(activity, InputFragment.class);
        ((EditText) input.findViewById(R.id.text)).setText("Road trip");
        // Confirming the name opens the screen where the playlist's songs are picked.
        input.findViewById(R.id.ok).performClick();
        View select = shown(activity, SelectSongsFragment.class);
        tap(select, "Alpha");
        tap(select, "Charlie");
        tap(select, "Done");
        // The confirmation is looked for in the whole window, not in one fragment.
        await(() -> findText(root, "Playlist created") != null);
        View playlists = shown(activity, PlaylistsFragment.class);
        // The row shows the name and a count of the two songs picked.
        await(() -> findText(playlists, "Road trip") != null && findText(playlists, "2 songs") != null);

        // A song added on a screen opened over the tab counts once the user is back on the tab.
        activity.findViewById(R.id.search_button).performClick();
        View search = shown(activity, SearchFragment.class);
        ((EditText) search.findViewById(R.id.search_text)).setText("Red");
        // The query "Red" lists the album Red, and tapping it opens the album screen.
        tap(search.findViewById(R.id.list), "Red");
        View album = shown(activity, AlbumDetailFragment.class);
        await(() -> findText(album, "Echo") != null);
        row(album, "Echo").findViewById(R.id.item_menu).performClick();
        // The row menu is kept by the fragment, so the fragment itself is needed, not its view.
        BaseListFragment<?> albumScreen = (BaseListFragment<?>) fragment(activity, AlbumDetailFragment.class);
        await(() -> albumScreen.getPowerMenu() != null && findText(albumScreen.getPowerMenu().getListView(), "Road trip") != null);
        ListView menu = albumScreen.getPowerMenu().getListView();
        View item = findText(menu, "Road trip");
        // performItemClick needs the row's position in the list, taken from the view that shows
        // "Road trip".
        int position = menu.getPositionForView(item);
        menu.performItemClick(item, position, position);
        await(() -> findText(root, "Added to the playlist") != null);
        activity.onBackPressed();
        // Two backs: first from the album to search, then from search to the playlists tab.
        activity.onBackPressed();
        await(() -> findText(shown(activity, PlaylistsFragment.class), "3 songs") != null);
        tap(shown(activity, PlaylistsFragment.class), "Road trip");
        View playlist = shown(activity, PlaylistDetailFragment.class);
        // Echo was added last, so it comes after the two songs picked at creation.
        await(() -> rowTexts(playlist, R.id.list).equals(Arrays.asList("Alpha", "Charlie", "Echo")));
        tap(playlist, "Charlie");
        MediaPlaybackConnection connection = awaitPlaying("Charlie");
        // The queue is the playlist's three songs.
        assertEquals(3, connection.getMediaController().getQueue().size());
    }

    private static Fragment fragment(MainActivity activity, Class<?> type) {
        // Returns the first fragment of the given type that the activity's manager holds, and
        // fails the test if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type + " not shown");
    }
}
