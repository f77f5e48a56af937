// Stand-in for ExoPlayer's com.google.android.exoplayer2.Renderer (used only as a parameter type here).
package f.e.b.a;

public interface b1 {
}
