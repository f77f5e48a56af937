package app.playback.media;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

// log tree that discards every message
public final class SilentLogTree extends Timber.Tree {

    public SilentLogTree() {
    }

    @Override
    protected void log(final int priority, final String tag, final String message, final Throwable t) {
        // Only message is checked for null; nothing is written anywhere.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
