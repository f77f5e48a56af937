/*
 * Tests for the queue sheet of the now-playing screen, using a twelve-song folder instead of the
 * usual library so the list is longer than the sheet can show. They check that the sheet opens
 * scrolled to the playing song and that tapping a row plays it. They also check that reopening a
 * row menu adds no second observer on the playlists, and that dragging a row by its handle
 * reorders the queue in the service. Songs are played and the screen opened with
 * NowPlayingScreenTest's static helpers; queueList waits for the BottomSheetFragment's view before
 * the tests use its list.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.NowPlayingScreenTest.controller;
import static com.kholifa.mplayer.NowPlayingScreenTest.idle;
import static com.kholifa.mplayer.NowPlayingScreenTest.openNowPlaying;
import static com.kholifa.mplayer.NowPlayingScreenTest.playFromSongsTab;
import static com.kholifa.mplayer.NowPlayingScreenTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.MotionEvent;
import android.view.View;
import app.artist.ui.SongDetailFragment;
import app.artist.ui.SongsFragment;
import app.data.PlaylistStore;
import com.skydoves.powermenu.PowerMenu;
import java.util.ArrayList;
import java.util.List;
import java.io.File;
import java.nio.file.Files;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.fragments.BottomSheetFragment;
import app.databinding.FragmentSongDetailBinding;
import org.junit.Test;

/** The queue sheet of the now-playing screen. */
public class QueueSheetTest extends AppTestBase {
    /**
     * Static, so the folder and its files are made once and reused by every test in this class.
     */
    private static File longQueue;

    /** Twelve songs, more than the sheet shows at once. */
    @Override
    protected File musicFolder() throws Exception {
        // Built only on the first call; later calls return the same folder.
        if (longQueue == null) {
            longQueue = Files.createTempDirectory("queue").toFile();
            for (int i = 1; i <= 12; i++) {
                String title = String.format("Song %02d", i);
                // Each song is written into the same folder as a .wav named after its number.
                TestMusic.song(new File(longQueue, i + ".wav"), title, "Ann", "Blue", "2001", i, 5, null);
            }
        }
        return longQueue;
    }

    @Test
    public void sheetShowsTheQueueAtThePlayingSongAndATapPlaysARow() {
        MainActivity activity = launch();
        View songs = shown(activity, SongsFragment.class);
        await(() -> findText(songs, "Song 01") != null);
        ((RecyclerView) songs.findViewById(R.id.list)).scrollToPosition(12);
        playFromSongsTab(activity, "Song 12");
        FragmentSongDetailBinding screen = openNowPlaying(activity);
        screen.showQueue.performClick();
        RecyclerView list = queueList(activity);
        await(() -> list.getAdapter().getItemCount() == 12 && findText(list, "Song 12") != null);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // The sheet opens scrolled down, not at the top, with the playing song (index 11) as the
        // last fully visible row.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertEquals(11, layout.findLastCompletelyVisibleItemPosition());

        row(list, "Song 11").performClick();
        // Tapping a row in the sheet makes the service play that song.
        await(() -> "Song 11".equals(title(controller())));

        // One playlist, so the row menu should list exactly one entry.
        koin(PlaylistStore.class).createPlaylist("Mix", new ArrayList<>());
        row(list, "Song 11").findViewById(R.id.item_menu).performClick();
        PowerMenu menu = ((SongDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getPowerMenu();
        await(() -> menu.isShowing() && menu.getItemList().size() == 1);
        assertEquals("Mix", menu.getItemList().get(0).getTitle().toString());
        // Opening the menu again keeps one watcher on the playlists.
        androidx.lifecycle.LiveData<?> playlists = new androidx.lifecycle.ViewModelProvider(activity)
                .get(app.player.viewmodel.PlaylistViewModel.class).getPlaylists();
        // Counts the observers on the playlists LiveData before another row's menu is opened.
        int watching = observers(playlists);
        SongsScreenTest.tapMenu(row(list, "Song 10"));
        assertEquals(watching, observers(playlists));
    }

    @Test
    public void draggingARowReordersTheQueueInTheService() {
        MainActivity activity = launch();
        playFromSongsTab(activity, "Song 01");
        openNowPlaying(activity).showQueue.performClick();
        RecyclerView list = queueList(activity);
        await(() -> findText(list, "Song 02") != null);
        List<Long> expected = queueIds();
        // Moves the second queue entry to third place, e.g. [a, b, c, ...] becomes [a, c, b, ...],
        // which is what dragging Song 02 below Song 03 should give.
        expected.add(2, expected.remove(1));

        // Song 02's handle is pressed and dragged down past Song 03.
        View dragged = row(list, "Song 02");
        View handle = dragged.findViewById(R.id.drag_handle);
        // The press starts at the centre of the drag handle, level with the middle of the row.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = dragged.getTop() + dragged.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twelve steps of a tenth of a row each carry the finger 1.2 rows down, with 20 ms between
        // steps so the list can follow the drag.
        for (int i = 1; i <= 12; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + i * dragged.getHeight() / 10f, 0));
            idle(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + 1.2f * dragged.getHeight(), 0));
        // Gives the drop time to settle and to reach the service before the queue is compared.
        idle(500);
        await(() -> expected.equals(queueIds()));
    }

    static List<Long> queueIds() {
        List<Long> ids = new ArrayList<>();
        // Queue ids in the order the service reports them.
        for (MediaSessionCompat.QueueItem item : controller().getQueue()) {
            ids.add(item.getQueueId());
        }
        return ids;
    }

    static RecyclerView queueList(MainActivity activity) {
        // The sheet is shown asynchronously, so this waits until the fragment exists and has
        // created its view.
        await(() -> sheet(activity) != null && sheet(activity).getView() != null);
        return sheet(activity).getView().findViewById(R.id.item_list);
    }

    static Fragment sheet(MainActivity activity) {
        // Returns the first BottomSheetFragment held by the activity's manager, or null if none is
        // shown yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetFragment) {
                return f;
            }
        }
        return null;
    }
}
