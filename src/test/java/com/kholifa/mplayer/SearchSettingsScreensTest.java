package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import app.artist.ui.AlbumDetailFragment;
import app.artist.ui.ArtistDetailFragment;
import app.artist.ui.SearchFragment;
import app.artist.ui.SettingsFragment;
import app.dialog.fragments.ActionListFragment;
import app.playback.media.QueuePreferences;
import java.util.Arrays;
import org.junit.Test;
import app.playback.viewmodel.CoroutineViewModel;
import app.player.viewmodel.SearchArtistJob;
import app.player.viewmodel.CollectionViewModel;

/** Jobs 12 and 13: search, and the settings. */
public class SearchSettingsScreensTest extends AppTestBase {

    @Test
    public void searchShowsSongsAlbumsArtistsWithCountsAndOpensThem() {
        MainActivity activity = launch();
        activity.findViewById(R.id.search_button).performClick();
        View search = shown(activity, SearchFragment.class);
        ((EditText) search.findViewById(R.id.search_text)).setText("b");
        // Typing takes time: the frame the text change asks for is drawn before the next key.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        try { java.lang.reflect.Field f = SearchFragment.class.getDeclaredField("viewModel$delegate"); f.setAccessible(true);
          for (androidx.fragment.app.Fragment fr : activity.getSupportFragmentManager().getFragments()) if (fr instanceof SearchFragment) {
            CollectionViewModel vm = (CollectionViewModel) ((kotlin.Lazy) f.get(fr)).getValue();
            kotlinx.coroutines.Job j1 = CoroutineViewModel.launch$default(vm, null, null, (sc, c) -> { System.out.println("DBG trivial ran on " + Thread.currentThread().getName()); return kotlin.Unit.INSTANCE; }, 3, null);
            kotlinx.coroutines.Job j2 = CoroutineViewModel.launch$default(vm, null, null, new SearchArtistJob(vm, "b"), 3, null);
            for (int i = 0; i < 30; i++) await(() -> true);
            System.out.println("DBG j1 " + j1 + " j2 " + j2 + " items " + vm.currentItem.getValue() + " parent " + vm.job + " children " + kotlin.sequences.SequencesKt.toList(vm.job.getChildren()));
          } } catch (Exception e) { e.printStackTrace(System.out); }
        org.robolectric.shadows.ShadowLooper sl = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        System.out.println("DBG looper idle=" + sl.isIdle() + " next=" + sl.getNextScheduledTaskTime() + " now=" + android.os.SystemClock.uptimeMillis());
        try { android.os.MessageQueue q = android.os.Looper.getMainLooper().getQueue(); java.lang.reflect.Field mf = android.os.MessageQueue.class.getDeclaredField("mMessages"); mf.setAccessible(true); android.os.Message m = (android.os.Message) mf.get(q);
          while (m != null) { System.out.println("DBG msg " + m + " target=" + m.getTarget() + " async=" + m.isAsynchronous()); java.lang.reflect.Field nf = android.os.Message.class.getDeclaredField("next"); nf.setAccessible(true); m = (android.os.Message) nf.get(m); } } catch (Exception e) { e.printStackTrace(System.out); }
        await(() -> findText(search, "Bravo") != null && findText(search, "Blue") != null && findText(search, "Bob") != null);
        assertNotNull(findText(search, "1 song"));
        assertNotNull(findText(search, "1 album"));
        assertNotNull(findText(search, "1 artist"));
        assertEquals(null, findText(search, "Alpha"));

        tap(search, "Blue");
        await(() -> rowTexts(shown(activity, AlbumDetailFragment.class), R.id.list).equals(Arrays.asList("Alpha", "Bravo", "Charlie")));
        activity.onBackPressed();
        tap(shown(activity, SearchFragment.class), "Bob");
        await(() -> findText(shown(activity, ArtistDetailFragment.class), "Red") != null);
        activity.onBackPressed();
        tap(shown(activity, SearchFragment.class), "Bravo");
        awaitPlaying("Bravo");
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        QueuePreferences preferences = koin(QueuePreferences.class);
        MainActivity activity = launch();
        activity.findViewById(R.id.settings_button).performClick();
        View settings = shown(activity, SettingsFragment.class);
        CompoundButton extraInfo = (CompoundButton) ((ViewGroup) settings.findViewById(R.id.extra_info_container)).getChildAt(1);
        CompoundButton extraActions = (CompoundButton) ((ViewGroup) settings.findViewById(R.id.extra_actions_container)).getChildAt(1);
        assertFalse(extraInfo.isChecked());
        extraInfo.performClick();
        assertTrue(preferences.isExtraInfoEnabled());
        extraActions.performClick();
        assertTrue(preferences.preferences.getBoolean(QueuePreferences.EXTRA_ACTION_KEY, false));
        assertNotNull(findText(settings, "10 seconds"));
        tap(settings, "Forward / rewind time");
        tap(shown(activity, ActionListFragment.class), "30 seconds");
        assertEquals(30000, preferences.getForwardRewindTime());
        await(() -> findText(settings, "30 seconds") != null);
        tap(settings, "Page animation");
        tap(shown(activity, ActionListFragment.class), "Cube");
        assertEquals("cube_transformer", preferences.getItemTransformerTag());
        assertNotNull(findText(settings, "Cube"));

        activity.onBackPressed();
        activity.findViewById(R.id.settings_button).performClick();
        View again = shown(activity, SettingsFragment.class);
        await(() -> findText(again, "30 seconds") != null);
        assertTrue(((CompoundButton) ((ViewGroup) again.findViewById(R.id.extra_info_container)).getChildAt(1)).isChecked());
        assertTrue(((CompoundButton) ((ViewGroup) again.findViewById(R.id.extra_actions_container)).getChildAt(1)).isChecked());
        assertNotNull(findText(again, "Cube"));
    }
}
