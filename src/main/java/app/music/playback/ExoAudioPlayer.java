/*
 * Wraps an ExoPlayer behind AudioPlayer, and each control call goes through getOrCreatePlayer. On
 * first use it builds the player with a custom load control, music audio attributes and a fresh
 * priority task manager, then caches it in the player field. Results flow back out through three
 * function fields. A STATE_ENDED change calls the completion listener. A player error, or an
 * exception caught in setSource, calls the error listener. The load control's reset calls the
 * prepared listener. The fields start as shared no-op instances, so events that arrive before any
 * setter runs do nothing.
 */
package app.music.playback;

import android.app.Application;
import android.net.Uri;

import app.player.listener.ResetListener;
import app.playback.media.PlaybackLoadControl;

import com.google.android.exoplayer2.C;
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
    /**
     * Context handed to the SimpleExoPlayer builder when the player is first built.
     */
    public final Application application;
    /**
     * Null until getOrCreatePlayer first runs, then the single cached instance returned to every
     * caller; because the field is public and writable, setting it to null makes the next call
     * build a new player.
     */
    public ExoPlayer player;

    /**
     * Builds and caches the player on the first call and returns the cached one afterwards, so
     * callers never see null.
     */
    public final ExoPlayer getOrCreatePlayer() {
        if (this.player == null) {
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(application);
            PlaybackLoadControl loadControl = new PlaybackLoadControl();
            // Points the load control back at this object, so its reset event reaches onReset and
            // from there the prepared listener.
            loadControl.listener = this;
            // The load control is assigned before buildCalled is set true. buildCalled is set only
            // after the last builder change.
            Assertions.checkState(!builder.buildCalled);
            builder.loadControl = loadControl;
            Assertions.checkState(!builder.buildCalled);
            builder.buildCalled = true;
            // Constructing straight from the builder picks up the custom load control assigned
            // above.
            SimpleExoPlayer exoPlayer = new SimpleExoPlayer(builder);
            // Music content with media usage; the usage also selects the stream type given to the
            // volume manager below.
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();
            exoPlayer.verifyApplicationThread();
            // Applies the attributes only when they differ from the current ones: store them, send
            // them to the audio renderers, update the stream type, then notify each audio
            // listener.
            if (!Util.areEqual(exoPlayer.audioAttributes, audioAttributes)) {
                exoPlayer.audioAttributes = audioAttributes;
                exoPlayer.sendRendererMessage(C.TRACK_TYPE_AUDIO, C.MSG_SET_AUDIO_ATTRIBUTES, audioAttributes);
                exoPlayer.streamVolumeManager.setStreamType(Util.getStreamTypeForAudioUsage(audioAttributes.usage));
                for (AudioListener audioListener : exoPlayer.audioListeners) {
                    audioListener.onAudioAttributesChanged(audioAttributes);
                }
            }
            // Null attributes give the focus manager no audio focus to manage; play-when-ready is
            // then reapplied using the command it returns, with the matching change reason.
            exoPlayer.audioFocusManager.setAudioAttributes(null);
            boolean playWhenReady = exoPlayer.getPlayWhenReady();
            int playerCommand = exoPlayer.audioFocusManager.updateAudioFocus(playWhenReady, exoPlayer.getPlaybackState());
            exoPlayer.updatePlayWhenReady(playWhenReady, playerCommand, SimpleExoPlayer.getPlayWhenReadyChangeReason(playWhenReady, playerCommand));
            // swap in a new priority task manager
            PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
            exoPlayer.verifyApplicationThread();
            if (!Util.areEqual(exoPlayer.priorityTaskManager, priorityTaskManager)) {
                // Frees the PRIORITY_PLAYBACK slot on the old manager only if this player had
                // registered one there.
                if (exoPlayer.isPriorityTaskManagerRegistered) {
                    PriorityTaskManager previousManager = exoPlayer.priorityTaskManager;
                    Assertions.checkNotNull(previousManager);
                    previousManager.remove(C.PRIORITY_PLAYBACK);
                }
                exoPlayer.verifyApplicationThread();
                // Registers with the new manager only while loading is in progress; the flag
                // records whether a later swap has to remove that registration.
                if (exoPlayer.player.playbackInfo.isLoading) {
                    priorityTaskManager.add(C.PRIORITY_PLAYBACK);
                    exoPlayer.isPriorityTaskManagerRegistered = true;
                } else {
                    exoPlayer.isPriorityTaskManagerRegistered = false;
                }
                exoPlayer.priorityTaskManager = priorityTaskManager;
            }
            // Passes this instance, which implements Player.EventListener, to the built player
            // before it is stored.
            exoPlayer.player.addListener(this);
            this.player = exoPlayer;
        }
        // The new-player path and the cached path both return through this one field read and null
        // check.
        ExoPlayer current = this.player;
        if (current == null) {
            throw new IllegalStateException("Could not create an audio player");
        }
        return current;
    }

    // region constructor

    public ExoAudioPlayer(Application application) {
        this.application = application;

        // Defaults are the shared no-op instances, so invoking a listener before its setter runs
        // simply returns.
        preparedListener = EmptyPreparedListener.INSTANCE;
        errorListener = EmptyErrorListener.INSTANCE;
        completionListener = EmptyCompletionListener.INSTANCE;
    }

    // endregion

    public Function1<? super AudioPlayer, Unit> preparedListener;
    /**
     * Has no setter in AudioPlayer; it receives the exception from setSource or the playback error
     * from onPlayerError.
     */
    public Function2<? super AudioPlayer, ? super Throwable, Unit> errorListener;
    public Function1<? super AudioPlayer, Unit> completionListener;

    @Override
    public void pause() {
        getOrCreatePlayer().pause();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only STATE_ENDED is acted on; idle, buffering and ready changes are ignored.
        if (state == Player.STATE_ENDED) {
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
        // The reset from the PlaybackLoadControl installed in getOrCreatePlayer is forwarded as
        // the prepared event.
        preparedListener.invoke(this);
    }

    @Override
    public boolean setSource(Uri uri, String hlsUrl) {
        // When both sources are given, the HLS item replaces the Uri item because each
        // setMediaItem call replaces the playlist and resets the position; with neither, prepare
        // runs on whatever item was set before.
        try {
            if (uri != null) getOrCreatePlayer().setMediaItem(MediaItem.fromUri(uri), true);
            if (hlsUrl != null) getOrCreatePlayer().setMediaItem(MediaItem.fromUri(Uri.parse(hlsUrl)), true);
            getOrCreatePlayer().prepare();
            return true;
        } catch (Exception e) {
            errorListener.invoke(this, e);
        }
        return false;
    }

    @Override
    public void play(Long pos) {
        // A null position keeps the current one; otherwise the seek comes first so playback starts
        // there.
        if (pos != null) {
            getOrCreatePlayer().seekTo(pos);
        }
        // prepare runs on every play, so play still works after stop has left the player idle.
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
        // Errors the player reports asynchronously take the same route as setSource's synchronous
        // failures.
        this.errorListener.invoke(this, error);
    }

    @Override
    public void stop() {
        getOrCreatePlayer().stop();
    }

    @Override
    public void release() {
        getOrCreatePlayer().release();
    }

    // endregion
}
