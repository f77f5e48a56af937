package com.kholifa.mplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import app.data.LibraryRepository;
import app.model.Song;
import app.player.viewmodel.MusicPlayerController;
import java.util.List;
import org.junit.Test;

/** Playback through the app's MusicPlayerController, connected to SyncPlayerService by the app's MediaBrowser. */
public class PlaybackTest extends AppTestBase {

    /** The app's controller once its MediaBrowser has connected. */
    static MusicPlayerController connect() {
        MusicPlayerController player = koin(MusicPlayerController.class);
        await(() -> player.getMediaController() != null);
        return player;
    }

    /** The library as the songs tab lists it: Alpha, Bravo, Charlie, Delta, Echo. */
    static List<Song> songs() {
        return koin(LibraryRepository.class).getAllSongs();
    }

    static long[] ids(List<Song> songs) {
        return songs.stream().mapToLong(s -> s.id).toArray();
    }

    /** The extras a list screen sends with a tapped song. */
    static Bundle listExtras(long[] ids, String name, int seekTo) {
        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", ids);
        extras.putString("song_list_name", name);
        extras.putInt("seek_to_pos", seekTo);
        return extras;
    }

    static int state(MediaControllerCompat c) {
        PlaybackStateCompat s = c.getPlaybackState();
        return s == null ? -1 : s.getState();
    }

    static String title(MediaControllerCompat c) {
        MediaMetadataCompat m = c.getMetadata();
        return m == null ? null : m.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    static long[] queueIds(MediaControllerCompat c) {
        return c.getQueue().stream().mapToLong(MediaSessionCompat.QueueItem::getQueueId).toArray();
    }

    @Test
    public void tappedSongPlaysWithItsListAsQueue() {
        MusicPlayerController player = connect();
        List<Song> songs = songs();
        long[] ids = ids(songs);
        player.playMediaId(songs.get(3).id, listExtras(ids, "All songs", 1500));
        MediaControllerCompat c = player.getMediaController();
        await(() -> state(c) == PlaybackStateCompat.STATE_PLAYING && "Delta".equals(title(c)));
        assertEquals(String.valueOf(songs.get(3).id), c.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals("Bob", c.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertArrayEquals(ids, queueIds(c));
        assertEquals("All songs", c.getQueueTitle().toString());
        assertTrue(c.getPlaybackState().getPosition() >= 1500);
    }
}
