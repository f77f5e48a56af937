// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.Allocator (the source of load buffers).
package com.google.android.exoplayer2.upstream;

public interface Allocator {
}
