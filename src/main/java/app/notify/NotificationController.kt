/*
 * Builds and posts the playback notification from the state of a MediaSessionCompat. The
 * constructor creates the low-importance channel on Android O and later. updateSession reads the
 * session's metadata and playback state through buildNotification and posts the result under one
 * fixed id, so each update replaces the previous notification. Each button carries a PendingIntent
 * from mediaButtonIntent that sends a media-button KeyEvent to SyncPlayerService.
 */
package app.notify

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import com.kholifa.mplayer.R
import com.kholifa.mplayer.playback.services.SyncPlayerService

/**
 * The playback notification: a media-style notification on its own channel showing the session's
 * song with previous, play/pause and next actions. The actions are media-button intents to
 * SyncPlayerService, which hands them to the session.
 */
class NotificationController(
    private val application: Application,
    private val notificationManager: NotificationManager
) : MediaNotifier {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                application.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /** Shows the notification for the session's current song, if it has one. */
    override fun updateSession(session: MediaSessionCompat) {
        // Without metadata there is no song to show, so nothing is posted and any earlier
        // notification stays as it was.
        if (session.controller.metadata == null) return
        notificationManager.notify(NOTIFICATION_ID, buildNotification(session))
    }

    override fun buildNotification(session: MediaSessionCompat): Notification {
        val controller = session.controller
        val description = controller.metadata?.description
        // A null playback state counts as not playing, which shows the Play action.
        val isPlaying = controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        val launchIntent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        // When the package has no launch intent, the notification gets no content intent and
        // tapping it opens nothing.
        val contentIntent = launchIntent?.let {
            PendingIntent.getActivity(application, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val playPause = if (isPlaying) {
            NotificationCompat.Action(
                android.R.drawable.ic_media_pause, "Pause",
                mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PAUSE)
            )
        } else {
            NotificationCompat.Action(
                android.R.drawable.ic_media_play, "Play",
                mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PLAY)
            )
        }
        // The notification is ongoing only while playing, so a paused one can be swiped away. The
        // compact view's 0, 1 and 2 are the three actions in the order they are added: previous,
        // play/pause, next.
        return NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(description?.title)
            .setContentText(description?.subtitle)
            .setSubText(description?.description)
            .setContentIntent(contentIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setOngoing(isPlaying)
            .addAction(
                NotificationCompat.Action(
                    android.R.drawable.ic_media_previous, "Previous",
                    mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                )
            )
            .addAction(playPause)
            .addAction(
                NotificationCompat.Action(
                    android.R.drawable.ic_media_next, "Next",
                    mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_NEXT)
                )
            )
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(session.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
            )
            .build()
    }

    private fun mediaButtonIntent(keyCode: Int): PendingIntent {
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            .setComponent(ComponentName(application, SyncPlayerService::class.java))
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        // The key code is used as the request code because PendingIntents that differ only in
        // extras count as the same one. With a shared request code, every button would send the
        // first key event created.
        return PendingIntent.getService(application, keyCode, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val CHANNEL_ID = "playback"
        const val NOTIFICATION_ID = 7440
    }
}
