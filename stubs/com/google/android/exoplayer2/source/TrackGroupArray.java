// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.TrackGroupArray: the track groups of a source
// (the stand-in player selects none).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray() {
        this.length = 0;
    }
}
