package app.playback.media;

import app.player.listener.ResetListener;

import f.e.b.a.b1;
import f.e.b.a.n0;
import f.e.b.a.t1.q0;

import i.n.c.j_2;

public final class PlaybackLoadControl implements n0 {

    /**
     * May stay null; b() checks it before use.
     */
    public ResetListener listener;

    /**
     * Forwards b() to the listener when one is set, and otherwise does nothing.
     */
    @Override
    public void b() {
        ResetListener listener = this.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public void e(
            final b1[] renderers,
            final q0 trackGroupArray,
            final f.e.b.a.v1.j_2 trackSelectionArray) {
        // The arguments are only passed to j_2.e; nothing else is done with them.
        j_2.e(renderers, "renderers");
        j_2.e(trackGroupArray, "trackGroupArray");
        j_2.e(trackSelectionArray, "trackSelectionArray");
    }

    @Override
    public void f() {
    }

    @Override
    public void i() {
    }

    /**
     * This method, c and d always return true, whatever the buffered duration, speed or
     * rebuffering state.
     */
    @Override
    public boolean g(final long bufferedDurationUs, final long playbackSpeed,
            final float targetLiveOffsetUs) {
        return true;
    }

    @Override
    public long j() {
        return 0;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean c(final long bufferedDurationUs, final float playbackSpeed,
            final boolean rebuffering) {
        return true;
    }

    @Override
    public f.e.b.a.w1.d_2 h() {
        // Each call returns a new instance built with true and 20, not a shared one.
        return new f.e.b.a.w1.o(true, 20);
    }
}
