/*
 * Loads all albums, or the songs of one album, from the media library on the IO dispatcher and
 * publishes the result into a LiveData that is returned at once, before loading finishes.
 */
package app.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.MediaLibrary
import app.model.Song
import app.model.TrackItem
import app.playback.viewmodel.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AlbumViewModel(val repository: MediaLibrary) :
    CoroutineViewModel(Dispatchers.Main) {

    private val albums = MutableLiveData<List<TrackItem>>()
    private val songs = MutableLiveData<List<Song>>()

    fun update(): LiveData<List<TrackItem>> {
        launch {
            // The value setter runs after withContext returns, back in the launching coroutine's
            // context rather than on the IO dispatcher.
            albums.value = withContext(Dispatchers.IO) { repository.getAllAlbums() }
        }
        return albums
    }

    fun getSongsByAlbum(albumId: Long): LiveData<List<Song>> {
        launch {
            songs.value = withContext(Dispatchers.IO) { repository.getSongsByAlbum(albumId) }
        }
        return songs
    }
}
