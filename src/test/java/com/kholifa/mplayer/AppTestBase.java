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
        if (music == null) {
            music = TestMusic.library();
        }
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        MediaStoreProvider.scanFolder(music);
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

    protected static File music() {
        return music;
    }
}
