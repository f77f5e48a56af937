/*
 * Manages favorites kept in a playlist repository. Adding, removing and checking entries call the
 * repository directly on the caller's thread and return its result. Listing all favorites, or one
 * playlist's songs, runs on the IO dispatcher, and the result is published through a LiveData that
 * is returned before loading completes.
 */
package app.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.PlaylistRepository
import app.model.Song
import app.model.SongItem
import app.playback.viewmodel.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FavoriteViewModel(private val repository: PlaylistRepository) :
    CoroutineViewModel(Dispatchers.Main) {

    private val favorites = MutableLiveData<List<SongItem>>()
    private val songs = MutableLiveData<List<Song>>()

    /**
     * Returns the repository's Int result unchanged.
     */
    fun addFavorite(favorite: SongItem): Int {
        return repository.updatePlaylist(favorite)
    }

    fun removeFavorites(ids: LongArray): Int {
        return repository.deletePlaylists(ids)
    }

    fun isFavorite(musicId: Long): Boolean {
        return repository.isPlaylistPresent(musicId)
    }

    fun getFavorites(): LiveData<List<SongItem>> {
        launch {
            favorites.value =
                withContext(Dispatchers.IO) {
                    try {
                        repository.getAllPlaylists()
                    } catch (e: android.database.sqlite.SQLiteException) {
                        emptyList()
                    } catch (e: IllegalStateException) {
                        emptyList()
                    }
                }
        }
        return favorites
    }

    fun songListFavorite(playlistId: Long): LiveData<List<Song>> {
        launch {
            songs.value = withContext(Dispatchers.IO) { repository.getPlaylistSongs(playlistId) }
        }
        return songs
    }
}
