/*
 * Runs the player for media browser clients. onCreate builds the session, the player and the
 * controller in that order, attaches the session callback, then restores the saved queue. From
 * then on the controller's state listener drives onPlayingChanged, which registers the noisy
 * receiver and enters the foreground while playing, and leaves the foreground and saves the queue
 * otherwise. Browse requests are parsed into a LoadRequest and filled by a loader coroutine on the
 * IO dispatcher. onDestroy saves the queue synchronously before releasing the session and the
 * player.
 */
package com.kholifa.mplayer.playback.services

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.data.GenreRepository
import app.data.LibraryRepository
import app.data.MediaLibrary
import app.data.PlaylistRepository
import app.data.PlaylistStore
import app.model.LoadRequest
import app.model.QueueInfo
import app.music.AudioFocusHelper
import app.music.playback.ExoAudioPlayer
import app.music.playback.MediaSessionCallback
import app.music.playback.MusicController
import app.music.playback.MusicControllerImpl
import app.notify.MediaNotifier
import app.notify.NotificationController
import app.playback.media.QueuePreferences
import app.playback.media.SongQueue
import app.player.browse.LoadAlbumChildren
import app.player.browse.LoadArtistChildren
import app.player.browse.LoadLibraryChildren
import app.player.browse.LoadPlaylistChildren
import app.player.browse.LoadTrackIdsChildren
import app.player.browse.LongArrayTypeToken
import app.player.browse.SaveQueueState
import app.player.receiver.BecomingNoisyReceiver
import app.player.ui.QueueInfoTypeToken
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * The media browser service: owns the media session (with MediaSessionCallback), the music
 * controller playing through ExoAudioPlayer, audio focus, the notification and the
 * headphones-unplugged receiver. Browsing goes through the app/player/browse coroutines; the
 * queue is saved through SaveQueueState and restored (not playing) when the service starts.
 */
class SyncPlayerService : MediaBrowserServiceCompat(), CoroutineScope {

    // Read by the browse and save coroutines.
    @JvmField val libraryRepository: Lazy<LibraryRepository> = inject()
    /**
     * Each stays unresolved until its value is first read.
     */
    @JvmField val mediaLibrary: Lazy<MediaLibrary> = inject()
    @JvmField val playlistStore: Lazy<PlaylistStore> = inject()
    @JvmField val genreRepository: Lazy<GenreRepository> = inject()
    @JvmField val playlistRepository: Lazy<PlaylistRepository> = inject()
    @JvmField val queuePreferences: Lazy<QueuePreferences> = inject()

    /**
     * Injected lazily; both are first used in onCreate or in the state listener.
     */
    private val songQueue: SongQueue by inject()
    private val notifier: MediaNotifier by inject()

