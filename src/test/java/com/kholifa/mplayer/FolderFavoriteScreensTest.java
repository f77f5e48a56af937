package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import app.artist.ui.AlbumDetailFragment;
import app.artist.ui.ArtistDetailFragment;
import app.artist.ui.FavoriteDetailFragment;
import app.artist.ui.FavoritesFragment;
import app.artist.ui.FolderDetailFragment;
import app.artist.ui.FolderListFragment;
import app.data.GenreRepository;
import app.data.LibraryRepository;
import app.data.PlaylistRepository;
import app.model.PlaylistItem;
import app.model.Song;
import app.model.SongItem;
import app.player.viewmodel.FavoriteViewModel;
import app.playback.MediaPlaybackConnection;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** Jobs 9 and 10: folders → folder detail; the favourites grid opening what is pinned. */
public class FolderFavoriteScreensTest extends AppTestBase {

    @Test
    public void folderShowsItsSongsPlaysThemAndPinsIt() {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        tap(root, "Folders");
        View folders = shown(activity, FolderListFragment.class);
        tap(folders, "red");
        View folder = shown(activity, FolderDetailFragment.class);
        await(() -> rowTexts(folder, R.id.list).equals(Arrays.asList("Delta", "Echo")));
        assertNotNull(findText(folder, "red"));
        assertNotNull(findText(folder, "2 songs"));

        View pin = ((ViewGroup) ((ViewGroup) folder).getChildAt(0)).getChildAt(1);
        pin.performClick();
        await(() -> findText(root, "Folder pinned to favourites") != null);
        pin.performClick();
        await(() -> findText(root, "Folder removed from favourites") != null);

        tap(folder, "Echo");
        MediaPlaybackConnection connection = awaitPlaying("Echo");
        assertEquals(2, connection.getMediaController().getQueue().size());
        folder.findViewById(R.id.play_all_song).performClick();
        awaitPlaying("Delta");
    }

    @Test
    public void favouritesOpenTheDetailOfEachPinnedKind() {
        List<Song> songs = koin(LibraryRepository.class).getAllSongs();
        Song delta = songs.stream().filter(s -> s.title.equals("Delta")).findFirst().get();
        PlaylistItem red = koin(GenreRepository.class).getAllGenres().stream()
                .filter(f -> f.name.equals("red")).findFirst().get();
        FavoriteViewModel favorites = koin(FavoriteViewModel.class);
        favorites.addFavorite(new SongItem(delta.albumId, "Red", "Bob", delta.artistId, 1999, 2, "Album"));
        // An artist whose id is not an album's too: favourites are keyed by the id alone.
        Song alpha = songs.stream().filter(s -> s.title.equals("Alpha")).findFirst().get();
        favorites.addFavorite(new SongItem(alpha.artistId, "Ann", "Ann", 0, 0, 1, "Artist"));
        favorites.addFavorite(new SongItem(red.id, "red", red.path, 0, 0, 2, "Folder"));
        favorites.addFavorite(new SongItem(77, "Road trip", "", 0, 0, 0, "List"));
        koin(PlaylistRepository.class).addSongList(77, songs.stream()
                .filter(s -> !s.title.equals("Delta")).collect(Collectors.toList()));

        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        tap(root, "Favourites");
        View grid = shown(activity, FavoritesFragment.class);
        tap(grid, "Red");
        await(() -> rowTexts(shown(activity, AlbumDetailFragment.class), R.id.list).equals(Arrays.asList("Delta", "Echo")));
        activity.onBackPressed();
        tap(grid, "Ann");
        await(() -> findText(shown(activity, ArtistDetailFragment.class), "Blue") != null);
        activity.onBackPressed();
        tap(grid, "red");
        await(() -> rowTexts(shown(activity, FolderDetailFragment.class), R.id.list).equals(Arrays.asList("Delta", "Echo")));
        activity.onBackPressed();
        tap(grid, "Road trip");
        View list = shown(activity, FavoriteDetailFragment.class);
        await(() -> rowTexts(list, R.id.list).equals(Arrays.asList("Alpha", "Bravo", "Charlie", "Echo")));
        list.findViewById(R.id.play_button).performClick();
        awaitPlaying("Alpha");
        list.findViewById(R.id.next_btn).performClick();
        awaitPlaying("Bravo");
        list.findViewById(R.id.previous_btn).performClick();
        awaitPlaying("Alpha");
    }
}
