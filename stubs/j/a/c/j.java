// Stand-in for jaudiotagger's org.jaudiotagger.tag.Tag under the short member name the app calls.
package j.a.c;

import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

public final class j {
    public final Tag tag;

    public j(Tag tag) {
        this.tag = tag;
    }

    /** getFirst(key) */
    public String c(FieldKey key) {
        return tag.getFirst(key);
    }
}
