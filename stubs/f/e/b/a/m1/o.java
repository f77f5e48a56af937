// Stand-in for ExoPlayer's com.google.android.exoplayer2.audio.AudioListener.
package f.e.b.a.m1;

public interface o {
    /** onAudioAttributesChanged(audioAttributes). */
    void k(m audioAttributes);
}
