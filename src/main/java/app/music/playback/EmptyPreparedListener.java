package app.music.playback;

import i.j_2;
import i.n.b.l_2;
import i.n.c.k_2;

/**
 * Shared default prepared listener that does nothing; ExoAudioPlayer installs it so its field is
 * never null.
 */
public final class EmptyPreparedListener extends  k_2 implements l_2<AudioPlayer, j_2> {
    public static final EmptyPreparedListener INSTANCE = new EmptyPreparedListener();

    public EmptyPreparedListener() {
        super(1);
    }


    @Override
    public j_2 f(AudioPlayer e) {
        i.n.c.j_2.e(e, "$this$null");
        return j_2.a;
    }
}
