package app.player.viewmodel

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.PlaylistRepository
import app.model.LoadRequest
import app.model.Song
import app.model.SongItem
import app.playback.MediaPlaybackConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The screens' player commands, sent to the service through the MediaPlaybackConnection, and the
 * favourite state of songs and pinned items. Where the screens use several names for one
 * command, the others hand on to one member.
 */
class MusicPlayerController internal constructor(
    private val favoritesRepository: PlaylistRepository,
    val connection: MediaPlaybackConnection,
    private val favoriteViewModel: FavoriteViewModel
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val mediaController: MediaControllerCompat?
        get() = connection.mediaController

    val transportControls: MediaControllerCompat.TransportControls?
        get() = connection.transportControls

    fun transportControls(): MediaControllerCompat.TransportControls? = transportControls

    /** Plays the item (its media id is a LoadRequest); the extras may carry the queue and seek_to_pos. */
    fun playSong(item: MediaBrowserCompat.MediaItem, extras: Bundle?) {
        connection.playSong(item, extras)
    }

    fun play(item: MediaBrowserCompat.MediaItem, extras: Bundle?) = playSong(item, extras)

    fun playMediaItem(item: MediaBrowserCompat.MediaItem, extras: Bundle?) = playSong(item, extras)

    /** Plays a song by id, with the media id Song.toMediaItem builds. */
    fun playMediaId(songId: Long, extras: Bundle?) {
        transportControls?.playFromMediaId(LoadRequest("Song", songId.toString(), null).toString(), extras)
    }

    /** Replaces the ids of the queue named title (see MusicController.updateQueue). */
    fun updateQueue(songIds: LongArray, title: String) {
        val extras = Bundle().apply {
            putLongArray("queue_list_key", songIds)
            putString("queue_list_type_key", title)
        }
        transportControls?.sendCustomAction("action_update_queue", extras)
    }

    fun setQueue(songIds: LongArray, title: String) = updateQueue(songIds, title)

    fun seekTo(position: Int) {
        transportControls?.seekTo(position.toLong())
    }

    /** Whether the album, artist, folder or list with this id is pinned in the favourites. */
    fun isFavorite(id: Long): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        scope.launch(Dispatchers.IO) { result.postValue(favoriteViewModel.isFavorite(id)) }
        return result
    }

    /**
     * Adds the song to the favourite songs list, or takes it out when it is there; the result is
     * the new state. The list is pinned under listTitle on the first heart.
     */
    fun toggleFavorite(song: Song, listTitle: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        scope.launch(Dispatchers.IO) {
            if (favoritesRepository.isPlaylistEmpty(song.id)) {
                favoritesRepository.removeSong(FAVORITE_SONGS, song.id)
                result.postValue(false)
            } else {
                if (!favoritesRepository.isPlaylistPresent(FAVORITE_SONGS)) {
                    // Song count 0: the triggers count the songs added below.
                    favoritesRepository.updatePlaylist(SongItem(FAVORITE_SONGS, listTitle, "", 0, 0, 0, "Songs"))
                }
                favoritesRepository.addSongList(FAVORITE_SONGS, listOf(song))
                result.postValue(true)
            }
        }
        return result
    }

    companion object {
        /** The favourites database's list of favourite songs. */
        const val FAVORITE_SONGS = -7440L
    }
}
