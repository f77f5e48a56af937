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
public abstract class AppTestBase {
    private static File music;
    protected Application app;
    protected ServiceController<SyncPlayerService> service;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        MediaStoreProvider.scanFolder(musicFolder());
        service = Robolectric.buildService(SyncPlayerService.class).create();
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SyncPlayerService.class), service.get().onBind(bind));
    }

    @After
    public void stopHost() {
        service.destroy();
        GlobalContextKt.stopKoin();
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

    /** The app's object of that type, as Koin hands it to the screens. */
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
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The folder the MediaStore stand-in scans: the tests' own tagged songs. */
    protected File musicFolder() throws Exception {
        if (music == null) {
            music = TestMusic.library();
        }
        return music;
    }
}
