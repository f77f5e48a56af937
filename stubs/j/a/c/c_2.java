// Stand-in for jaudiotagger's org.jaudiotagger.tag.FieldKey: the real keys the app reads.
package j.a.c;

import org.jaudiotagger.tag.FieldKey;

public final class c_2 {
    public static final FieldKey TITLE = FieldKey.TITLE;
    public static final FieldKey ARTIST = FieldKey.ARTIST;
    public static final FieldKey ALBUM = FieldKey.ALBUM;
    public static final FieldKey TRACK = FieldKey.TRACK;

    private c_2() {
    }
}
