/*
 * Drives the app through its UI against the test song library. It covers the artists tab down to
 * an album's songs, the albums tab's saved sort order, its sort dialog and back navigation, and
 * the album detail header, heart and playback. Each test launches MainActivity, taps by visible
 * text and waits with await, because lists fill asynchronously.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.artist.ui.AlbumDetailFragment;
import app.artist.ui.AlbumsFragment;
import app.artist.ui.ArtistDetailFragment;
import app.artist.ui.ArtistFragment;
import app.dialog.fragments.ActionListFragment;
import app.playback.MediaPlaybackConnection;
import app.playback.media.QueuePreferences;
import java.util.Arrays;
import org.junit.Test;

/** Jobs 6, 7 and 8: artists → artist detail → album detail; albums tab; album detail. */
public class ArtistAlbumScreensTest extends AppTestBase {

    @Test
    public void artistOpensTheirAlbumsAndAnAlbumItsSongs() {
        MainActivity activity = launch();
        tap(activity.getWindow().getDecorView(), "Artists");
        View artists = shown(activity, ArtistFragment.class);
        // Waiting for the count header makes sure the list has loaded before a row is tapped.
        await(() -> findText(artists, "2 artists") != null);
        tap(artists, "Bob");
        View detail = shown(activity, ArtistDetailFragment.class);
        await(() -> findText(detail, "Red") != null);
        // The detail must show Bob's album Red but not Blue, so it lists only that artist's
        // albums.
        assertNull(findText(detail, "Blue"));
        tap(detail, "Red");
        View album = shown(activity, AlbumDetailFragment.class);
        await(() -> rowTexts(album, R.id.list).equals(Arrays.asList("Delta", "Echo")));
    }

    @Test
    public void albumsTabFollowsTheSavedAlbumOrderSortsAndOpensAnAlbumWithBack() {
        QueuePreferences preferences = koin(QueuePreferences.class);
        // This is written before launch so the albums tab reads it on first load. commit, unlike
        // apply, finishes the write before returning.
        preferences.preferences.edit().putString(QueuePreferences.ALBUM_SORT_KEY, "album DESC").commit();
        MainActivity activity = launch();
        tap(activity.getWindow().getDecorView(), "Albums");
        View albums = shown(activity, AlbumsFragment.class);
        await(() -> findText(albums, "2 albums") != null);
        assertEquals(Arrays.asList("Red", "Blue"), rowTexts(albums, R.id.list));

        albums.findViewById(R.id.sort_button).performClick();
        View dialog = shown(activity, ActionListFragment.class);
        for (String order : new String[] {"A to Z", "Z to A", "Artist", "Year", "Song count"}) {
            assertNotNull(order, findText(dialog, order));
        }
        // The option's TextView sits two levels below the dialog's list, so that grandparent's
        // child count is the number of offered orders: five.
        assertEquals(5, ((ViewGroup) findText(dialog, "A to Z").getParent().getParent()).getChildCount());
        tap(dialog, "Artist");
        // Picking Artist stores the bare column name as the album sort order.
        assertEquals("artist", preferences.getAlbumSortOrder());
        // Under artist order Blue comes first, reversing the saved descending order.
        await(() -> rowTexts(albums, R.id.list).equals(Arrays.asList("Blue", "Red")));
        albums.findViewById(R.id.sort_button).performClick();
        tap(shown(activity, ActionListFragment.class), "Year");
        // Year order puts Red first again.
        await(() -> rowTexts(albums, R.id.list).equals(Arrays.asList("Red", "Blue")));

        tap(albums, "Blue");
        View album = shown(activity, AlbumDetailFragment.class);
        await(() -> rowTexts(album, R.id.list).equals(Arrays.asList("Alpha", "Bravo", "Charlie")));
        album.findViewById(R.id.back).performClick();
        // Back must remove the detail fragment by its tag and leave the albums screen showing its
        // count.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("album_detail_fragment") == null);
        assertNotNull(findText(shown(activity, AlbumsFragment.class), "2 albums"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h360dp")
    public void albumDetailShowsTheAlbumPlaysItAndPinsIt() {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        tap(root, "Albums");
        tap(shown(activity, AlbumsFragment.class), "Blue");
        View album = shown(activity, AlbumDetailFragment.class);
        await(() -> rowTexts(album, R.id.list).size() == 3);
        assertNotNull(findText(album, "Blue"));
        assertNotNull(findText(album, "Ann"));
        // "count · total duration"
        TextView info = (TextView) ((ViewGroup) album.findViewById(R.id.info)).getChildAt(2);
        // Three songs totalling six seconds, with the duration shown as minutes:seconds.
        assertEquals("3 · 00:06", info.getText().toString());
        assertNotNull(((ImageView) album.findViewById(R.id.album_art)).getDrawable());

        // Each heart tap must show its snackbar text and swap the icon. The second tap undoes the
        // first.
        FolderFavoriteScreensTest.tapHeart(root, album.findViewById(R.id.favorite), "Album pinned to favourites", R.drawable.ic_favorite);
        FolderFavoriteScreensTest.tapHeart(root, album.findViewById(R.id.favorite), "Album removed from favourites",
                R.drawable.ic_favorite_border);

        tap(album, "Bravo");
        MediaPlaybackConnection connection = awaitPlaying("Bravo");
        // Tapping one song queues the whole album, all three songs.
        assertEquals(3, connection.getMediaController().getQueue().size());
        album.findViewById(R.id.play_all_song).performClick();
        awaitPlaying("Alpha");
        // Play all starts from the first song and titles the queue with the album name.
        assertEquals("Blue", connection.getMediaController().getQueueTitle().toString());
        // The list ends above the bottom controls: its last row takes a tap where it shows.
        ((androidx.recyclerview.widget.RecyclerView) album.findViewById(R.id.list)).scrollToPosition(3);
        await(() -> findText(album, "Charlie") != null);
        // A real down/up pair sent through the decor view is hit-tested at the row's centre, which
        // performClick would skip.
        touch(activity, row(album, "Charlie"));
        awaitPlaying("Charlie");
    }
}
