package app.music.playback;

import android.app.Application;
import android.net.Uri;

import app.player.listener.ResetListener;
import app.playback.media.PlaybackLoadControl;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapts the lazily built ExoPlayer to AudioPlayer. It also receives that player's callbacks
 * (onPlaybackStateChanged, onPlayerError) and load events (onReset) from the PlaybackLoadControl
 * it installs.
 */
public final class ExoAudioPlayer implements AudioPlayer, Player.EventListener, ResetListener {
    public final Application application;
    public ExoPlayer player;

    /**
     * Builds and configures the player only on the first call. Later calls return the same
     * instance, so every AudioPlayer method below may be the one that creates it.
     */
    public final ExoPlayer getOrCreatePlayer() {
        if (this.player == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(application);
            PlaybackLoadControl loadController = new PlaybackLoadControl();
            // Load events from the control are routed back to this object.
            loadController.listener = this;
            // The load control is assigned before buildCalled is set true. buildCalled is set only
            // after the last builder change.
            Assertions.checkState(!builder.buildCalled);
            builder.loadControl = loadController;
            Assertions.checkState(!builder.buildCalled);
            builder.buildCalled = true;
            SimpleExoPlayer build = new SimpleExoPlayer(builder);
            // audio attributes: music content, media usage
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(2).setUsage(1).build();
            build.verifyApplicationThread();
            if (!Util.areEqual(build.audioAttributes, audioAttributes)) {
                build.audioAttributes = audioAttributes;
                build.sendRendererMessage(1, 3, audioAttributes);
                build.streamVolumeManager.setStreamType(Util.getStreamTypeForAudioUsage(audioAttributes.usage));
                for (AudioListener audioListener : build.audioListeners) {
                    audioListener.onAudioAttributesChanged(audioAttributes);
                }
            }
            build.audioFocusManager.setAudioAttributes(null);
            boolean playWhenReady = build.getPlayWhenReady();
            int playerCommand = build.audioFocusManager.updateAudioFocus(playWhenReady, build.getPlaybackState());
            build.updatePlayWhenReady(playWhenReady, playerCommand, SimpleExoPlayer.getPlayWhenReadyChangeReason(playWhenReady, playerCommand));
            // swap in a new priority task manager
            PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
            build.verifyApplicationThread();
            if (!Util.areEqual(build.priorityTaskManager, priorityTaskManager)) {
                if (build.isPriorityTaskManagerRegistered) {
                    PriorityTaskManager previousManager = build.priorityTaskManager;
                    Assertions.checkNotNull(previousManager);
                    previousManager.remove(0);
                }
                build.verifyApplicationThread();
                if (build.player.playbackInfo.isLoading) {
                    priorityTaskManager.add(0);
                    build.isPriorityTaskManagerRegistered = true;
                } else {
                    build.isPriorityTaskManagerRegistered = false;
                }
                build.priorityTaskManager = priorityTaskManager;
            }
            // Passes this instance, which implements Player.EventListener, to the built player
            // before it is stored.
            build.player.addListener(this);
            this.player = build;
        }
        ExoPlayer current = this.player;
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

    public Function1<? super AudioPlayer, Unit> preparedListener;
    public Function2<? super AudioPlayer, ? super Throwable, Unit> errorListener;
    public Function1<? super AudioPlayer, Unit> completionListener;


    @Override
    public void pause() {
        getOrCreatePlayer().pause();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // 4: playback has ended
        if (state == 4) {
            completionListener.invoke(this);
        }
    }

    // region override methods

    @Override
    public void seekTo(long pos) {
        getOrCreatePlayer().seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return getOrCreatePlayer().isPlaying();
    }

    @Override
    public void onReset() {
        preparedListener.invoke(this);
    }

    @Override
    public boolean setSource(Uri uri, String hlsurl) {
        try{
        if (uri != null) getOrCreatePlayer().setMediaItem(MediaItem.fromUri(uri), true);
        if (hlsurl != null) getOrCreatePlayer().setMediaItem(MediaItem.fromUri(Uri.parse(hlsurl)), true);
        getOrCreatePlayer().prepare();
        return true;
    } catch (Exception e) {
        errorListener.invoke(this, e);
        }
        return false;
    }

    @Override
    public void play(Long pos) {
        if (pos != null) {
            getOrCreatePlayer().seekTo(pos);
        }
        getOrCreatePlayer().prepare();
        getOrCreatePlayer().play();
    }

    @Override
    public void setCompletionListener(Function1<? super AudioPlayer, Unit> completion) {
        this.completionListener = completion;
    }

    @Override
    public void setPreparedListener(Function1<? super AudioPlayer, Unit> prepared) {
        this.preparedListener = prepared;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        this.errorListener.invoke(this, error);
    }

    @Override
    public void stop() {
        getOrCreatePlayer().stop();
    }

    @Override
    public void release() {        getOrCreatePlayer().release();
    }

    // endregion
}
