// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.TrackSelectionArray: one selection per
// renderer (the stand-in player selects none).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray() {
        this.length = 0;
    }
}
