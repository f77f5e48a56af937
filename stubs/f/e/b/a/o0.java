// Stand-in for ExoPlayer's com.google.android.exoplayer2.MediaItem: the one URI a media item plays.
package f.e.b.a;

import android.net.Uri;

public final class o0 {
    public final Uri uri;

    private o0(Uri uri) {
        this.uri = uri;
    }

    /** MediaItem.fromUri(uri). */
    public static o0 a(Uri uri) {
        return new o0(uri);
    }
}
