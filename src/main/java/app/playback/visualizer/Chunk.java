package app.playback.visualizer;

import i.n.c.j_2;

/**
 * Two chunks are equal when j_2.a accepts both x and size.
 */
public final class Chunk {

    public final float x;

    public final float size;

    public Chunk(final float x, final float size) {
        super();
        this.x = x;
        this.size = size;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Chunk)) {
            return false;
        }
        Chunk chunk = (Chunk) other;
        if (!j_2.a(this.x, chunk.x)) {
            return false;
        }
        if (!j_2.a(this.size, chunk.size)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.x);
        // Hashes the same two fields that equals compares, so equal chunks share a hash; change
        // both together.
        result = 31 * result + Float.hashCode(this.size);
        return result;
    }

    @Override
    public String toString() {
        return "Chunk(x=" + this.x + ", size=" + this.size + ")";
    }
}
