/*
 * Holds one browser connection to the playback service for the object's lifetime. The connection
 * callback builds a MediaControllerCompat once connected and registers the controller callback on
 * it. Both callbacks feed the four private MutableLiveData through postValue. postQueue turns the
 * controller's queue and metadata into one Queue. Commands such as playSong go through
 * transportControls, which is null whenever no controller is held.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Queue
import com.kholifa.mplayer.playback.services.SyncPlayerService

/**
 * The UI's link to SyncPlayerService: a MediaBrowserCompat connected on creation, and once
 * connected a MediaControllerCompat whose state, metadata and queue are republished as LiveData.
 */
class MediaPlaybackConnection(private val context: Context) {

    private val mutableIsConnected = MutableLiveData(false)
    private val mutablePlaybackState = MutableLiveData<PlaybackStateCompat>()
    private val mutableNowPlaying = MutableLiveData<MediaMetadataCompat>()
    private val mutableQueueState = MutableLiveData<Queue>()

    val isConnected: LiveData<Boolean> get() = mutableIsConnected
    val playbackState: LiveData<PlaybackStateCompat> get() = mutablePlaybackState
    val nowPlaying: LiveData<MediaMetadataCompat> get() = mutableNowPlaying
    val queueState: LiveData<Queue> get() = mutableQueueState

    var mediaController: MediaControllerCompat? = null
        private set

    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    /**
     * Declared before mediaBrowser because Kotlin initialises properties in order, and the
     * browser's constructor receives connectionCallback, which must not be null then.
     */
    private val controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            mutablePlaybackState.postValue(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            mutableNowPlaying.postValue(metadata)
            // The Queue's current id comes from the metadata, so a song change must rebuild the
            // Queue even when the queue itself is unchanged.
            postQueue()
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            postQueue()
        }

        override fun onQueueTitleChanged(title: CharSequence?) {
            postQueue()
        }

        override fun onSessionDestroyed() {
            // A destroyed session is handled like a suspension: the callback is unregistered, the
            // controller cleared and isConnected set to false.
            connectionCallback.onConnectionSuspended()
        }
    }

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token exists only after the browser reports the connection, so the
            // controller can be built no earlier than here.
            val controller = MediaControllerCompat(context, mediaBrowser.sessionToken)
            controller.registerCallback(controllerCallback)
            mediaController = controller
            // The callback reports only later changes, so the LiveData are seeded with the
            // session's present values.
            mutablePlaybackState.postValue(controller.playbackState)
            mutableNowPlaying.postValue(controller.metadata)
            postQueue()
            mutableIsConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            mediaController?.unregisterCallback(controllerCallback)
            // Once this is null, transportControls is null and every command sent through it is
            // silently dropped until the next onConnected.
            mediaController = null
            mutableIsConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            mutableIsConnected.postValue(false)
        }
    }

    /**
     * connect() runs during construction, so the connection starts as soon as this object exists.
     */
    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
        context,
        ComponentName(context, SyncPlayerService::class.java),
        connectionCallback,
        null
    ).apply { connect() }

    /** Plays the item (its media id is a LoadRequest); the extras may carry the queue. */
    fun playSong(item: MediaBrowserCompat.MediaItem, extras: Bundle?) {
        // Does nothing while disconnected.
        transportControls?.playFromMediaId(item.mediaId, extras)
    }

    /** The session's queue title, song ids (in queue order) and current song id (-1 for none). */
    private fun postQueue() {
        // With no controller, nothing is posted and queueState keeps its last value.
        val controller = mediaController ?: return
        // An item whose media id is "42" gives 42; an item with no media id falls back to its
        // queueId.
        val ids = controller.queue.orEmpty().map { it.description.mediaId?.toLong() ?: it.queueId }
        // A missing or non-numeric media id gives -1; for example, "abc" becomes -1.
        val currentId = controller.metadata
            ?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toLongOrNull() ?: -1
        mutableQueueState.postValue(
            Queue(controller.queueTitle?.toString() ?: "", ids.toLongArray(), currentId)
        )
    }
}
