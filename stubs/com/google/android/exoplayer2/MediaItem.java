// Stand-in for ExoPlayer's com.google.android.exoplayer2.MediaItem: the one URI a media item plays.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /** The playback properties: here only the URI. */
    public static final class PlaybackProperties {
        public final Uri uri;

        private PlaybackProperties(Uri uri) {
            this.uri = uri;
        }
    }

    public final PlaybackProperties playbackProperties;

    private MediaItem(Uri uri) {
        this.playbackProperties = new PlaybackProperties(uri);
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
