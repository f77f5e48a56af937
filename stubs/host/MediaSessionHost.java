// Stand-in for Android's system media session service, which Robolectric lacks (it answers ISessionManager
// with no-op proxies, so a MediaController never hears of the session and its commands never reach it).
// Installed on the context's MediaSessionManager, each session created after that gets a record that does
// the service's work: it keeps what the session publishes (metadata, playback state, queue, queue title,
// extras), answers its controllers' reads, tells their registered callbacks of every change, and hands each
// controller command (play, playFromMediaId, sendCustomAction, media buttons...) to the session's
// ISessionCallback. Install it in a Robolectric test with MediaSessionHost.install(context) before the
// session is created; Robolectric's own MediaController shadow must be replaced by a pass-through one,
// or controllers read the shadow's fields instead of the session.
package host;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.ParcelableListBinder;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSessionHost {
    private MediaSessionHost() {}

    public static void install(Context context) throws ReflectiveOperationException {
        MediaSessionManager manager = context.getSystemService(MediaSessionManager.class);
        Field service = MediaSessionManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        ISessionManager previous = (ISessionManager) service.get(manager);
        service.set(manager, proxy(ISessionManager.class, (self, method, args) ->
                "createSession".equals(method.getName())
                        ? new Record((String) args[0], (ISessionCallback) args[1], (String) args[2]).session
                        : method.invoke(previous, args)));
    }

    /** One session as the service holds it. */
    private static final class Record {
        final String packageName;
        final String tag;
        final ISessionCallback callback;
        final List<ISessionControllerCallback> listeners = new CopyOnWriteArrayList<>();
        final Binder binder = new Binder();
        MediaMetadata metadata;
        PlaybackState state;
        List<MediaSession.QueueItem> queue;
        CharSequence queueTitle;
        Bundle extras;
        final ISessionController controller;
        final ISession session;

        Record(String packageName, ISessionCallback callback, String tag) {
            this.packageName = packageName;
            this.callback = callback;
            this.tag = tag;
            controller = proxy(ISessionController.class, this::onController);
            session = proxy(ISession.class, this::onSession);
        }

        /** The session's side: what it publishes is kept and told to the controllers' callbacks. */
        private Object onSession(Object self, Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                case "getController":
                    return controller;
                case "setMetadata":
                    metadata = (MediaMetadata) args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onMetadataChanged(metadata);
                    return null;
                case "setPlaybackState":
                    state = (PlaybackState) args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onPlaybackStateChanged(state);
                    return null;
                case "resetQueue":
                    setQueue(null);
                    return null;
                case "getBinderForSetQueue":
                    return new ParcelableListBinder<>(MediaSession.QueueItem.class, this::setQueue);
                case "setQueueTitle":
                    queueTitle = (CharSequence) args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onQueueTitleChanged(queueTitle);
                    return null;
                case "setExtras":
                    extras = (Bundle) args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onExtrasChanged(extras);
                    return null;
                case "sendEvent":
                    for (ISessionControllerCallback listener : listeners) listener.onEvent((String) args[0], (Bundle) args[1]);
                    return null;
                case "destroySession":
                    for (ISessionControllerCallback listener : listeners) listener.onSessionDestroyed();
                    listeners.clear();
                    return null;
                default:
                    return nothing(method);
            }
        }

        private void setQueue(List<MediaSession.QueueItem> items) {
            queue = items == null ? null : new ArrayList<>(items);
            try {
                for (ISessionControllerCallback listener : listeners) {
                    listener.onQueueChanged(queue == null ? null : new ParceledListSlice<>(queue));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * A controller's side: reads answered from the record, callbacks registered, and each command
         * command(packageName, args...) handed on as callback.onCommand(packageName, pid, uid, args...).
         */
        private Object onController(Object self, Method method, Object[] args) throws Exception {
            String name = method.getName();
            switch (name) {
                case "asBinder": return binder;
                case "getPackageName": return packageName;
                case "getTag": return tag;
                case "getMetadata": return metadata;
                case "getPlaybackState": return state;
                case "getQueue": return queue == null ? null : new ParceledListSlice<>(queue);
                case "getQueueTitle": return queueTitle;
                case "getExtras": return extras;
                case "registerCallback":
                    listeners.add((ISessionControllerCallback) args[1]);
                    return null;
                case "unregisterCallback":
                    listeners.removeIf(l -> l.asBinder() == ((ISessionControllerCallback) args[0]).asBinder());
                    return null;
                case "sendMediaButton":
                    Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]);
                    callback.onMediaButtonFromController((String) args[0], Process.myPid(), Process.myUid(), intent);
                    return true;
                default:
                    break;
            }
            String target = "skipToQueueItem".equals(name) ? "onSkipToTrack"
                    : name.startsWith("send") ? "on" + name.substring(4)
                    : "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            int count = args == null ? 0 : args.length;
            for (Method candidate : ISessionCallback.class.getMethods()) {
                if (count > 0 && args[0] instanceof String && candidate.getName().equals(target)
                        && candidate.getParameterCount() == count + 2) {
                    Object[] forwarded = new Object[count + 2];
                    forwarded[0] = args[0];
                    forwarded[1] = Process.myPid();
                    forwarded[2] = Process.myUid();
                    System.arraycopy(args, 1, forwarded, 3, count - 1);
                    return candidate.invoke(callback, forwarded);
                }
            }
            return nothing(method);
        }
    }

    /** What a no-op binder answers: zero, false, null, or another no-op for an interface. */
    private static Object nothing(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type.isInterface()) return proxy(type, (self, m, args) -> nothing(m));
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
