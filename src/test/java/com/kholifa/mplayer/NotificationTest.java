/*
 * Starts playback through the service and checks its media notification. While playing in the
 * foreground, it checks the content, the session token and the actions. When paused, it checks the
 * switch to a Play action, and it checks that a cancelled notification stays cancelled. The
 * intents the system would send are taken from the pending intents with Robolectric and handed
 * straight to the service's onStartCommand.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.PlaybackTest.connect;
import static com.kholifa.mplayer.PlaybackTest.play;
import static com.kholifa.mplayer.PlaybackTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import app.notify.NotificationController;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowService;

public class NotificationTest extends AppTestBase {

    @Test
    public void mediaNotificationWithTransportActionsKeepsTheServiceInTheForegroundWhilePlaying() {
        // Index 3 is Delta by Bob, the title and text expected on the notification.
        MediaControllerCompat c = play(connect(), 3);
        ShadowService shadow = shadowOf(service.get());
        Notification notification = shadow.getLastForegroundNotification();
        assertFalse(shadow.isForegroundStopped());
        assertEquals("Delta", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Bob", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
        // Three actions while playing, with pause in the middle, at index 1.
        assertEquals(3, notification.actions.length);

        // The system hands the pause action's intent to the service.
        Intent pause = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        service.get().onStartCommand(pause, 0, 2);
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        // Pausing leaves the foreground but keeps the notification posted, now with Play in the
        // middle.
        assertTrue(shadow.isForegroundStopped());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Play", shown.actions[1].title.toString());

        // Swiped away, it is cancelled and the system sends its delete intent, if it has one: it stays away.
        manager.cancel(NotificationController.NOTIFICATION_ID);
        if (shown.deleteIntent != null) {
            service.get().onStartCommand(shadowOf(shown.deleteIntent).getSavedIntent(), 0, 3);
        }
        // Idling a second gives any delayed repost time to happen before the notification list is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
