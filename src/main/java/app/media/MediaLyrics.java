package app.media;

import app.data.LibraryRepository;
import app.model.MediaDetails;
import app.model.Song;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;

/**
 * Reads a track's lyrics from the lyrics tag of its audio file.
 */
public final class MediaLyrics {

    private MediaLyrics() {
    }

    /**
     * The lyrics tag of the track's file, or null when the song, its file, the tag or the lyrics
     * are missing or the file cannot be read. With trim, surrounding blanks are dropped and blank
     * lyrics count as none.
     */
    public static String fetchLyrics(LibraryRepository repository, MediaDetails track, boolean trim) {
        Song song = repository.getSong(track.id);
        if (song.path == null || song.path.isEmpty()) {
            return null;
        }
        File file = new File(song.path);
        if (!file.isFile()) {
            return null;
        }
        String lyrics;
        try {
            AudioFile audioFile = AudioFileIO.read(file);
            Tag tag = audioFile.getTag();
            if (tag == null) {
                return null;
            }
            lyrics = tag.getFirst(FieldKey.LYRICS);
        } catch (Exception e) {
            return null;
        }
        if (lyrics == null) {
            return null;
        }
        if (trim) {
            lyrics = lyrics.trim();
        }
        return lyrics.isEmpty() ? null : lyrics;
    }
}
