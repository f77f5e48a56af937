package app.music.playback;

import i.j_2;
import i.n.b.p;
import i.n.c.k_2;

/**
 * Shared default error listener that does nothing; ExoAudioPlayer installs it until a real error
 * listener replaces it.
 */
public final class EmptyErrorListener extends  k_2 implements p<AudioPlayer, Throwable, j_2> {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    public EmptyErrorListener() {
        super(2);
    }


    @Override
    public j_2 e(AudioPlayer e,Throwable t) {
        i.n.c.j_2.e(e, "$this$null");
        i.n.c.j_2.e(t, "it");
        return j_2.a;
    }
}
