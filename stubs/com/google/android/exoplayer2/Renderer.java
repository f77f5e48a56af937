// Stand-in for ExoPlayer's com.google.android.exoplayer2.Renderer (used only as a parameter type here).
package com.google.android.exoplayer2;

public interface Renderer {
}
