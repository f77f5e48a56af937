// Stand-in for ExoPlayer's com.google.android.exoplayer2.LoadControl (2.12.0-2.12.3 signatures).
package f.e.b.a;

import f.e.b.a.t1.q0;
import f.e.b.a.w1.d_2;

public interface n0 {
    /** onPrepared(). */
    void b();

    /** shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering). */
    boolean c(long bufferedDurationUs, float playbackSpeed, boolean rebuffering);

    /** retainBackBufferFromKeyframe(). */
    boolean d();

    /** onTracksSelected(renderers, trackGroups, trackSelections). */
    void e(b1[] renderers, q0 trackGroups, f.e.b.a.v1.j_2 trackSelections);

    /** onStopped(). */
    void f();

    /** shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed). */
    boolean g(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed);

    /** getAllocator(). */
    d_2 h();

    /** onReleased(). */
    void i();

    /** getBackBufferDurationUs(). */
    long j();
}
