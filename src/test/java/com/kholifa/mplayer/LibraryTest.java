/*
 * Checks the repositories that the app gets from Koin against the scanned five-song library. It
 * covers songs, albums, artists, folders and user playlists, their searches, the saved sort orders
 * and the empty items given for unknown ids. A sort order is chosen by invoking a sort action as
 * its menu item would, then read back through getAllSongs or getAllArtists. So every sort action
 * has to store its order where the repositories read it. Two tests rescan with MediaStoreProvider
 * first, one to change file times and one to scan a separate folder.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.artist.ui.ArtistFragment;
import app.artist.ui.SongsFragment;
import app.artist.ui.SortAlbum;
import app.artist.ui.SortAlbumCount;
import app.artist.ui.SortArtist;
import app.artist.ui.SortArtistAsc;
import app.artist.ui.SortArtistDesc;
import app.artist.ui.SortDateAddedDesc;
import app.artist.ui.SortDurationDesc;
import app.artist.ui.SortNumSongs;
import app.artist.ui.SortTitleAsc;
import app.artist.ui.SortTitleDesc;
import app.artist.ui.SortYear;
import app.data.ArtistRepository;
import app.data.GenreRepository;
import app.data.LibraryRepository;
import app.data.MediaLibrary;
import app.data.PlaylistStore;
import app.model.ArtistItem;
import app.model.GenreItem;
import app.model.PlaylistItem;
import app.model.Song;
import app.model.TrackItem;
import app.ui.alert.dialog.model.AlertItem;
import app.ui.alert.dialog.type.AlertItemType;
import host.MediaStoreProvider;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;

public class LibraryTest extends AppTestBase {
    private LibraryRepository songs;
    private MediaLibrary albums;
    private ArtistRepository artists;
    private GenreRepository folders;
    private PlaylistStore playlists;

    @Before
    public void repositories() {
        // The repositories are fetched again before each test.
        songs = koin(LibraryRepository.class);
        albums = koin(MediaLibrary.class);
        artists = koin(ArtistRepository.class);
        folders = koin(GenreRepository.class);
        playlists = koin(PlaylistStore.class);
    }

    /** the MediaStore library through the repositories the app gets from Koin. */
    @Test
    public void repositoriesReadTheMediaStoreLibrary() throws Exception {
        // With no order chosen, the songs come in title order.
        List<Song> all = songs.getAllSongs();
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie", "Delta", "Echo"), map(all, s -> s.title));
        Song alpha = all.get(0);
        assertEquals(Arrays.asList("Ann", "Blue", 3000, 1, true),
                Arrays.asList(alpha.artist, alpha.album, alpha.duration, alpha.trackNumber, alpha.path.endsWith("a.wav")));
        assertEquals("Bravo", songs.getSong(all.get(1).id).title);

        // An album carries its song count in year and its year in trackNumber.
        List<TrackItem> albumList = albums.getAllAlbums();
        // "Blue Ann 3 2001" reads as title, artist, the year field holding Blue's three songs, and
        // trackNumber holding its year; Red has two songs from 1999.
        assertEquals(Arrays.asList("Blue Ann 3 2001", "Red Bob 2 1999"),
                map(albumList, a -> a.title + " " + a.artist + " " + a.year + " " + a.trackNumber));
        // The album id is kept in trackId, and getSongsByAlbum returns Blue's three songs.
        long blue = albumList.get(0).trackId;
        assertEquals("Blue", albums.getAlbum(blue).title);
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), map(albums.getSongsByAlbum(blue), s -> s.title));

        List<ArtistItem> artistList = artists.getAllArtists();
        assertEquals(Arrays.asList("Ann 3", "Bob 2"), map(artistList, a -> a.name + " " + a.trackCount));
        // Index 1 is Bob in name order, and his only album is Red.
        assertEquals(Arrays.asList("Red"), map(artists.getArtistAlbums(artistList.get(1).artistId), a -> a.title));

        List<PlaylistItem> folderList = folders.getAllGenres();
        // The folders are the scanned music folder itself, then its red subfolder, whose trackIds
        // resolve to Delta and Echo.
        assertEquals(Arrays.asList(musicFolder().getName(), "red"), map(folderList, f -> f.name));
        PlaylistItem red = folders.getGenre(folderList.get(1).playlistId);
        assertEquals(Arrays.asList("Delta", "Echo"), map(folders.getSongsByIds(red.trackIds), s -> s.title));

        // createPlaylist returns the new id; appendSongs returns how many songs it added, 1 for
        // Echo.
        long mix = playlists.createPlaylist("Mix", Arrays.asList(alpha, all.get(1)));
        assertEquals(1, playlists.appendSongs(mix, Arrays.asList(all.get(4))));
        // moveSong brings Echo from the end to the front, giving Echo, Alpha, Bravo.
        playlists.moveSong(mix, all.get(4).id);
        assertEquals(Arrays.asList("Echo", "Alpha", "Bravo"), map(playlists.getPlaylistSongs(mix), s -> s.title));
        assertEquals(3, playlists.getSongCount(mix));
        assertEquals(1, playlists.countPlaylists());
        assertTrue(playlists.playlistExists("Mix"));
        assertFalse(playlists.playlistExists("Other"));
        GenreItem info = playlists.getPlaylistInfo(mix);
        // getPlaylistInfo gives 3 songs totalling 5000: Alpha's 3000 plus Bravo's and Echo's.
        assertEquals(Arrays.asList("Mix", 3, 5000L), Arrays.asList(info.name, info.count, info.duration));

        // "ha" lies inside Alpha and Charlie without starting either, so both come in as
        // containing matches.
        assertEquals(Arrays.asList("Alpha", "Charlie"), map(songs.search("ha", 10), s -> s.title));
        assertEquals(Arrays.asList("Blue"), map(albums.searchAlbums("bl", 10), a -> a.title));
        assertEquals(Arrays.asList("Bob"), map(artists.searchArtists("bo", 10), a -> a.name));
    }

    /** The seven song orders the sort actions save, as the songs repository applies them. */
    @Test
    public void songOrdersSavedBySortActionsAreApplied() throws Exception {
        // date_added comes from the file times: Charlie newest, then Echo, Alpha, Delta, Bravo.
        String[] files = {"c.wav", "red/e.wav", "a.wav", "red/d.wav", "b.wav"};
        long now = System.currentTimeMillis();
        // File times step back one minute per file, from now for c.wav to now minus 240000 ms for
        // b.wav; setLastModified is asserted so that a failed change cannot pass as a wrong order.
        for (int i = 0; i < files.length; i++) {
            assertTrue(new File(musicFolder(), files[i]).setLastModified(now - i * 60_000L));
        }
        // Rescanning makes date_added follow the new file times.
        MediaStoreProvider.scanFolder(musicFolder());
        // The fragment is created but never attached; the sort actions only take it as their host.
        SongsFragment host = new SongsFragment();

        // Each check reads getAllSongs right after its choose, so it sees the order that action
        // just saved.
        choose(new SortTitleDesc(host));
        assertEquals(Arrays.asList("Echo", "Delta", "Charlie", "Bravo", "Alpha"), map(songs.getAllSongs(), s -> s.title));
        choose(new SortAlbum(host));
        assertEquals(Arrays.asList("Blue", "Blue", "Blue", "Red", "Red"), map(songs.getAllSongs(), s -> s.album));
        choose(new SortArtist(host));
        assertEquals(Arrays.asList("Ann", "Ann", "Ann", "Bob", "Bob"), map(songs.getAllSongs(), s -> s.artist));
        choose(new SortDurationDesc(host));
        // Longest first: 4000 leads, and the two songs of 1000 come last.
        assertEquals(Arrays.asList(4000, 3000, 2000, 1000, 1000), map(songs.getAllSongs(), s -> s.duration));
        choose(new SortYear(host));
        // Year order puts Red's 1999 songs before Blue's 2001 songs.
        assertEquals(Arrays.asList("Red", "Red", "Blue", "Blue", "Blue"), map(songs.getAllSongs(), s -> s.album));
        choose(new SortDateAddedDesc(host));
        assertEquals(Arrays.asList("Charlie", "Echo", "Alpha", "Delta", "Bravo"), map(songs.getAllSongs(), s -> s.title));
        choose(new SortTitleAsc(host));
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie", "Delta", "Echo"), map(songs.getAllSongs(), s -> s.title));
    }

    /** The four artist orders, on a library where Ann has more songs and Bob more albums. */
    @Test
    public void artistOrdersSavedBySortActionsAreApplied() throws Exception {
        // A separate folder in which Ann has three songs on Blue and Bob one each on Red and
        // Green.
        File folder = Files.createTempDirectory("artists").toFile();
        TestMusic.song(new File(folder, "1.wav"), "One", "Ann", "Blue", "2001", 1, 1, null);
        TestMusic.song(new File(folder, "2.wav"), "Two", "Ann", "Blue", "2001", 2, 1, null);
        TestMusic.song(new File(folder, "3.wav"), "Three", "Ann", "Blue", "2001", 3, 1, null);
        TestMusic.song(new File(folder, "4.wav"), "Four", "Bob", "Red", "1999", 1, 1, null);
        TestMusic.song(new File(folder, "5.wav"), "Five", "Bob", "Green", "1998", 1, 1, null);
        MediaStoreProvider.scanFolder(folder);
        ArtistFragment host = new ArtistFragment();

        choose(new SortArtistDesc(host));
        assertEquals(Arrays.asList("Bob", "Ann"), map(artists.getAllArtists(), a -> a.name));
        // Both counts sort smaller first: Bob's fewer songs put him ahead under SortNumSongs, and
        // Ann's single album puts her ahead under SortAlbumCount.
        choose(new SortNumSongs(host));
        assertEquals(Arrays.asList("Bob", "Ann"), map(artists.getAllArtists(), a -> a.name));
        choose(new SortAlbumCount(host));
        assertEquals(Arrays.asList("Ann", "Bob"), map(artists.getAllArtists(), a -> a.name));
        choose(new SortArtistAsc(host));
        assertEquals(Arrays.asList("Ann", "Bob"), map(artists.getAllArtists(), a -> a.name));
    }

    /** Ids with nothing behind them give the empty item each repository promises, not a failure. */
    @Test
    public void unknownIdsGiveEmptyItems() {
        // The empty items have -1 for the song id and the playlist info's genreId, 0 for the other
        // ids and counts, and an empty name; moveSong on an unknown playlist returns without
        // throwing.
        assertEquals(-1, songs.getSong(999).id);
        assertEquals(0, albums.getAlbum(999).trackId);
        assertEquals(0, albums.getSongsByAlbum(999).size());
        assertEquals("", artists.getArtist(999).name);
        assertEquals(0, artists.getArtistAlbums(999).size());
        assertEquals(0, folders.getGenre(999).trackIds.length);
        assertEquals(0, folders.getSongsByIds(new long[]{999}).size());
        assertEquals(-1, playlists.getPlaylistInfo(999).genreId);
        assertEquals(0, playlists.getPlaylistSongs(999).size());
        playlists.moveSong(999, 1);
        assertEquals(0, playlists.getSongCount(999));
    }

    /** Search puts titles starting with the query first, fills up with titles containing it, and keeps to the limit. */
    @Test
    public void searchPutsPrefixMatchesFirstAndKeepsToTheLimit() {
        // Echo starts with "e" and leads; Charlie and Delta only contain it, and a limit of 2 cuts
        // Delta. Alpha and Bravo have no "e".
        assertEquals(Arrays.asList("Echo", "Charlie", "Delta"), map(songs.search("e", 10), s -> s.title));
        assertEquals(Arrays.asList("Echo", "Charlie"), map(songs.search("e", 2), s -> s.title));
        // Both album titles contain "e" without starting with it, and a limit of 1 keeps only
        // Blue.
        assertEquals(Arrays.asList("Blue", "Red"), map(albums.searchAlbums("e", 10), a -> a.title));
        assertEquals(Arrays.asList("Blue"), map(albums.searchAlbums("e", 1), a -> a.title));
    }

    /**
     * Runs a sort action as a dialog would, passing it an AlertItem built around the same action.
     */
    private static void choose(Function1<AlertItem, Unit> sortAction) {
        sortAction.invoke(new AlertItem("sort", false, AlertItemType.DEFAULT, "", null, sortAction));
    }

    /**
     * Applies field to each item in order, so the assertions compare ordered lists.
     */
    private static <T, R> List<R> map(List<T> items, Function<T, R> field) {
        List<R> values = new ArrayList<>();
        for (T item : items) {
            values.add(field.apply(item));
        }
        return values;
    }
}
