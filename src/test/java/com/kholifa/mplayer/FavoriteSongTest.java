/*
 * Checks the favourite-songs heart through the view models. It connects through PlaybackTest, then
 * toggles the third scanned song on and off. After each toggle it waits for the toggle's and the
 * song-detail model's LiveData, then checks the repository's list directly.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.PlaybackTest.connect;
import static com.kholifa.mplayer.PlaybackTest.songs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import app.data.PlaylistRepository;
import app.model.Song;
import app.player.viewmodel.MusicPlayerController;
import app.player.viewmodel.SongDetailViewModel;
import java.util.Collections;
import org.junit.Test;

public class FavoriteSongTest extends AppTestBase {

    /**
     * Polls until the LiveData holds exactly the expected Boolean. A null value keeps it waiting
     * until await's time limit.
     */
    private static void awaitValue(LiveData<Boolean> data, boolean value) {
        await(() -> Boolean.valueOf(value).equals(data.getValue()));
    }

    @Test
    public void heartTogglesTheSongInTheFavouriteSongsList() {
        MusicPlayerController player = connect();
        SongDetailViewModel nowPlaying = koin(SongDetailViewModel.class);
        PlaylistRepository favourites = koin(PlaylistRepository.class);
        Song song = songs().get(2);

        awaitValue(player.toggleFavorite(song, "Favourite songs"), true);
        awaitValue(nowPlaying.checkFavorite(song.id), true);
        assertEquals(song.id, favourites.getPlaylistSongs(MusicPlayerController.FAVORITE_SONGS).get(0).id);
        // The first heart pins the list; the triggers count its songs, and an empty list is not listed.
        assertEquals("Favourite songs", favourites.getAllPlaylists().get(0).title);

        // A second toggle with the same song and name removes it, so the toggle's LiveData reports
        // false.
        awaitValue(player.toggleFavorite(song, "Favourite songs"), false);
        awaitValue(nowPlaying.checkFavorite(song.id), false);
        assertTrue(favourites.getPlaylistSongs(MusicPlayerController.FAVORITE_SONGS).isEmpty());
        // Once its only song is gone, the list drops out of getAllPlaylists.
        assertTrue(favourites.getAllPlaylists().isEmpty());
    }
}
