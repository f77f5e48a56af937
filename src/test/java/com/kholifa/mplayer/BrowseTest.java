/*
 * Checks the player service's browse tree from a media client's side. Each test connects a
 * MediaBrowserCompat to the service that the base class binds. It then subscribes to parent ids
 * built with LoadRequest.toString and compares the titles it gets back. Songs are read from the
 * library repository first, so tests can look them up by title.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import app.data.LibraryRepository;
import app.data.MediaLibrary;
import app.data.PlaylistRepository;
import app.data.PlaylistStore;
import app.model.LoadRequest;
import app.model.Song;
import app.model.TrackItem;
import com.kholifa.mplayer.playback.services.SyncPlayerService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;

public class BrowseTest extends AppTestBase {
    private MediaBrowserCompat browser;
    private List<Song> songs;

    @Before
    public void connect() {
        // Read before connecting, so that song() can turn titles into Song objects with their ids.
        songs = koin(LibraryRepository.class).getAllSongs();
        AtomicReference<Boolean> connected = new AtomicReference<>(false);
        browser = new MediaBrowserCompat(app, new ComponentName(app, SyncPlayerService.class),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        connected.set(true);
                    }
                }, null);
        browser.connect();
        // await runs the main looper until onConnected sets the flag. Only then is the browser
        // ready to subscribe.
        await(connected::get);
    }

    /** a media client browses the library root, an album, the favourite songs, a playlist and a list of ids. */
    @Test
    public void mediaClientBrowsesTheMediaTree() {
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie", "Delta", "Echo"), titles(children(browser.getRoot())));

        long blue = -1;
        // The album's id is found by title from the library. If no album matched, blue would stay
        // -1.
        for (TrackItem album : koin(MediaLibrary.class).getAllAlbums()) {
            if (album.title.equals("Blue")) blue = album.trackId;
        }
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), titles(children(id("Album", String.valueOf(blue)))));

        // Charlie is added to list -7440, then browsed under the Favorite type with that same id.
        koin(PlaylistRepository.class).addSongList(-7440, Arrays.asList(song("Charlie")));
        assertEquals(Arrays.asList("Charlie"), titles(children(id("Favorite", "-7440"))));

        long mix = koin(PlaylistStore.class).createPlaylist("Mix", Arrays.asList(song("Echo"), song("Alpha")));
        // Playlist children keep insertion order, Echo before Alpha, not title order.
        assertEquals(Arrays.asList("Echo", "Alpha"), titles(children(id("Playlist", String.valueOf(mix)))));

        // The Folder type takes a bracketed, comma-separated id list such as [4,2]. Its children
        // follow that list's order, not title order.
        String ids = "[" + song("Delta").id + "," + song("Bravo").id + "]";
        List<MediaItem> byIds = children(id("Folder", ids));
        assertEquals(Arrays.asList("Delta", "Bravo"), titles(byIds));
        assertTrue(byIds.get(0).isPlayable());
    }

    /** Requests the code checks: a missing id (album 0, no ids) and an unknown type give no items. */
    @Test
    public void missingIdsAndUnknownTypesGiveNoItems() {
        // A null id in the request must give an empty child list rather than an error.
        assertEquals(0, children(id("Album", null)).size());
        assertEquals(0, children(id("Folder", null)).size());
        assertEquals(0, children(id("Genre", "1")).size());
    }

    private static String id(String type, String id) {
        // The third LoadRequest argument is left null. Only the type and id matter for the parent
        // ids used here.
        return new LoadRequest(type, id, null).toString();
    }

    private Song song(String title) {
        for (Song song : songs) {
            if (song.title.equals(title)) return song;
        }
        throw new AssertionError(title);
    }

    private List<MediaItem> children(String parentId) {
        AtomicReference<List<MediaItem>> result = new AtomicReference<>();
        MediaBrowserCompat.SubscriptionCallback callback = new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parent, List<MediaItem> children) {
                result.set(children);
            }
        };
        // The test subscribes, waits for the first onChildrenLoaded, then unsubscribes. That way a
        // later call on the same parent id starts with a fresh result and this callback is not
        // called again.
        browser.subscribe(parentId, callback);
        await(() -> result.get() != null);
        browser.unsubscribe(parentId, callback);
        return result.get();
    }

    private static List<String> titles(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : items) {
            // String.valueOf turns a missing title into the text "null" instead of throwing.
            titles.add(String.valueOf(item.getDescription().getTitle()));
        }
        return titles;
    }
}
