/*
 * Checks the app's start: the logging tree is planted, every Koin definition in the root scope can
 * be built, the service connection reports connected, and the pager opens on the songs tab with
 * the five scanned songs listed. A second test counts the LiveData observers on the connection's
 * connected flag before launch and after the activity is destroyed, and expects them to be equal.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.artist.ui.SongsFragment;
import app.playback.MediaPlaybackConnection;
import app.playback.media.SilentLogTree;
import app.search.adapter.TabPagerAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.scope.Scope;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import timber.log.Timber;

public class StartTest extends AppTestBase {

    /** the app starts on the library tabs, connected to the service, listing the scanned songs. */
    @Test
    public void startsOnTheSongsTabListingTheScannedSongs() {
        // The app's start must already have planted a SilentLogTree in Timber.
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof SilentLogTree));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Scope koin = GlobalContext.get().getKoin().getRootScope();
        // Resolves every root-scope definition by its Java type and qualifier, so any binding that
        // cannot be built fails here.
        for (BeanDefinition<?> definition : koin.getBeanRegistry().getAllDefinitions()) {
            koin.get(JvmClassMappingKt.getJavaClass(definition.getPrimaryType()), definition.getQualifier());
        }
        MediaPlaybackConnection connection = koin.get(MediaPlaybackConnection.class);
        // isConnected is LiveData whose value may still be null, hence the comparison against
        // Boolean.TRUE.
        await(() -> Boolean.TRUE.equals(connection.isConnected().getValue()));

        TabPagerAdapter tabs = (TabPagerAdapter) activity.binding.pager.getAdapter();
        // The pager has six tabs and starts on tab 0, the songs tab.
        assertEquals(6, tabs.getCount());
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertEquals(activity.getString(R.string.songs), activity.binding.tabs.getTabAt(0).getText());
        SongsFragment songs = (SongsFragment) tabs.getItem(0);
        // The adapter is created asynchronously, so the wait checks it for null before counting
        // its songs.
        await(() -> songs.songAdapter != null && songs.songAdapter.songs.size() == 5);
        RecyclerView list = songs.requireView().findViewById(R.id.list);
        await(() -> texts(list).containsAll(Arrays.asList("Alpha", "Bravo", "Charlie", "Delta", "Echo")));
    }

    /** Closing the app clears its now-playing model, which lets go of the service connection. */
    @Test
    public void closingTheAppReleasesTheConnection() {
        MediaPlaybackConnection connection = koin(MediaPlaybackConnection.class);
        // Counted before the activity exists. Once the activity is destroyed, every observer it
        // added must be gone again.
        int before = observers(connection.isConnected());
        org.robolectric.android.controller.ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> Boolean.TRUE.equals(connection.isConnected().getValue()));
        opened.pause().stop().destroy();
        assertEquals(before, observers(connection.isConnected()));
    }

    /**
     * Unlike StartApp's version, this one keeps empty texts and does not skip hidden views.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
