package app.playback.media

import android.app.Application
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.data.LibraryRepository
import app.model.Song

/**
 * The play queue: the song ids in list order, the current song, the queue's name and the play
 * order that repeat and shuffle give. The attached session's queue and queue title follow it.
 */
class SongQueueImpl(
    private val application: Application,
    private val repository: LibraryRepository,
    private val preferences: QueuePreferences
) : SongQueue {

    private var session: MediaSessionCompat? = null
    private var ids = LongArray(0)
    /** The shuffled play order while shuffle is on, otherwise null. */
    private var shuffledIds: LongArray? = null
    private var repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
    private var currentSong: Song? = null
    private var sourceName = ""
    private var positionMs = 0L
    /** Queued ids the library had no song for when the queue was last put into the session. */
    private var unpublishedIds = emptySet<Long>()

    override fun setPlaybackMode(repeatMode: Int, shuffleMode: Int) {
        this.repeatMode = repeatMode
        setShuffleEnabled(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE)
    }

    override fun setShuffleEnabled(enabled: Boolean) {
        if (enabled == (shuffledIds != null)) return
        shuffledIds = if (enabled) shuffle(ids) else null
    }

    /** A random order of the ids with the current song, when it is among them, first. */
    private fun shuffle(songIds: LongArray): LongArray {
        val order = songIds.toMutableList()
        order.shuffle()
        val current = currentSong?.id
        if (current != null && order.remove(current)) order.add(0, current)
        return order.toLongArray()
    }

    override fun getCurrentSong(): Song? = currentSong

    override fun setCurrentSong(currentSong: Song) {
        this.currentSong = currentSong
        positionMs = 0
        // A song from outside the library (an opened file) joins the session queue once current.
        if (currentSong.id in unpublishedIds) publishQueue()
    }

    override fun getAlbumTitle(): String = currentSong?.album ?: ""

    override fun getQueueIds(): LongArray = ids

    override fun setCurrentSongId(songId: Long) {
        setCurrentSong(repository.getSong(songId))
    }

    override fun getPosition(): Long = positionMs

    override fun setQueueIds(songIds: LongArray) {
        val oldIds = ids.toSet()
        ids = songIds.copyOf()
        val shuffled = shuffledIds
        if (shuffled != null) {
            // Songs still queued keep their shuffled place; new ones are shuffled in after them.
            val newIds = ids.toSet()
            shuffledIds = shuffled.filter { it in newIds }.toLongArray() +
                shuffle(ids.filter { it !in oldIds }.toLongArray())
        }
        publishQueue()
    }

    override fun attachMediaSession(mediaSession: MediaSessionCompat) {
        session = mediaSession
        publishQueue()
    }

    override fun setSourceName(name: String) {
        sourceName = name
        session?.setQueueTitle(name)
    }

    override fun getSourceName(): String = sourceName

    override fun seekTo(positionMs: Long) {
        this.positionMs = positionMs
    }

    private fun playOrder(): LongArray = shuffledIds ?: ids

    /** The song after the current one; past the end only when repeating all (then the first). */
    override fun getNextSongId(): Long? {
        val order = playOrder()
        if (order.isEmpty()) return null
        val index = currentSong?.let { order.indexOf(it.id) } ?: -1
        return when {
            index < 0 -> order[0]
            index + 1 < order.size -> order[index + 1]
            repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL -> order[0]
            else -> null
        }
    }

    /** The song before the current one; before the start only when repeating all (then the last). */
    override fun getPreviousSongId(): Long? {
        val order = playOrder()
        if (order.isEmpty()) return null
        val index = currentSong?.let { order.indexOf(it.id) } ?: -1
        return when {
            index < 0 -> order[0]
            index > 0 -> order[index - 1]
            repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL -> order[order.size - 1]
            else -> null
        }
    }

    /** Puts the queue (in list order, each item's queue id and media id being the song id) and its title into the session. */
    private fun publishQueue() {
        val mediaSession = session ?: return
        val songs: Map<Long, Song> = repository.getSongsByIds(ids).associateBy { song: Song -> song.id }
        val current = currentSong
        val items: List<MediaSessionCompat.QueueItem> = ids.toList().mapNotNull { id: Long ->
            val song = songs[id] ?: current?.takeIf { it.id == id } ?: return@mapNotNull null
            val description = MediaDescriptionCompat.Builder()
                .setMediaId(song.id.toString())
                .setTitle(song.title)
                .setSubtitle(song.artist)
                .setDescription(song.album)
                .build()
            MediaSessionCompat.QueueItem(description, song.id)
        }
        unpublishedIds = ids.filter { id -> items.none { item -> item.queueId == id } }.toSet()
        mediaSession.setQueue(items)
        mediaSession.setQueueTitle(sourceName)
    }
}
