// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DefaultAllocator: keeps its settings,
// hands out no buffers (the stand-in player loads no media bytes).
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator implements Allocator {
    private final boolean trimOnReset;
    private final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
