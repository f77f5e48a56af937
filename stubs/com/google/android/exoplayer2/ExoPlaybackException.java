// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlaybackException.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }

    /** An error of the media source. */
    public static ExoPlaybackException createForSource(String message, Throwable cause) {
        return new ExoPlaybackException(message, cause);
    }
}
