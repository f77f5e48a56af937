package app.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.GenreRepository
import app.model.PlaylistItem
import app.model.Song
import app.playback.viewmodel.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The music folders and the songs of one folder. */
class FolderDetailViewModel(val folderRepository: GenreRepository) : CoroutineViewModel(Dispatchers.Main) {

    private val folders = MutableLiveData<List<PlaylistItem>>()
    val songs = MutableLiveData<List<Song>>()

    /** Returns at once; the folders arrive once they are read. */
    fun loadFolders(): LiveData<List<PlaylistItem>> {
        launch {
            folders.value = withContext(Dispatchers.IO) { folderRepository.allGenres }
        }
        return folders
    }

    /** Loads the songs with these ids, in that order, into songs. */
    fun loadSongs(trackIds: LongArray) {
        launch {
            songs.value = withContext(Dispatchers.IO) { folderRepository.getSongsByIds(trackIds) }
        }
    }
}
