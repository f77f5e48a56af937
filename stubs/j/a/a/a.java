// Stand-in for jaudiotagger's org.jaudiotagger.audio.AudioFile: the real AudioFile, with its file, audio header
// and tag also under the short names the app reads (a_4, b_3, c).
package j.a.a;

import org.jaudiotagger.audio.AudioFile;

import java.io.File;

public class a extends AudioFile {
    /** file */
    public final File a_4;
    /** audioHeader */
    public final b b_3;
    /** tag */
    public final j.a.c.j c;

    public a(AudioFile audioFile) {
        super(audioFile.getFile(), audioFile.getAudioHeader(), audioFile.getTag());
        this.a_4 = audioFile.getFile();
        this.b_3 = new b(audioFile.getAudioHeader());
        this.c = audioFile.getTag() != null ? new j.a.c.j(audioFile.getTag()) : null;
    }
}
