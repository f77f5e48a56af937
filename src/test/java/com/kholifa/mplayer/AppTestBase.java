package com.kholifa.mplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import androidx.media.MediaBrowserServiceCompat;
import com.kholifa.mplayer.playback.services.SyncPlayerService;
import host.MediaStoreProvider;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The app as a user has it: the MediaStore stand-in filled from a folder of tagged songs, the
 * player service created and bound for the app's MediaBrowser, Koin started by the Application.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTestBase.SessionMediaController.class)
public abstract class AppTestBase {
    /**
     * Replaces Robolectric's MediaController shadow (which keeps its own metadata and callbacks) with
     * the real MediaController, talking to the session through host.MediaSessionHost.
     */
    @org.robolectric.annotation.Implements(android.media.session.MediaController.class)
    public static class SessionMediaController {
    }

    private static File music;
    protected Application app;
    protected ServiceController<SyncPlayerService> service;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        MediaStoreProvider.scanFolder(musicFolder());
        host.MediaSessionHost.install(app);
        service = Robolectric.buildService(SyncPlayerService.class).create();
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SyncPlayerService.class), service.get().onBind(bind));
    }

    @After
    public void stopHost() {
        try {
            service.destroy();
        } finally {
            GlobalContextKt.stopKoin();
        }
    }

    /** Runs the main looper and lets background work go on until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** What Koin (started by the Application) gives for the type. */
    protected static <T> T koin(Class<T> type) {
        return org.koin.core.context.GlobalContext.get().getKoin()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** The first visible view under root that shows exactly this text, or null. */
    protected static android.view.View findText(android.view.View root, String text) {
        if (root == null || root.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view holding it that reacts to clicks. */
    protected static void tap(android.view.View root, String text) {
        await(() -> findText(root, text) != null);
        android.view.View view = findText(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        // A user's taps are some time apart (lists drop taps within 500 ms of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the middle of the view, as the window gets it. */
    protected static void touch(MainActivity activity, android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app as a user does and waits until its player connection reaches the service. */
    protected static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.playback.MediaPlaybackConnection connection = koin(app.playback.MediaPlaybackConnection.class);
        await(() -> Boolean.TRUE.equals(connection.isConnected().getValue()));
        return activity;
    }

    /** The view of the screen the activity shows now: the open detail screen or dialog, else the tab's. */
    protected static android.view.View shown(MainActivity activity, Class<?> screen) {
        await(() -> screenOf(activity, screen) != null);
        return screenOf(activity, screen).requireView();
    }

    private static androidx.fragment.app.Fragment screenOf(MainActivity activity, Class<?> screen) {
        androidx.fragment.app.Fragment found = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment) && fragment.getView() != null) {
                found = fragment;
            }
        }
        return found;
    }

    /** The first text (duration aside) of each row of the list, in the order shown; header rows (sort or play-all) left out. */
    protected static java.util.List<String> rowTexts(android.view.View screen, int listId) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(listId);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (row.findViewById(R.id.sort_button) == null && row.findViewById(R.id.play_all_song) == null) {
                android.widget.TextView first = firstText(row);
                if (first != null) {
                    texts.add(first.getText().toString());
                }
            }
        }
        return texts;
    }

    private static android.widget.TextView firstText(android.view.View view) {
        if (view instanceof android.widget.TextView && view.getId() != R.id.duration_text) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = firstText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row showing the text. */
    protected static android.view.View row(android.view.View screen, String text) {
        android.view.View view = findText(screen, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** Waits until the service, as the app's MediaPlaybackConnection sees it, plays the song of that title. */
    protected static app.playback.MediaPlaybackConnection awaitPlaying(String title) {
        app.playback.MediaPlaybackConnection connection = koin(app.playback.MediaPlaybackConnection.class);
        await(() -> {
            android.support.v4.media.session.PlaybackStateCompat state = connection.getPlaybackState().getValue();
            android.support.v4.media.MediaMetadataCompat song = connection.getNowPlaying().getValue();
            return state != null && state.getState() == android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
                    && song != null && (title == null || title.equals(song.getString(
                            android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE)));
        });
        return connection;
    }

    /** How many observers the LiveData holds now (LiveData keeps them in a private map). */
    protected static int observers(androidx.lifecycle.LiveData<?> data) {
        try {
            java.lang.reflect.Field map = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
            map.setAccessible(true);
            return ((androidx.arch.core.internal.SafeIterableMap<?, ?>) map.get(data)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The playlists that the row menu of the shown screen lists (its own PlaylistViewModel's). */
    protected static androidx.lifecycle.LiveData<?> menuPlaylists(MainActivity activity, Class<?> screen) {
        try {
            java.lang.reflect.Field model = screen.getDeclaredField("playlistViewModel$delegate");
            model.setAccessible(true);
            kotlin.Lazy<?> lazy = (kotlin.Lazy<?>) model.get(screenOf(activity, screen));
            return ((app.player.viewmodel.PlaylistViewModel) lazy.getValue()).getPlaylists();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The folder the MediaStore stand-in scans: the tests' own tagged songs. */
    protected File musicFolder() throws Exception {
        if (music == null) {
            music = TestMusic.library();
        }
        return music;
    }
}
