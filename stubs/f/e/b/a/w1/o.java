// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultAllocator: keeps its settings,
// hands out no buffers (the stand-in player loads no media bytes).
package f.e.b.a.w1;

public final class o implements d_2 {
    public final boolean trimOnReset;
    public final int individualAllocationSize;

    public o(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
