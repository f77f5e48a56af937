package app.music.playback;

import android.app.Application;
import android.net.Uri;

import app.player.listener.ResetListener;
import app.playback.media.PlaybackLoadControl;

import e.x.t;

import f.e.b.a.e0;
import f.e.b.a.f0;
import f.e.b.a.g1;
import f.e.b.a.m1.m;
import f.e.b.a.m1.o;
import f.e.b.a.o0;
import f.e.b.a.x1.a0;
import f.e.b.a.y0;

import i.j_2;
import i.n.b.l_2;
import i.n.b.p;

/**
 * Adapts the lazily built f0 player to AudioPlayer. It also receives that player's callbacks (E,
 * p) and load events (onReset) from the PlaybackLoadControl it installs.
 */
public final class ExoAudioPlayer implements AudioPlayer, y0.a, ResetListener {
    public final Application application;
    public f0 player;

    /**
     * Builds and configures the player only on the first call. Later calls return the same
     * instance, so every AudioPlayer method below may be the one that creates it.
     */
    public final f0 getOrCreatePlayer() {
        if (this.player == null) {
            g1.b builder = new g1.b(application);
            PlaybackLoadControl loadController = new PlaybackLoadControl();
            // Load events from the control are routed back to this object.
            loadController.listener = this;
            // The load control is assigned before p_2 is set true. p_2 is set only after the last
            // builder change.
            t.s(!builder.p_2);
            builder.f_4 = loadController;
            t.s(!builder.p_2);
            builder.p_2 = true;
            g1 build = new g1(builder);
            // audio attributes: music content, media usage
            m audioAttributes = new m(2, 0, 1, 1, null);
            build.A();
            if (!a0.a(build.B, audioAttributes)) {
                build.B = audioAttributes;
                build.w(1, 3, audioAttributes);
                build.o.c(a0.I(audioAttributes.c));
                for (o audioListener : build.f_4) {
                    audioListener.k(audioAttributes);
                }
            }
            build.n_2.d(null);
            boolean playWhenReady = build.g();
            int playerCommand = build.n_2.f(playWhenReady, build.x());
            build.z(playWhenReady, playerCommand, g1.v(playWhenReady, playerCommand));
            // swap in a new priority task manager
            f.e.b.a.x1.t priorityTaskManager = new f.e.b.a.x1.t();
            build.A();
            if (!a0.a(build.G, priorityTaskManager)) {
                if (build.H) {
                    f.e.b.a.x1.t previousManager = build.G;
                    t.p(previousManager);
                    previousManager.b(0);
                }
                build.A();
                if (build.c.v.f_4) {
                    priorityTaskManager.a(0);
                    build.H = true;
                } else {
                    build.H = false;
                }
                build.G = priorityTaskManager;
            }
            // Passes this instance, which implements y0.a, to the built player before it is
            // stored.
            build.c.s(this);
            this.player = build;
        }
        f0 current = this.player;
        // This is reached only if the build above left the field null.
        if (current == null) {
            throw new IllegalStateException("Could not create an audio player");
        }
        return current;
    }

    // region constructor

    public ExoAudioPlayer(Application context) {
        this.application = context;

        // Start with shared no-op listeners so callbacks never find a null field before the
        // setters run.
        preparedListener = EmptyPreparedListener.INSTANCE;
        errorListener = EmptyErrorListener.INSTANCE;
        completionListener = EmptyCompletionListener.INSTANCE;
    }

    // endregion

    public l_2<? super AudioPlayer, j_2> preparedListener;
    public p<? super AudioPlayer, ? super Throwable, j_2> errorListener;
    public l_2<? super AudioPlayer, j_2> completionListener;


    @Override
    public void pause() {
        getOrCreatePlayer().D();
    }

    @Override
    public void E(int state) {
        // 4: playback has ended
        if (state == 4) {
            completionListener.f(this);
        }
    }

    // region override methods

    @Override
    public void seekTo(long pos) {
        getOrCreatePlayer().G(pos);
    }

    @Override
    public boolean isPlaying() {
        return getOrCreatePlayer().a();
    }

    @Override
    public void onReset() {
        preparedListener.f(this);
    }

    @Override
    public boolean setSource(Uri uri, String hlsurl) {
        try{
        if (uri != null) getOrCreatePlayer().o(o0.a(uri), true);
        if (hlsurl != null) getOrCreatePlayer().o(o0.a(Uri.parse(hlsurl)), true);
        getOrCreatePlayer().prepare();
        return true;
    } catch (Exception e) {
        errorListener.e(this, e);
        }
        return false;
    }

    @Override
    public void play(Long pos) {
        if (pos != null) {
            getOrCreatePlayer().G(pos);
        }
        getOrCreatePlayer().prepare();
        getOrCreatePlayer().R();
    }

    @Override
    public void setCompletionListener(l_2<? super AudioPlayer, j_2> completion) {
        this.completionListener = completion;
    }

    @Override
    public void setPreparedListener(l_2<? super AudioPlayer, j_2> prepared) {
        this.preparedListener = prepared;
    }

    @Override
    public void p(e0 error) {
        this.errorListener.e(this, error);
    }

    @Override
    public void stop() {
        getOrCreatePlayer().stop();
    }

    @Override
    public void release() {        getOrCreatePlayer().y();
    }

    // endregion
}
