// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.Allocator (the source of load buffers).
package f.e.b.a.w1;

public interface d_2 {
}
