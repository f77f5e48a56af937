package app.playback.media;

import i.n.c.j_2;

// log tree that discards every message
public final class SilentLogTree extends l.a.a.b {

    public SilentLogTree() {
    }

    @Override
    public void d(final int priority, final String tag, final String message, final Throwable t) {
        // Only message goes to j_2.e; nothing is written anywhere.
        j_2.e(message, "message");
    }
}
