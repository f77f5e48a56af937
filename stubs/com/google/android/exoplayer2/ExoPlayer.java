// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlayer interface (2.12).
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
