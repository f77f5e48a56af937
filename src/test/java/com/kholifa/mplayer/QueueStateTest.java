/*
 * Tests how the playback service saves the queue and orders it, through a connected
 * MusicPlayerController and the session's MediaControllerCompat. The helpers from PlaybackTest
 * connect, start a song by its index in the library, move the fake clock and read the session's
 * state, title, position and queue ids. Commands reach the service asynchronously, so each step
 * waits with await until the session reports the change before the next command or assert. One
 * test saves the queue, rebuilds the app, Koin and the service, and checks the restore; the other
 * two cover the end of the queue under each repeat mode and the shuffled order.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.PlaybackTest.connect;
import static com.kholifa.mplayer.PlaybackTest.ids;
import static com.kholifa.mplayer.PlaybackTest.play;
import static com.kholifa.mplayer.PlaybackTest.playing;
import static com.kholifa.mplayer.PlaybackTest.position;
import static com.kholifa.mplayer.PlaybackTest.queueIds;
import static com.kholifa.mplayer.PlaybackTest.run;
import static com.kholifa.mplayer.PlaybackTest.songs;
import static com.kholifa.mplayer.PlaybackTest.state;
import static com.kholifa.mplayer.PlaybackTest.title;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.media.MediaBrowserServiceCompat;
import app.playback.media.QueuePreferences;
import app.player.viewmodel.MusicPlayerController;
import com.kholifa.mplayer.playback.services.SyncPlayerService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;

/** The saved queue, and the order the queue plays in with repeat and shuffle. */
public class QueueStateTest extends AppTestBase {

    @Test
    public void queueIsSavedAndRestoredPausedWhenTheServiceStartsAgain() {
        MusicPlayerController player = connect();
        // Index 2 of the library's list order (Alpha, Bravo, Charlie, Delta, Echo) is Charlie, the
        // title the restore is expected to show.
        MediaControllerCompat c = play(player, 2);
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
        controls.seekTo(1200);
        controls.pause();
        // The session must report both the pause and the repeat mode before the saved preferences
        // are checked.
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED && c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ALL);
        SharedPreferences saved = koin(QueuePreferences.class).preferences;
        // The queue is stored as one JSON string under "queue_info_key". The wait ends only once
        // that string holds the 1200 ms seek position, so the restart below reads the paused
        // state.
        await(() -> saved.getString("queue_info_key", "").contains("\"seekPos\":1200"));

        // A new start of the app and its service, as after the process ended.
        service.destroy();
        // Stopping Koin and running the application's onCreate again gives new singletons. The
        // restored queue can then come only from what was written to the preferences, not from
        // objects still held in memory.
        GlobalContextKt.stopKoin();
        app.onCreate();
        service = Robolectric.buildService(SyncPlayerService.class).create();
        // Replaces the binder that Robolectric returns for bindService with the new service's
        // binder, so the reconnect reaches the new instance rather than the destroyed one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SyncPlayerService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Robolectric.buildActivity(MainActivity.class).setup();
        player = connect();
        MediaControllerCompat restored = player.getMediaController();
        await(() -> "Charlie".equals(title(restored)));
        // Runs the main looper's pending work so the synchronous asserts below see the settled
        // session.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(restored));
        assertEquals(1200, position(restored));
        // The restored queue is the whole library in list order, the same as the queue that was
        // saved.
        assertArrayEquals(ids(songs()), queueIds(restored));
        assertEquals("All songs", restored.getQueueTitle().toString());
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, restored.getRepeatMode());
        player.getTransportControls().play();
        await(() -> playing(restored, "Charlie"));
        // From where it stood (the screens' animations move the clock a little).
        assertTrue(position(restored) >= 1200 && position(restored) < 2000);
    }

    @Test
    public void endOfTheQueueStopsWrapsOrRepeatsByTheRepeatMode() {
        MusicPlayerController player = connect();
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        // Index 4 is Echo, the last song, so the next skip runs past the end of the queue with
        // repeat off.
        MediaControllerCompat c = play(player, 4);
        controls.skipToNext();
        // Echo lasts 1 s, so 1100 ms of fake clock is past its end. With repeat off the player
        // stays paused on Echo, back at position 0.
        run(1100);
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        assertEquals("Echo", title(c));
        assertEquals(0, position(c));

        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ALL);
        // With REPEAT_MODE_ALL a skip from the last song wraps to the first, and a skip back from
        // the first wraps to the last. Echo then ends on its own and playback wraps to Alpha.
        controls.skipToNext();
        await(() -> playing(c, "Alpha"));
        controls.skipToPrevious();
        await(() -> playing(c, "Echo"));
        run(1100);
        await(() -> playing(c, "Alpha"));

        controls.sendCustomAction("action_repeat_one", null);
        // Under repeat-one an explicit skip still moves on to the next song. Only the natural end
        // of a song replays it.
        controls.skipToNext();
        await(() -> playing(c, "Bravo"));
        run(1100);
        // Bravo (1 s) began again: the session tells 100 ms into it.
        await(() -> playing(c, "Bravo") && position(c) == 100);
    }

    @Test
    public void shufflePlaysEverySongOnceAndOffReturnsToTheListOrder() {
        MusicPlayerController player = connect();
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        // Starts at Alpha, index 0, before shuffle is turned on.
        MediaControllerCompat c = play(player, 0);
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        await(() -> c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        List<String> heard = new ArrayList<>();
        heard.add(title(c));
        // Four skips after Alpha. Each wait needs a title not yet heard, so the loop passes only
        // if the five songs come as five different titles.
        for (int i = 0; i < 4; i++) {
            controls.skipToNext();
            await(() -> !heard.contains(title(c)));
            heard.add(title(c));
        }
        // The first song stays first in the shuffled order; past the last one nothing follows.
        assertEquals("Alpha", heard.get(0));
        // A skip past the last shuffled song, then 5 s of clock, longer than the longest song
        // (Delta, 4 s). Repeat is off in this test, so playback ends paused on that last song.
        controls.skipToNext();
        run(5000);
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(heard.get(4), title(c));

        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
        await(() -> c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_NONE);
        // Once shuffle is off, the skips after Bravo follow the list order: Charlie, then Delta.
        controls.playFromSearch("Bravo", null);
        await(() -> playing(c, "Bravo"));
        controls.skipToNext();
        await(() -> playing(c, "Charlie"));
        controls.skipToNext();
        await(() -> playing(c, "Delta"));
    }
}
