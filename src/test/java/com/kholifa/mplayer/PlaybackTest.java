/*
 * Tests that drive the playback service only through the app's MusicPlayerController, without
 * touching any screen. They cover playing a tapped song with its list as the queue, shuffle-all,
 * pause and resume, skipping and auto-advance, seeking by the settings step, repeat and shuffle
 * modes, queue edits and play-from-search. Each test calls connect first, then plays something,
 * then waits with await for the state it expects. run moves the main looper's clock, and the tests
 * depend on that clock to move playback positions. The helpers connect, playing and queueIds are
 * also used by OutsideFileTest.
 */
package com.kholifa.mplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import app.data.LibraryRepository;
import app.model.Song;
import app.playback.media.QueuePreferences;
import app.player.viewmodel.MusicPlayerController;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/**
 * Playback through the app's MusicPlayerController (Koin), whose MediaBrowser connects to
 * SyncPlayerService; the library is Alpha 3 s, Bravo 1 s, Charlie 2 s, Delta 4 s, Echo 1 s.
 */
public class PlaybackTest extends AppTestBase {

    /** The app's controller once its MediaBrowser has connected. */
    static MusicPlayerController connect() {
        MusicPlayerController player = koin(MusicPlayerController.class);
        // getMediaController stays null until the browser has connected, and the other helpers
        // need it.
        await(() -> player.getMediaController() != null);
        return player;
    }

    /** The library as the songs tab lists it. */
    static List<Song> songs() {
        return koin(LibraryRepository.class).getAllSongs();
    }

    static long[] ids(List<Song> songs) {
        // The ids keep the library's order, and the queue checks below compare against that order.
        return songs.stream().mapToLong(s -> s.id).toArray();
    }

    /** The extras a list screen sends with a tapped song. */
    static Bundle listExtras(long[] ids, String name, int seekTo) {
        Bundle extras = new Bundle();
        // The service builds the queue from these ids, names it with the list name and starts at
        // seek_to_pos; tappedSongPlaysWithItsListAsQueue checks all three.
        extras.putLongArray("queue_info_key", ids);
        extras.putString("song_list_name", name);
        extras.putInt("seek_to_pos", seekTo);
        return extras;
    }

    /** Taps the song at index in the whole library list and waits until it plays. */
    static MediaControllerCompat play(MusicPlayerController player, int index) {
        List<Song> songs = songs();
        // The whole library is sent as the queue, so index picks both the song and its place in
        // the queue.
        player.playMediaId(songs.get(index).id, listExtras(ids(songs), "All songs", 0));
        MediaControllerCompat c = player.getMediaController();
        await(() -> playing(c, songs.get(index).title));
        return c;
    }

    static boolean playing(MediaControllerCompat c, String title) {
        // Both must hold, so a wait ends only once the service has switched to that song and is
        // actually playing it.
        return state(c) == PlaybackStateCompat.STATE_PLAYING && title.equals(title(c));
    }

    static int state(MediaControllerCompat c) {
        PlaybackStateCompat s = c.getPlaybackState();
        // -1 before the first state; it matches no STATE_ constant.
        return s == null ? -1 : s.getState();
    }

    static long position(MediaControllerCompat c) {
        // getPosition is the position at the last update, not extended to now, which is why the
        // tests can compare exact values.
        return c.getPlaybackState().getPosition();
    }

