/*
 * Checks the favourites store end to end through PlaylistRepository. It covers albums, artists and
 * folders pinned through FavoriteViewModel, songs put in the favourite-songs list, and user lists
 * whose song counts the database keeps itself. Each item is read back as its type, title and
 * count, and these are compared as sets. A fresh FavoritesDatabase over the same app context shows
 * what was written to the file, not what one object holds. The upgrade test writes a version-1
 * database under the app's database name before FavoritesDatabase opens that file.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.data.ArtistRepository;
import app.data.FavoritesDatabase;
import app.data.GenreRepository;
import app.data.LibraryRepository;
import app.data.MediaLibrary;
import app.data.PlaylistRepository;
import app.database.DatabaseHelper;
import app.model.ArtistItem;
import app.model.PlaylistItem;
import app.model.Song;
import app.model.SongItem;
import app.model.TrackItem;
import app.player.viewmodel.FavoriteViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class FavoritesDatabaseTest extends AppTestBase {
    /**
     * Id of the favourite-songs list; the test only adds to and reads from it by this id, and it
     * does not show among the pinned items read back after reopening.
     */
    private static final long FAVORITE_SONGS = -7440;
    private PlaylistRepository favorites;
    private List<Song> songs;

    @Before
    public void repository() {
        favorites = koin(PlaylistRepository.class);
        // The library songs are read once before each test so that song(title) can find them by
        // title; it searches this list, not the database.
        songs = koin(LibraryRepository.class).getAllSongs();
    }

    /** pins, favourite songs and a list's songs, with the counts the triggers keep, kept on disk. */
    @Test
    public void pinsAlbumsArtistsFoldersAndKeepsListsAndFavouriteSongs() {
        FavoriteViewModel pins = koin(FavoriteViewModel.class);
        TrackItem blue = koin(MediaLibrary.class).getAllAlbums().get(0);
        ArtistItem bob = koin(ArtistRepository.class).getAllArtists().get(1);
        PlaylistItem red = koin(GenreRepository.class).getAllGenres().get(1);
        // As the album and folder screens pin them.
        pins.addFavorite(new SongItem(blue.trackId, blue.title, blue.artist, blue.duration, blue.trackNumber, blue.year, "Album"));
        // The sixth constructor argument comes back as position: 3 from the album's year field
        // (which carries its song count), 2 from Bob's trackCount and 2 from red's two track ids,
        // giving the expected counts.
        pins.addFavorite(new SongItem(bob.artistId, bob.name, "", 0, 0, bob.trackCount, "Artist"));
        pins.addFavorite(new SongItem(red.playlistId, red.name, red.path, 0, 0, red.trackIds.length, "Folder"));
        assertTrue(pins.isFavorite(blue.trackId) && pins.isFavorite(bob.artistId) && pins.isFavorite(red.playlistId));
        assertEquals(new HashSet<>(Arrays.asList("Album Blue 3", "Artist Bob 2", "Folder red 2")), pinned(favorites));

        favorites.addSongList(FAVORITE_SONGS, Arrays.asList(song("Alpha")));
        // isPlaylistEmpty is asked with a song id: it is true for Alpha, which was just put in the
        // favourite-songs list, and false for Bravo, which is not in it.
        assertTrue(favorites.isPlaylistEmpty(song("Alpha").id));
        assertFalse(favorites.isPlaylistEmpty(song("Bravo").id));

        // An item of type "List" creates list 77 with a count of 0; addSongList returns how many
        // songs it added, and position holds the count the triggers keep.
        favorites.updatePlaylist(new SongItem(77, "Road", "", 0, 0, 0, "List"));
        assertEquals(2, favorites.addSongList(77, Arrays.asList(song("Delta"), song("Echo"))));
        assertEquals(2, favorites.getPlaylist(77).position);
        // Raw ids are added too; a song taken out of one list stays in the others.
        assertEquals(1, favorites.addSongs(77, new long[]{song("Alpha").id}));
        assertEquals(3, favorites.getPlaylist(77).position);
        assertEquals(1, favorites.removeSong(77, song("Alpha").id));
        assertEquals(1, favorites.removeSong(77, song("Delta").id));
        // Taking out a song the list doesn't hold leaves its count.
        favorites.removeSong(77, song("Delta").id);
        assertEquals(1, favorites.getPlaylist(77).position);
        assertEquals(Arrays.asList("Echo"), titles(favorites.getPlaylistSongs(77)));

        pins.removeFavorites(new long[]{blue.trackId});
        assertFalse(pins.isFavorite(blue.trackId));
        // A second FavoritesDatabase reads the file afresh: the album is unpinned, the other pins
        // and list 77 remain, and Alpha is still a favourite song though it left list 77.
        FavoritesDatabase reopened = new FavoritesDatabase(app);
        assertEquals(new HashSet<>(Arrays.asList("Artist Bob 2", "Folder red 2", "List Road 1")), pinned(reopened));
        assertEquals(Arrays.asList("Alpha"), titles(reopened.getPlaylistSongs(FAVORITE_SONGS)));
        reopened.close();
    }

    /** Deleting a list deletes its songs; a list whose songs are all removed drops out of the pinned items. */
    @Test
    public void deletingAListOrItsSongsKeepsSongsAndCountsInStep() {
        favorites.updatePlaylist(new SongItem(5, "Five", "", 0, 0, 0, "List"));
        favorites.updatePlaylist(new SongItem(6, "Six", "", 0, 0, 0, "List"));
        favorites.addSongList(5, Arrays.asList(song("Alpha")));
        favorites.addSongList(6, Arrays.asList(song("Delta"), song("Echo")));
        // Each list's count is the number of songs added to it: 1 for list 5 and 2 for list 6.
        assertEquals(new HashSet<>(Arrays.asList("List Five 1", "List Six 2")), pinned(favorites));
        // A list's cover is the album of one of its own songs.
        assertEquals(song("Delta").albumId, favorites.getPlaylist(6).duration);

        // Emptying list 5 takes it out of getAllPlaylists, while list 6 keeps its count of 2.
        favorites.removeSong(5, song("Alpha").id);
        assertEquals(new HashSet<>(Arrays.asList("List Six 2")), pinned(favorites));
        // deletePlaylists returns the number of lists deleted; afterwards list 6 has no songs and
        // getPlaylist gives an item with an empty title instead of failing.
        assertEquals(1, favorites.deletePlaylists(new long[]{6}));
        assertEquals(0, favorites.getPlaylistSongs(6).size());
        assertFalse(favorites.isPlaylistPresent(6));
        assertEquals("", favorites.getPlaylist(6).title);
    }

    /** A database left by an older version is dropped and recreated, triggers included. */
    @Test
    public void upgradeRecreatesTheTables() {
        // A version-1 helper under the same name writes an unrelated favorites table with a row
        // whose id 1 matches the list id checked below, so a surviving row would show up there.
        SQLiteOpenHelper old = new SQLiteOpenHelper(app, DatabaseHelper.DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, title TEXT)");
                db.execSQL("INSERT INTO favorites VALUES (1, 'old')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase makes the file exist now, and close releases it so FavoritesDatabase
        // can open the same file.
        old.getWritableDatabase();
        old.close();

        FavoritesDatabase upgraded = new FavoritesDatabase(app);
        // False here shows that the old row with id 1 did not survive the upgrade.
        assertFalse(upgraded.isPlaylistPresent(1));
        upgraded.updatePlaylist(new SongItem(1, "New", "", 0, 0, 0, "List"));
        upgraded.addSongList(1, Arrays.asList(song("Echo")));
        // A count of 1 after adding one song shows that the count triggers exist in the recreated
        // schema.
        assertEquals(new HashSet<>(Arrays.asList("List New 1")), pinned(upgraded));
        upgraded.close();
    }

    /**
     * Turns each item into "type title position" in a set, so checks ignore order and see the
     * count kept in position.
     */
    private static HashSet<String> pinned(PlaylistRepository repository) {
        HashSet<String> pinned = new HashSet<>();
        for (SongItem item : repository.getAllPlaylists()) {
            pinned.add(item.type + " " + item.title + " " + item.position);
        }
        return pinned;
    }

    /**
     * Searches the library songs by exact title; an unknown title fails the test with an
     * AssertionError naming it.
     */
    private Song song(String title) {
        for (Song song : songs) {
            if (song.title.equals(title)) return song;
        }
        throw new AssertionError(title);
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.title);
        }
        return titles;
    }
}
