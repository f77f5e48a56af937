/*
 * Immutable value pairing a horizontal position x with a size, with equals, hashCode and toString
 * built from both fields.
 */
package app.playback.visualizer;

/**
 * Two chunks are equal when Float.compare finds both x and size equal.
 */
public final class Chunk {

    public final float x;

    public final float size;

    public Chunk(final float x, final float size) {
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
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.x, chunk.x) != 0) {
            return false;
        }
        if (Float.compare(this.size, chunk.size) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.x);
        // Multiplying by 31 before adding mixes the two fields, so swapping x and size usually
        // changes the hash.
        result = 31 * result + Float.hashCode(this.size);
        return result;
    }

    @Override
    public String toString() {
        return "Chunk(x=" + this.x + ", size=" + this.size + ")";
    }
}
