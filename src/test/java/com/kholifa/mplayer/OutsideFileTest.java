/*
 * Tests that an audio file passed to MainActivity by an ACTION_VIEW intent plays at once, outside
 * the library. The service must report it as a one-item queue named after the song, and put its
 * format into the metadata as TrackFormat JSON. It reuses PlaybackTest's connect, playing and
 * queueIds helpers.
 */
package com.kholifa.mplayer;

import static com.kholifa.mplayer.PlaybackTest.connect;
import static com.kholifa.mplayer.PlaybackTest.playing;
import static com.kholifa.mplayer.PlaybackTest.queueIds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import app.model.TrackFormat;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OutsideFileTest extends AppTestBase {

    @Test
    public void audioFileOpenedByAnotherAppPlaysWithItsFormatAsExtraInfo() throws Exception {
        // The file lives in its own temp folder, not in the test music folder the library is built
        // from.
        File file = TestMusic.song(new File(Files.createTempDirectory("download").toFile(), "far.wav"),
                "Faraway", "Zed", "Outer", "2020", 1, 2, null);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/x-wav");
        // setup takes the activity through create to resume, so the intent is handled the way it
        // would be at launch.
        Robolectric.buildActivity(MainActivity.class, view).setup();
        MediaControllerCompat c = connect().getMediaController();
        await(() -> playing(c, "Faraway"));
        MediaMetadataCompat metadata = c.getMetadata();
        assertEquals("-7173", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals("Zed", metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertEquals("Faraway", c.getQueueTitle().toString());
        // The queue holds only this song, under the same id the metadata reports.
        assertArrayEquals(new long[]{-7173}, queueIds(c));
        // The service sends the format as Gson JSON in the display description; queuePosition is
        // the song's one-based place out of the queue size, so "1/1" here.
        TrackFormat format = new Gson().fromJson(
                metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION), TrackFormat.class);
        assertEquals("wav", format.fileType);
        assertEquals("8.0khz", format.sampleRate);
        assertEquals("1/1", format.queuePosition);
    }
}