    /**
     * With a SupervisorJob, a failing browse load or save does not cancel the others or the scope.
     * Work runs on the main thread unless it switches dispatcher.
     */
    private val job = SupervisorJob()
    override val coroutineContext = Dispatchers.Main + job

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var audioPlayer: ExoAudioPlayer
    private lateinit var musicController: MusicControllerImpl
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver
    /**
     * Tracks whether startForegroundService has been called, so it and stopForeground run only
     * when playing actually changes.
     */
    private var inForeground = false

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, TAG)
        // Set here so connecting browsers receive this session's token.
        sessionToken = mediaSession.sessionToken
        audioPlayer = ExoAudioPlayer(application)
        // Needs the session and the player made just above, so it must come after them.
        musicController = MusicControllerImpl(mediaSession, audioPlayer, songQueue, queuePreferences.value)
        mediaSession.setCallback(
            MediaSessionCallback(mediaSession, musicController, AudioFocusHelper(this), libraryRepository.value)
        )
        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)
        // Only the middle value, whether the controller is playing, is used.
        musicController.setStateChangeListener { _, isPlaying, _ -> onPlayingChanged(isPlaying) }
        mediaSession.isActive = true
        // Runs last, once the controller exists for restore to fill.
        restoreQueue()
    }

    /** Reads queue_list_key and queue_info_key back into the session, paused. */
    private fun restoreQueue() {
        val preferences = queuePreferences.value.preferences
        // A missing key, or JSON that parses to null, leaves the session without a queue.
        val ids = preferences.getString("queue_list_key", null) ?: return
        val info = preferences.getString("queue_info_key", null) ?: return
        val gson = Gson()
        val queueIds: LongArray = gson.fromJson(ids, LongArrayTypeToken().type) ?: return
        val queueInfo: QueueInfo = gson.fromJson(info, QueueInfoTypeToken().type) ?: return
        musicController.restore(queueIds, queueInfo)
    }

    /**
     * While playing: the noisy receiver is registered and the service runs in the foreground
     * with the notification. Otherwise the receiver is removed, the notification stays without
     * the foreground, and the queue is saved.
     */
    private fun onPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // The flag keeps the receiver from being registered twice here and from being
            // unregistered when it is not registered.
            if (!becomingNoisyReceiver.registered) {
                registerReceiver(becomingNoisyReceiver, becomingNoisyReceiver.noisyFilter)
                becomingNoisyReceiver.registered = true
            }
            val notification = notifier.buildNotification(mediaSession)
            if (!inForeground) {
                // Started as a service so it keeps running after clients unbind; startForeground
                // follows at once, as a foreground start requires.
                ContextCompat.startForegroundService(this, Intent(this, SyncPlayerService::class.java))
                inForeground = true
            }
            // Called on each play change, so the notification is refreshed even when the service
            // is already in the foreground.
            startForeground(NotificationController.NOTIFICATION_ID, notification)
        } else {
            if (becomingNoisyReceiver.registered) {
                unregisterReceiver(becomingNoisyReceiver)
                becomingNoisyReceiver.registered = false
            }
            if (inForeground) {
                // false keeps the notification on screen after leaving the foreground.
                stopForeground(false)
                inForeground = false
            }
            notifier.updateSession(mediaSession)
            // Saves the queue on each pause or stop without waiting for the save to finish.
            saveCurrentData()
        }
    }

    /** Media buttons, from the notification's actions among others. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Passes media button intents on to the session's callback. START_NOT_STICKY means the
        // system does not restart the service after killing it.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return START_NOT_STICKY
    }

    /**
     * Every client gets the same root, whatever its package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(ROOT_ID, null)

    /**
     * The parent id is a LoadRequest: "Library" gives all songs, "Album" an album's songs,
     * "Playlist" a MediaStore playlist, "Folder" the songs of a JSON array of ids and
     * "Favorite" a favourites list.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        val request = LoadRequest.fromString(parentId)
        val items = mutableListOf<MediaBrowserCompat.MediaItem>()
        // Each loader is a suspend block that adds to items; which one runs depends only on the
        // request type.
        val load: Function2<CoroutineScope, *, *>? = when (request.type) {
            TYPE_LIBRARY -> LoadLibraryChildren(items, this, null)
            TYPE_ALBUM -> LoadAlbumChildren(items, this, request, null)
            TYPE_PLAYLIST -> LoadPlaylistChildren(items, this, request, null)
            TYPE_FOLDER -> LoadTrackIdsChildren(request, items, this, null)
            TYPE_FAVORITE -> LoadArtistChildren(items, this, request, null)
            else -> null
        }
        // An unknown type is answered at once with the empty list.
        if (load == null) {
            result.sendResult(items)
            return
        }
        // Detaching lets the result be sent after this method returns; without it, a later
        // sendResult fails.
        result.detach()
        launch {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, load as suspend CoroutineScope.() -> Unit)
            result.sendResult(items)
        }
    }

    /**
     * Returns the Job so a caller can wait for the save; onPlayingChanged ignores it.
     */
    fun saveCurrentData(): Job {
        @Suppress("UNCHECKED_CAST")
        return launch(Dispatchers.IO, block = SaveQueueState(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        @Suppress("UNCHECKED_CAST")
        runBlocking(block = SaveQueueState(this, null) as suspend CoroutineScope.() -> Unit)
        if (becomingNoisyReceiver.registered) {
            unregisterReceiver(becomingNoisyReceiver)
            becomingNoisyReceiver.registered = false
        }
        mediaSession.isActive = false
        mediaSession.release()
        audioPlayer.release()
        // Cancels the scope's job: pending browse loads stop and their results are never sent.
        cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SyncPlayerService"

        /**
         * Compared with LoadRequest.type in onLoadChildren.
         */
        const val TYPE_LIBRARY = "Library"
        const val TYPE_ALBUM = "Album"
        const val TYPE_PLAYLIST = "Playlist"
        const val TYPE_FOLDER = "Folder"
        const val TYPE_FAVORITE = "Favorite"

        /** The browse root: the whole library. */
        @JvmField val ROOT_ID = LoadRequest(TYPE_LIBRARY, null, null).toString()

        @JvmStatic
        fun sessionOf(service: SyncPlayerService): MusicController = service.musicController
    }
}
