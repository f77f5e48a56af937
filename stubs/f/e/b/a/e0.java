// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlaybackException.
package f.e.b.a;

public final class e0 extends Exception {
    public e0(String message, Throwable cause) {
        super(message, cause);
    }
}
