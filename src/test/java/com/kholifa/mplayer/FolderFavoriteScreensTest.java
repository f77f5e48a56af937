/*
 * Walks the folder and favourites screens of a launched MainActivity, tapping visible texts and
 * views as a user would. The first test opens folder "red" and checks its rows and header, the row
 * menus, the heart and both ways of playing. The second test pins a folder, an artist and an
 * album, hearts two songs on the now-playing screen, and then opens every tile of the favourites
 * grid. Screens are found with shown and left with onBackPressed, so each step starts from the
 * screen the step before it left.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.artist.ui.AlbumsFragment;
import app.artist.ui.ArtistFragment;
import app.artist.ui.AlbumDetailFragment;
import app.artist.ui.ArtistDetailFragment;
import app.artist.ui.FavoriteDetailFragment;
import app.artist.ui.FavoritesFragment;
import app.artist.ui.FolderDetailFragment;
import app.artist.ui.FolderListFragment;
import app.databinding.FragmentSongDetailBinding;
import app.playback.MediaPlaybackConnection;
import java.util.Arrays;
import org.junit.Test;

/** Jobs 9 and 10: folders → folder detail; pins and hearted songs in the favourites grid, each opening. */
public class FolderFavoriteScreensTest extends AppTestBase {

    @Test
    public void folderShowsItsSongsPlaysThemAndPinsIt() {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        tap(root, "Folders");
        View folders = shown(activity, FolderListFragment.class);
        tap(folders, "red");
        View folder = shown(activity, FolderDetailFragment.class);
        // The rows are awaited because the folder's songs arrive after the screen is shown.
        await(() -> rowTexts(folder, R.id.list).equals(Arrays.asList("Delta", "Echo")));
        assertNotNull(findText(folder, "red"));
        assertNotNull(findText(folder, "2 songs"));
        row(folder, "Delta").findViewById(R.id.item_menu).performClick();
        // The observer count on the menu's playlists, taken once the first row menu is open, must
        // stay the same after a second row's menu opens, so opening menus does not add observers.
        int watching = observers(menuPlaylists(activity, FolderDetailFragment.class));
        SongsScreenTest.tapMenu(row(folder, "Echo"));
        assertEquals(watching, observers(menuPlaylists(activity, FolderDetailFragment.class)));

        // On this screen the heart is found by position, as the second child of the screen's first
        // child, so a change to that layout breaks this lookup.
        View heart = ((ViewGroup) ((ViewGroup) folder).getChildAt(0)).getChildAt(1);
        // The same heart toggles: the first tap pins the folder, the second unpins it, each with
        // its own message and icon.
        tapHeart(root, heart, "Folder pinned to favourites", R.drawable.ic_favorite);
        tapHeart(root, heart, "Folder removed from favourites", R.drawable.ic_favorite_border);

        // Tapping a row plays that song with the folder's two songs as the queue; play all then
        // starts from the first, Delta.
        tap(folder, "Echo");
        MediaPlaybackConnection connection = awaitPlaying("Echo");
        assertEquals(2, connection.getMediaController().getQueue().size());
        folder.findViewById(R.id.play_all_song).performClick();
        awaitPlaying("Delta");
    }

    @Test
    public void pinsAndHeartedSongsShowInTheFavouritesTabAndOpen() {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        tap(root, "Favourites");
        // With nothing pinned the grid shows its empty text.
        await(() -> findText(shown(activity, FavoritesFragment.class), "Nothing pinned yet") != null);
        // The tab next door keeps the favourites alive; a pin made on a detail screen shows on return.
        tap(root, "Folders");
        tap(shown(activity, FolderListFragment.class), "red");
        tapHeart(root, ((ViewGroup) ((ViewGroup) shown(activity, FolderDetailFragment.class)).getChildAt(0)).getChildAt(1),
                "Folder pinned to favourites", R.drawable.ic_favorite);
        activity.onBackPressed();
        tap(root, "Favourites");
        await(() -> findText(shown(activity, FavoritesFragment.class), "red") != null);

        tap(root, "Artists");
        tap(shown(activity, ArtistFragment.class), "Ann");
        tapHeart(root, shown(activity, ArtistDetailFragment.class).findViewById(R.id.favorite), "Artist pinned to favourites", R.drawable.ic_favorite);
        activity.onBackPressed();
        tap(root, "Albums");
        tap(shown(activity, AlbumsFragment.class), "Red");
        tapHeart(root, shown(activity, AlbumDetailFragment.class).findViewById(R.id.favorite), "Album pinned to favourites",
                R.drawable.ic_favorite);
        activity.onBackPressed();
        tap(root, "Songs");
        NowPlayingScreenTest.playFromSongsTab(activity, "Charlie");
        FragmentSongDetailBinding nowPlaying = NowPlayingScreenTest.openNowPlaying(activity);
        // Charlie is hearted; previous moves to Bravo, whose heart shows empty because the icon
        // follows the playing song, and then Bravo is hearted too.
        nowPlaying.favouriteButton.performClick();
        await(() -> NowPlayingScreenTest.icon(nowPlaying.favouriteButton) == R.drawable.ic_favorite);
        nowPlaying.previousBtn.performClick();
        awaitPlaying("Bravo");
        await(() -> NowPlayingScreenTest.icon(nowPlaying.favouriteButton) == R.drawable.ic_favorite_border);
        nowPlaying.favouriteButton.performClick();
        await(() -> NowPlayingScreenTest.icon(nowPlaying.favouriteButton) == R.drawable.ic_favorite);
        activity.onBackPressed();

        tap(root, "Favourites");
        View grid = shown(activity, FavoritesFragment.class);
        // Each tile opens its detail screen: album Red with Delta and Echo, artist Ann with her
        // album Blue, folder red with Delta and Echo.
        tap(grid, "Red");
        await(() -> rowTexts(shown(activity, AlbumDetailFragment.class), R.id.list).equals(Arrays.asList("Delta", "Echo")));
        activity.onBackPressed();
        tap(grid, "Ann");
        await(() -> findText(shown(activity, ArtistDetailFragment.class), "Blue") != null);
        activity.onBackPressed();
        tap(grid, "red");
        await(() -> rowTexts(shown(activity, FolderDetailFragment.class), R.id.list).equals(Arrays.asList("Delta", "Echo")));
        activity.onBackPressed();
        tap(grid, "Favourite songs");
        View list = shown(activity, FavoriteDetailFragment.class);
        // Charlie comes before Bravo, as they were hearted and not in title order; play starts at
        // Charlie and next goes on to Bravo.
        await(() -> rowTexts(list, R.id.list).equals(Arrays.asList("Charlie", "Bravo")));
        list.findViewById(R.id.play_button).performClick();
        awaitPlaying("Charlie");
        list.findViewById(R.id.next_btn).performClick();
        awaitPlaying("Bravo");
    }

    /** Taps a detail screen's heart: the message shows and the heart follows at once. */
    static void tapHeart(View root, View heart, String message, int icon) {
        // The message and the icon are awaited in one condition, so a message with a stale icon,
        // or a new icon with no message, keeps waiting.
        heart.performClick();
        await(() -> findText(root, message) != null && NowPlayingScreenTest.icon((ImageView) heart) == icon);
    }
}