    static String title(MediaControllerCompat c) {
        MediaMetadataCompat m = c.getMetadata();
        return m == null ? null : m.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    static long[] queueIds(MediaControllerCompat c) {
        // Queue item ids in queue order.
        return c.getQueue().stream().mapToLong(MediaSessionCompat.QueueItem::getQueueId).toArray();
    }

    /** Lets the player's clock run for the time (the main looper's clock). */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tappedSongPlaysWithItsListAsQueue() {
        MusicPlayerController player = connect();
        List<Song> songs = songs();
        long[] ids = ids(songs);
        // Delta is index 3, and it starts 1500 ms in.
        player.playMediaId(songs.get(3).id, listExtras(ids, "All songs", 1500));
        MediaControllerCompat c = player.getMediaController();
        await(() -> playing(c, "Delta"));
        assertEquals(String.valueOf(songs.get(3).id), c.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals("Bob", c.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        // Delta lasts 4 s, so the duration is 4000 ms.
        assertEquals(4000, c.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        assertArrayEquals(ids, queueIds(c));
        assertEquals("All songs", c.getQueueTitle().toString());
        assertEquals(1500, position(c));
        // Without a list (the now-playing pager) the song plays in the queue as it is.
        player.playMediaId(songs.get(0).id, null);
        await(() -> playing(c, "Alpha"));
        assertArrayEquals(ids, queueIds(c));
    }

    @Test
    public void shuffleAllQueuesTheListAndPlaysItInAShuffledOrder() {
        MusicPlayerController player = connect();
        long[] ids = ids(songs());
        // The same extras as a tap, sent as a custom action; the service turns shuffle on and
        // plays the list.
        player.getTransportControls().sendCustomAction("action_play_all_shuffled", listExtras(ids, "All songs", 0));
        MediaControllerCompat c = player.getMediaController();
        await(() -> state(c) == PlaybackStateCompat.STATE_PLAYING && c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        // Shuffle leaves the queue in list order; only the play order changes.
        assertArrayEquals(ids, queueIds(c));
        Set<String> heard = new HashSet<>();
        heard.add(title(c));
        // Four skips after the first song give five titles, and the set equals all five only if no
        // song came up twice.
        for (int i = 0; i < 4; i++) {
            String before = title(c);
            player.getTransportControls().skipToNext();
            await(() -> !before.equals(title(c)));
            heard.add(title(c));
        }
        assertEquals(Set.of("Alpha", "Bravo", "Charlie", "Delta", "Echo"), heard);
    }

    @Test
    public void playPauseStopWithAudioFocusRequestedOnPlay() {
        MusicPlayerController player = connect();
        MediaControllerCompat c = play(player, 0);
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        // Alpha lasts 3 s, so after 1 s it is still playing and pausing keeps the position at
        // exactly 1000.
        run(1000);
        controls.pause();
        await(() -> state(c) == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(1000, position(c));
        // A second spent paused must not move the position.
        run(1000);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // No audio focus request is recorded until play() is sent through the transport controls.
        assertEquals(null, shadowOf(audio).getLastAudioFocusRequest());
        controls.play();
        await(() -> playing(c, "Alpha"));
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        assertEquals(1000, position(c));
        controls.stop();
        await(() -> state(c) == PlaybackStateCompat.STATE_STOPPED);
    }

    @Test
    public void nextPreviousAndAutoAdvanceAtTheEndOfASong() {
        MusicPlayerController player = connect();
        // Bravo (index 1) lasts 1 s.
        MediaControllerCompat c = play(player, 1);
        player.getTransportControls().skipToNext();
        await(() -> playing(c, "Charlie"));
        player.getTransportControls().skipToPrevious();
        await(() -> playing(c, "Bravo"));
        // 1100 ms passes the end of Bravo, so the queue moves on by itself to Charlie.
        run(1100);
        await(() -> playing(c, "Charlie"));
    }

    @Test
    public void seekFastForwardAndRewindByTheSettingsStep() {
        // Set before connecting, so the service uses a 1500 ms step.
        koin(QueuePreferences.class).setForwardRewindTime(1500);
        MusicPlayerController player = connect();
        MediaControllerCompat c = play(player, 3);
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        // On Delta (4 s): seek to 1000, forward to 2500, back to 1000, then back again; 1000 -
        // 1500 stops at 0 rather than going negative.
        controls.seekTo(1000);
        await(() -> position(c) == 1000);
        controls.fastForward();
        await(() -> position(c) == 2500);
        controls.rewind();
        await(() -> position(c) == 1000);
        controls.rewind();
        await(() -> position(c) == 0);
        // Past the end the song is over and the next one plays.
        controls.seekTo(3000);
        // 3000 + 1500 = 4500 passes Delta's 4000 ms end, so the next song, Echo, plays.
        controls.fastForward();
        await(() -> playing(c, "Echo"));
    }

    @Test
    public void repeatAndShuffleModesAreKeptInTheSession() {
        MusicPlayerController player = connect();
        MediaControllerCompat c = play(player, 0);
        MediaControllerCompat.TransportControls controls = player.getTransportControls();
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ALL
                && c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        // The service also copies both modes into the playback state's extras under these keys.
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, c.getPlaybackState().getExtras().getInt("repeat_mode"));
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, c.getPlaybackState().getExtras().getInt("shuffle_mode"));
        // A custom action that sets repeat-one, the same mode setRepeatMode(REPEAT_MODE_ONE)
        // gives.
        controls.sendCustomAction("action_repeat_one", null);
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ONE);
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
        await(() -> c.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_NONE
                && c.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_NONE);
        assertEquals(PlaybackStateCompat.REPEAT_MODE_NONE, c.getPlaybackState().getExtras().getInt("repeat_mode"));
    }

    @Test
    public void queueEditsReplaceReorderAndRemove() {
        MusicPlayerController player = connect();
        MediaControllerCompat c = play(player, 0);
        long[] ids = ids(songs());
        // Replaces the queue with Alpha, Charlie and Echo while Alpha keeps playing.
        player.updateQueue(new long[]{ids[0], ids[2], ids[4]}, "All songs");
        await(() -> queueIds(c).length == 3);
        assertArrayEquals(new long[]{ids[0], ids[2], ids[4]}, queueIds(c));

        Bundle swap = new Bundle();
        swap.putInt("from_position_key", 0);
        swap.putInt("to_position_key", 2);
        // The item moves from position 0 to position 2 and the rest shift up: [Alpha, Charlie,
        // Echo] becomes [Charlie, Echo, Alpha], not a two-way swap.
        player.getTransportControls().sendCustomAction("swap_action", swap);
        await(() -> queueIds(c)[0] == ids[2]);
        assertArrayEquals(new long[]{ids[2], ids[4], ids[0]}, queueIds(c));

        // Taking out the song that plays goes on with the next one; taking out another keeps playing.
        player.getTransportControls().skipToPrevious();
        // Alpha is now last, so the song before it is Echo.
        await(() -> playing(c, "Echo"));
        Bundle remove = new Bundle();
        remove.putLong("song_key", ids[4]);
        player.getTransportControls().sendCustomAction("action_remove_song", remove);
        // Removing Echo, the playing song, moves on to the song after it, Alpha.
        await(() -> playing(c, "Alpha") && queueIds(c).length == 2);
        assertArrayEquals(new long[]{ids[2], ids[0]}, queueIds(c));
        // putLong replaces the key in the same Bundle, so this removes Charlie, which is not
        // playing.
        remove.putLong("song_key", ids[2]);
        player.getTransportControls().sendCustomAction("action_remove_song", remove);
        await(() -> queueIds(c).length == 1);
        assertTrue(playing(c, "Alpha"));
    }

    @Test
    public void playFromSearchPlaysTheFirstMatchingSong() {
        MusicPlayerController player = connect();
        MediaControllerCompat c = player.getMediaController();
        player.getTransportControls().playFromSearch("nothing like it", null);
        // Runs every pending task first, so the check below sees the service's answer to the query
        // that matches nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_NONE, state(c));
        // "Cha" matches only Charlie among the five titles.
        player.getTransportControls().playFromSearch("Cha", null);
        await(() -> playing(c, "Charlie"));
    }
}
