// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.TrackGroupArray: the track groups of a source.
package f.e.b.a.t1;

public final class q0 {
    public final int length;

    public q0() {
        this.length = 0;
    }
}
