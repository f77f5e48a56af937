/*
 * Builds a throwaway music library for the tests: WAV files of fixed lengths, tagged with title,
 * artist, album, year, track and optional lyrics through jaudiotagger. song writes the raw WAV
 * first with writeWav, then reads it back and commits the tags into the same file. The tests rely
 * on the fixed titles, track numbers and durations (for example Bravo and Echo lasting 1 s).
 */
package com.kholifa.mplayer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/** Writes short tagged WAV files for the tests: a folder of music like the one a user scans. */
public final class TestMusic {
    private TestMusic() {}

    /** A folder with five songs: three on album "Blue" by "Ann" (2001), two on "Red" by "Bob" (1999), Red in a subfolder. */
    public static File library() throws Exception {
        // Each call makes a new temporary directory, so libraries from different calls never share
        // files.
        File root = Files.createTempDirectory("music").toFile();
        File red = new File(root, "red");
        red.mkdirs();
        // Only Alpha gets lyrics. The durations are Alpha 3 s, Bravo 1 s, Charlie 2 s, Delta 4 s
        // and Echo 1 s.
        song(new File(root, "a.wav"), "Alpha", "Ann", "Blue", "2001", 1, 3, "la la alpha");
        song(new File(root, "b.wav"), "Bravo", "Ann", "Blue", "2001", 2, 1, null);
        song(new File(root, "c.wav"), "Charlie", "Ann", "Blue", "2001", 3, 2, null);
        song(new File(red, "d.wav"), "Delta", "Bob", "Red", "1999", 1, 4, null);
        song(new File(red, "e.wav"), "Echo", "Bob", "Red", "1999", 2, 1, null);
        return root;
    }

    /** One WAV file of the given seconds of silence, tagged with jaudiotagger. */
    public static File song(File file, String title, String artist, String album, String year, int track,
                            int seconds, String lyrics) throws Exception {
        writeWav(file, seconds);
        // Raises the jaudiotagger logger to WARNING, which keeps its INFO messages out of the test
        // output.
        Logger.getLogger("org.jaudiotagger").setLevel(Level.WARNING);
        AudioFile audio = AudioFileIO.read(file);
        Tag tag = audio.getTagOrCreateAndSetDefault();
        tag.setField(FieldKey.TITLE, title);
        tag.setField(FieldKey.ARTIST, artist);
        tag.setField(FieldKey.ALBUM, album);
        tag.setField(FieldKey.YEAR, year);
        tag.setField(FieldKey.TRACK, String.valueOf(track));
        if (lyrics != null) {
            tag.setField(FieldKey.LYRICS, lyrics);
        }
        // Writes the tags back into the WAV file that was just read.
        audio.commit();
        return file;
    }

    private static void writeWav(File file, int seconds) throws IOException {
        int rate = 8000;
        // Mono 8-bit samples take one byte each, so a 3 s file has 24000 data bytes.
        int samples = rate * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // DataOutputStream writes big-endian, while WAV fields are little-endian; each number
            // is byte-reversed first.
            out.writeBytes("RIFF");
            // The RIFF size is the 36 header bytes after this field plus the data, for example
            // 24036 for 3 s.
            out.writeInt(Integer.reverseBytes(36 + samples));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // The fmt fields are PCM format 1, 1 channel, a byte rate equal to the sample rate, a
            // block align of 1 and 8 bits per sample.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 8));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples));
            out.write(new byte[samples]);
        }
    }
}
