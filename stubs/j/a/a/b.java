// Stand-in for jaudiotagger's org.jaudiotagger.audio.AudioHeader under the short member names the app calls.
package j.a.a;

import org.jaudiotagger.audio.AudioHeader;

public final class b {
    public final AudioHeader header;

    public b(AudioHeader header) {
        this.header = header;
    }

    /** getBitRate() */
    public String a() {
        return header.getBitRate();
    }

    /** getTrackLength(), in seconds */
    public int b() {
        return header.getTrackLength();
    }

    /** getSampleRate() */
    public String c() {
        return header.getSampleRate();
    }
}
