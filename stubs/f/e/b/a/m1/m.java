// Stand-in for ExoPlayer's com.google.android.exoplayer2.audio.AudioAttributes.
package f.e.b.a.m1;

public final class m {
    public final int a; // contentType
    public final int b; // flags
    public final int c; // usage
    public final int d; // allowedCapturePolicy

    /** (contentType, flags, usage, allowedCapturePolicy, unused): the last argument is R8's private-constructor marker. */
    public m(int contentType, int flags, int usage, int allowedCapturePolicy, Object unused) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof m)) {
            return false;
        }
        m that = (m) other;
        return a == that.a && b == that.b && c == that.c && d == that.d;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }
}
