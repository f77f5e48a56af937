package app.music.playback

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.model.QueueInfo
import app.model.Song
import app.model.TrackFormat
import app.playback.media.AudioUris
import app.playback.media.QueuePreferences
import app.playback.media.SongQueue
import org.jaudiotagger.audio.AudioFileIO
import java.io.File

/**
 * Plays the queue through the AudioPlayer and keeps the media session current: metadata of the
 * current song, the playback state (position clock, with the "repeat_mode" and "shuffle_mode"
 * extras the UI reads) and the session's repeat and shuffle modes. The queue and its title are
 * put into the session by the SongQueue.
 */
class MusicControllerImpl(
    private val mediaSession: MediaSessionCompat,
    private val audioPlayer: AudioPlayer,
    private val songQueue: SongQueue,
    private val preferences: QueuePreferences
) : MusicController {

    private var readyListener: ((MusicController) -> Unit)? = null
    private var stateChangeListener: ((MusicController, Boolean, Boolean) -> Unit)? = null

    /** The song whose source the player holds, or null when it holds none. */
    private var loadedSongId: Long? = null
    private var repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
    private var shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE
    private var state: PlaybackStateCompat = buildState(PlaybackStateCompat.STATE_NONE, 0)

    init {
        songQueue.attachMediaSession(mediaSession)
        audioPlayer.setPreparedListener { readyListener?.invoke(this) }
        audioPlayer.setCompletionListener { onCompletion() }
        mediaSession.setPlaybackState(state)
    }

    override fun setReadyListener(readyListener: (MusicController) -> Unit) {
        this.readyListener = readyListener
    }

    override fun setStateChangeListener(stateChangeListener: (MusicController, Boolean, Boolean) -> Unit) {
        this.stateChangeListener = stateChangeListener
    }

    override fun getCurrentSongId(): Long? = songQueue.currentSong?.id

    override fun setCurrentSongId(songId: Long) {
        songQueue.setCurrentSongId(songId)
    }

    override fun playSongById(songId: Long) {
        songQueue.setCurrentSongId(songId)
        songQueue.currentSong?.let { startSong(it, 0) }
    }

    override fun playSong(song: Song) {
        songQueue.currentSong = song
        startSong(song, 0)
    }

    /** Loads the song into the player, publishes its metadata and plays it from the position. */
    private fun startSong(song: Song, position: Long) {
        if (!audioPlayer.setSource(sourceUri(song), null)) return
        loadedSongId = song.id
        publishMetadata(song)
        audioPlayer.play(if (position > 0) position else null)
        songQueue.seekTo(position)
        publishState(PlaybackStateCompat.STATE_PLAYING, position)
        notifyStateChanged(true, true)
    }

    /** The song's content URI when the path is one (or empty), otherwise its file's URI. */
    private fun sourceUri(song: Song): Uri = when {
        song.path.isEmpty() -> ContentUris.withAppendedId(AudioUris.EXTERNAL_AUDIO_URI, song.id)
        song.path.startsWith("content:") -> Uri.parse(song.path)
        else -> Uri.fromFile(File(song.path))
    }

    override fun seekTo(value: Long) {
        audioPlayer.seekTo(value)
        songQueue.seekTo(value)
        publishState(state.state, value)
    }

    override fun setQueue(queue: LongArray, queueName: String) {
        songQueue.setSourceName(queueName)
        songQueue.setQueueIds(queue)
    }

    /**
     * Refreshes the ids of the list being played, or takes the list when nothing is queued; a
     * queue of another list stays.
     */
    override fun updateQueue(queue: LongArray, queueType: String) {
        if (songQueue.queueIds.isEmpty() || songQueue.sourceName == queueType) {
            setQueue(queue, queueType)
        }
    }

    override fun swapQueueItems(from: Int, to: Int) {
        val ids = songQueue.queueIds.toMutableList()
        if (from !in ids.indices || to !in ids.indices) return
        ids.add(to, ids.removeAt(from))
        songQueue.setQueueIds(ids.toLongArray())
    }

    override fun removeSong(songId: Long) {
        val removingCurrent = getCurrentSongId() == songId
        val next = if (removingCurrent) songQueue.nextSongId?.takeIf { it != songId } else null
        songQueue.setQueueIds(songQueue.queueIds.filter { it != songId }.toLongArray())
        if (!removingCurrent) return
        when {
            next != null && isPlaying() -> playSongById(next)
            next != null -> {
                songQueue.setCurrentSongId(next)
                songQueue.currentSong?.let { publishMetadata(it) }
                loadedSongId = null
                publishState(PlaybackStateCompat.STATE_PAUSED, 0)
            }
            else -> stop()
        }
    }

    override fun getMediaSession(): MediaSessionCompat = mediaSession

    /** Nothing to restore: the player is emptied and the session shows no playback. */
    override fun resetPlayback() {
        audioPlayer.stop()
        loadedSongId = null
        publishState(PlaybackStateCompat.STATE_NONE, 0)
        notifyStateChanged(false, false)
    }

    /**
     * Publishes the state as given; its "repeat_mode" and "shuffle_mode" extras become the
     * session's and the queue's modes.
     */
    override fun setPlaybackState(state: PlaybackStateCompat) {
        val extras = state.extras
        if (extras != null) {
            repeatMode = extras.getInt(REPEAT_MODE, repeatMode)
            shuffleMode = extras.getInt(SHUFFLE_MODE, shuffleMode)
        }
        applyModes()
        this.state = state
        mediaSession.setPlaybackState(state)
    }

    private fun applyModes() {
        mediaSession.setRepeatMode(repeatMode)
        mediaSession.setShuffleMode(shuffleMode)
        songQueue.setPlaybackMode(repeatMode, shuffleMode)
    }

    override fun play(extras: Bundle?) {
        val song = songQueue.currentSong ?: songQueue.nextSongId?.let {
            songQueue.setCurrentSongId(it)
            songQueue.currentSong
        } ?: return
        // A restored or stopped song is loaded again and resumes where it stood.
        if (loadedSongId != song.id) {
            startSong(song, currentPosition())
            return
        }
        audioPlayer.play(null)
        publishState(PlaybackStateCompat.STATE_PLAYING, currentPosition())
        notifyStateChanged(true, extras?.getBoolean(BY_UI_KEY) ?: false)
    }

    override fun pause(extras: Bundle?) {
        if (state.state != PlaybackStateCompat.STATE_PLAYING) return
        val position = currentPosition()
        audioPlayer.pause()
        songQueue.seekTo(position)
        publishState(PlaybackStateCompat.STATE_PAUSED, position)
        notifyStateChanged(false, extras?.getBoolean(BY_UI_KEY) ?: false)
    }

    override fun stop() {
        songQueue.seekTo(currentPosition())
        audioPlayer.stop()
        loadedSongId = null
        publishState(PlaybackStateCompat.STATE_STOPPED, songQueue.position)
        notifyStateChanged(false, false)
    }

    override fun setShuffleEnabled(enabled: Boolean) {
        songQueue.setShuffleEnabled(enabled)
    }

    override fun repeatAll() = setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)

    override fun repeatOne() = setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)

    private fun setRepeatMode(mode: Int) {
        repeatMode = mode
        applyModes()
        publishState(state.state, currentPosition())
    }

    override fun skipToPrevious() {
        songQueue.previousSongId?.let { playSongById(it) }
    }

    override fun skipToNext() {
        songQueue.nextSongId?.let { playSongById(it) }
    }

    override fun playShuffled() {
        val ids = songQueue.queueIds
        if (ids.isEmpty()) return
        songQueue.setShuffleEnabled(false)
        songQueue.setCurrentSongId(ids.random())
        shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_ALL
        applyModes()
        songQueue.currentSong?.let { startSong(it, 0) }
    }

    override fun fastForward() {
        val duration = songQueue.currentSong?.duration?.toLong() ?: 0
        seekTo(minOf(currentPosition() + preferences.forwardRewindTime, duration))
    }

    override fun rewind() {
        seekTo(maxOf(currentPosition() - preferences.forwardRewindTime, 0))
    }

    /** At the end of a song: the same again when repeating one, else the next, else stop at the start. */
    private fun onCompletion() {
        val current = songQueue.currentSong
        val next = if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) current?.id else songQueue.nextSongId
        if (next != null) {
            playSongById(next)
            return
        }
        audioPlayer.pause()
        audioPlayer.seekTo(0)
        songQueue.seekTo(0)
        publishState(PlaybackStateCompat.STATE_PAUSED, 0)
        notifyStateChanged(false, false)
    }

    /**
     * Restores a saved queue without playing: the ids, the queue name, the current song, the
     * modes and the position, with the state paused.
     */
    fun restore(queueIds: LongArray, info: QueueInfo) {
        songQueue.setCurrentSongId(info.id)
        val song = songQueue.currentSong
        if (song == null || song.id != info.id) return
        setQueue(queueIds, info.name)
        repeatMode = info.repeatMode
        shuffleMode = info.shuffleMode
        applyModes()
        songQueue.seekTo(info.seekPos)
        publishMetadata(song)
        publishState(PlaybackStateCompat.STATE_PAUSED, info.seekPos)
    }

    fun isPlaying(): Boolean = state.state == PlaybackStateCompat.STATE_PLAYING

    /** The position now: the last published one, advanced by the time spent playing since. */
    private fun currentPosition(): Long {
        val current = state
        if (current.state != PlaybackStateCompat.STATE_PLAYING) return current.position
        val elapsed = SystemClock.elapsedRealtime() - current.lastPositionUpdateTime
        return current.position + (elapsed * current.playbackSpeed).toLong()
    }

    private fun publishState(playbackState: Int, position: Long) {
        state = buildState(playbackState, position)
        mediaSession.setPlaybackState(state)
    }

    private fun buildState(playbackState: Int, position: Long): PlaybackStateCompat {
        val extras = Bundle().apply {
            putInt(REPEAT_MODE, repeatMode)
            putInt(SHUFFLE_MODE, shuffleMode)
        }
        return PlaybackStateCompat.Builder()
            .setActions(ACTIONS)
            .setState(playbackState, position, 1f)
            .setActiveQueueItemId(getCurrentSongId() ?: MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong())
            .setExtras(extras)
            .build()
    }

    /** The media id is the plain song id; the art uri holds the album id; the description is the song's TrackFormat as JSON. */
    private fun publishMetadata(song: Song) {
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.album)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.albumId.toString())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration.toLong())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, trackFormat(song).toString())
                .build()
        )
    }

    /** The file's format with the song's place in the queue ("3/10"); empty values when the file can't be read. */
    private fun trackFormat(song: Song): TrackFormat {
        val ids = songQueue.queueIds
        val queuePosition = "${ids.indexOf(song.id) + 1}/${ids.size}"
        return try {
            TrackFormat.fromAudioFile(AudioFileIO.read(File(song.path)), queuePosition)
        } catch (e: Exception) {
            TrackFormat("", "", "", queuePosition)
        }
    }

    private fun notifyStateChanged(isPlaying: Boolean, byUi: Boolean) {
        stateChangeListener?.invoke(this, isPlaying, byUi)
    }

    companion object {
        const val REPEAT_MODE = "repeat_mode"
        const val SHUFFLE_MODE = "shuffle_mode"
        const val BY_UI_KEY = "by_ui_key"

        private const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
            PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_FAST_FORWARD or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
            PlaybackStateCompat.ACTION_SET_REPEAT_MODE or
            PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
    }
}
