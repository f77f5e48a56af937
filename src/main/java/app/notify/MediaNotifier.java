/*
 * Contract for pushing playback state into a media session and building its notification.
 */
package app.notify;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public interface MediaNotifier {
    void updateSession(MediaSessionCompat session);
    Notification buildNotification(MediaSessionCompat session);
}
