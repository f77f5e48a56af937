// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.TrackSelectionArray: one selection per renderer.
package f.e.b.a.v1;

public final class j_2 {
    public final int length;

    public j_2() {
        this.length = 0;
    }
}
