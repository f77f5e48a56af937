/*
 * Loads playlists and their songs from a PlaylistStore, running each store call on the IO
 * dispatcher inside coroutines launched on the Main dispatcher, then publishing the results
 * through LiveData.
 */
package app.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.PlaylistStore
import app.model.GenreItem
import app.model.Song
import app.playback.viewmodel.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistViewModel(private val repository: PlaylistStore) : CoroutineViewModel(Dispatchers.Main) {
    private val playlists = MutableLiveData<List<GenreItem>>()
    private val songs = MutableLiveData<List<Song>>()

    /**
     * Each call returns the same songs LiveData at once, so it still holds the last loaded list
     * until this launched load sets the new one.
     */
    fun getSongs(playlistId: Long): LiveData<List<Song>> {
        launch {
            val list = withContext(Dispatchers.IO) {
                repository.getPlaylistSongs(playlistId)
            }
            // Runs back on the Main dispatcher, as setting a LiveData value requires the main
            // thread.
            songs.value = list
        }

        return songs
    }

    /** Creates the playlist with the songs; the playlists list is loaded again once it exists. */
    fun createPlaylist(name: String, songs: List<Song>) {
        launch {
            withContext(Dispatchers.IO) { repository.createPlaylist(name, songs) }
            getPlaylists()
        }
    }

    fun getPlaylists(): LiveData<List<GenreItem>> {
        launch {
            val list = withContext(Dispatchers.IO) {
                repository.allPlaylistInfos
            }
            playlists.value = list
        }

        return playlists
    }
}
