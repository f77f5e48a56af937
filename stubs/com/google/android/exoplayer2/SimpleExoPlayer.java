// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer (2.12): a device that decodes nothing.
// It keeps the media item, the playback state, play-when-ready, the audio attributes and a position clock that
// runs from SystemClock.elapsedRealtime() while playing; it reads the media's length from the file's tag
// (jaudiotagger) or from the MediaStore row of a content URI, posts "ready", "ended" and errors on the player's
// Handler, and asks its LoadControl when ExoPlayer would.
package com.google.android.exoplayer2;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jaudiotagger.audio.AudioFileIO;

public class SimpleExoPlayer implements ExoPlayer {
    /** How often a load control that says "not yet" is asked again (ExoPlayer's work interval). */
    private static final long RETRY_MS = 10;

    /**
     * Here this only holds the context and load control, which the player's constructor reads.
     * ExoPlayer's Builder has setters and a build() method that creates the player.
     */
    public static final class Builder {
        public final Context context;
        public LoadControl loadControl;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** The listeners and the playback info. */
    public final class ExoPlayerImpl {
        public final PlaybackInfo playbackInfo = new PlaybackInfo();
        final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(Player.EventListener listener) {
            listeners.add(listener);
        }
    }

    public static final class PlaybackInfo {
        public int playbackState = STATE_IDLE;
        public boolean playWhenReady;
        public boolean isLoading;
    }

    /** The stream the player's volume belongs to. */
    public static final class StreamVolumeManager {
        public int streamType = AudioManager.STREAM_MUSIC;

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }
    }

    /**
     * With no attributes (the app handles focus itself) nothing holds playback back; with attributes it asks
     * the AudioManager for focus before playing.
     */
    public static final class AudioFocusManager {
        public static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;
        public static final int PLAYER_COMMAND_WAIT_FOR_CALLBACK = 0;
        public static final int PLAYER_COMMAND_PLAY_WHEN_READY = 1;

        private final AudioManager audioManager;
        /**
         * Focus changes are ignored here, so losing focus neither pauses nor ducks playback.
         * ExoPlayer's AudioFocusManager does both.
         */
        private final AudioManager.OnAudioFocusChangeListener focusListener = change -> { };
        private AudioAttributes attributes;
        private boolean hasFocus;

        AudioFocusManager(Context context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        /** Null means the player does not handle audio focus. */
        public void setAudioAttributes(AudioAttributes attributes) {
            this.attributes = attributes;
            if (attributes == null) {
                abandonAudioFocus();
            }
        }

        /** One of the PLAYER_COMMAND_* values. */
        public int updateAudioFocus(boolean playWhenReady, int playbackState) {
            if (attributes == null) {
                return PLAYER_COMMAND_PLAY_WHEN_READY;
            }
            if (!playWhenReady || playbackState == STATE_IDLE) {
                abandonAudioFocus();
                return playWhenReady ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
            }
            if (!hasFocus) {
                hasFocus = audioManager.requestAudioFocus(focusListener,
                        Util.getStreamTypeForAudioUsage(attributes.usage), AudioManager.AUDIOFOCUS_GAIN)
                        == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
            return hasFocus ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
        }

        void abandonAudioFocus() {
            if (hasFocus) {
                audioManager.abandonAudioFocus(focusListener);
                hasFocus = false;
            }
        }
    }

    public final Context context;
    public final LoadControl loadControl;
    public final Looper looper;
    public final Handler handler;
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public AudioAttributes audioAttributes;
    public final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    public final StreamVolumeManager streamVolumeManager = new StreamVolumeManager();
    public final AudioFocusManager audioFocusManager;
    public PriorityTaskManager priorityTaskManager;
    public boolean isPriorityTaskManagerRegistered;
    /** The audio attributes last sent to the audio renderer. */
    public AudioAttributes rendererAudioAttributes;
    public Allocator allocator;

    private MediaItem mediaItem;
    private long durationMs = C.TIME_UNSET;
    private long positionMs;
    private boolean clockRunning;
    private long clockStartRealtime;
    private boolean suppressed;
    private boolean released;

    private final Runnable preparedTask = this::onPrepared;
    private final Runnable loadTask = this::load;
    private final Runnable readyTask = this::becomeReadyIfAllowed;
    private final Runnable endTask = this::reachEnd;

    public SimpleExoPlayer(Builder builder) {
        this.context = builder.context;
        this.loadControl = Assertions.checkNotNull(builder.loadControl);
        Looper myLooper = Looper.myLooper();
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.audioFocusManager = new AudioFocusManager(context);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread",
                    new IllegalStateException());
        }
    }

    /** Audio attributes (C.MSG_SET_AUDIO_ATTRIBUTES) for the audio renderer (C.TRACK_TYPE_AUDIO) are kept. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        // Any other message is dropped here. ExoPlayer delivers each message to its renderers of
        // the given track type.
        if (trackType == C.TRACK_TYPE_AUDIO && messageType == C.MSG_SET_AUDIO_ATTRIBUTES) {
            rendererAudioAttributes = (AudioAttributes) payload;
        }
    }

    public boolean getPlayWhenReady() {
        return player.playbackInfo.playWhenReady;
    }

    public int getPlaybackState() {
        return player.playbackInfo.playbackState;
    }

    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int reason) {
        boolean play = playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_DO_NOT_PLAY;
        suppressed = play && playerCommand != AudioFocusManager.PLAYER_COMMAND_PLAY_WHEN_READY;
        player.playbackInfo.playWhenReady = play;
        syncClock();
    }

    public static int getPlayWhenReadyChangeReason(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_PLAY_WHEN_READY
                ? PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
                : PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        int command = audioFocusManager.updateAudioFocus(playWhenReady, getPlaybackState());
        updatePlayWhenReady(playWhenReady, command, getPlayWhenReadyChangeReason(playWhenReady, command));
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        return getPlaybackState() == STATE_READY && player.playbackInfo.playWhenReady && !suppressed;
    }

    @Override
    public void setMediaItem(MediaItem item, boolean resetPosition) {
        verifyApplicationThread();
        freezeClock();
        cancelTasks();
        mediaItem = item;
        durationMs = C.TIME_UNSET;
        if (resetPosition) {
            positionMs = 0;
        }
        if (!released && getPlaybackState() != STATE_IDLE) {
            startLoading();
        }
    }

    @Override
    public void prepare() {
        verifyApplicationThread();
        if (released || getPlaybackState() != STATE_IDLE) {
            return;
        }
        // The LoadControl hears of the preparation from the playback side, after this call returns.
        handler.post(preparedTask);
        if (mediaItem == null) {
            // An empty playlist ends at once.
            setState(STATE_ENDED);
            return;
        }
        startLoading();
    }

    @Override
    public void seekTo(long position) {
        verifyApplicationThread();
        freezeClock();
        positionMs = Math.max(0, durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs));
        if (getPlaybackState() == STATE_ENDED && mediaItem != null) {
            startLoading();
        } else {
            syncClock();
        }
    }

    @Override
    public void stop() {
        verifyApplicationThread();
        freezeClock();
        cancelTasks();
        player.playbackInfo.isLoading = false;
        if (getPlaybackState() != STATE_IDLE) {
            loadControl.onStopped();
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        verifyApplicationThread();
        if (released) {
            return;
        }
        freezeClock();
        cancelTasks();
        player.playbackInfo.isLoading = false;
        loadControl.onReleased();
        audioFocusManager.abandonAudioFocus();
        released = true;
        player.playbackInfo.playbackState = STATE_IDLE;
        player.listeners.clear();
    }

    @Override
    public long getCurrentPosition() {
        if (!clockRunning) {
            return positionMs;
        }
        // The position runs from the elapsed-realtime clock, capped at the known length, rather
        // than from the audio actually played.
        long position = positionMs + SystemClock.elapsedRealtime() - clockStartRealtime;
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    // region device

    private void onPrepared() {
        if (!released) {
            loadControl.onPrepared();
        }
    }

    private void startLoading() {
        cancelTasks();
        player.playbackInfo.isLoading = true;
        setState(STATE_BUFFERING);
        handler.post(loadTask);
    }

    /** Runs as ExoPlayer's loading would: reads the media's length, then selects (no) tracks. */
    private void load() {
        // The buffered duration is fixed at 0 and the speed at 1 here. ExoPlayer passes the media
        // it has buffered and its playback speed, and keeps asking as loading goes on.
        if (!loadControl.shouldContinueLoading(positionMs * 1000, 0, 1f)) {
            handler.postDelayed(loadTask, RETRY_MS);
            return;
        }
        allocator = loadControl.getAllocator();
        Uri uri = mediaItem.playbackProperties.uri;
        try {
            durationMs = readDurationMs(uri);
        } catch (Exception error) {
            player.playbackInfo.isLoading = false;
            setState(STATE_IDLE);
            ExoPlaybackException playbackError = ExoPlaybackException.createForSource("Source error: " + uri, error);
            for (Player.EventListener listener : player.listeners) {
                listener.onPlayerError(playbackError);
            }
            return;
        }
        positionMs = Math.min(positionMs, durationMs);
        player.playbackInfo.isLoading = false;
        // The load control gets no renderers and empty track groups and selections here. ExoPlayer
        // passes its renderers and the tracks it selected.
        loadControl.onTracksSelected(new Renderer[0], new TrackGroupArray(), new TrackSelectionArray());
        becomeReadyIfAllowed();
    }

    private void becomeReadyIfAllowed() {
        // Nothing is decoded: once the length is known the whole rest of the media counts as buffered.
        long bufferedUs = (durationMs - positionMs) * 1000;
        if (loadControl.shouldStartPlayback(bufferedUs, 1f, false)) {
            setState(STATE_READY);
        } else {
            handler.postDelayed(readyTask, RETRY_MS);
        }
    }

    private void reachEnd() {
        freezeClock();
        positionMs = durationMs;
        setState(STATE_ENDED);
    }

    private void setState(int state) {
        if (player.playbackInfo.playbackState != state) {
            player.playbackInfo.playbackState = state;
            syncClock();
            for (Player.EventListener listener : player.listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }

    /** Stops the clock at the current position. */
    private void freezeClock() {
        positionMs = getCurrentPosition();
        clockRunning = false;
        handler.removeCallbacks(endTask);
    }

    /** Runs the clock while playing and posts the end of the media for when the clock reaches it. */
    private void syncClock() {
        freezeClock();
        if (isPlaying()) {
            clockRunning = true;
            clockStartRealtime = SystemClock.elapsedRealtime();
            if (durationMs != C.TIME_UNSET) {
                // The end comes from a timer set to the remaining length. ExoPlayer enters
                // STATE_ENDED when its renderers have played out the media.
                handler.postDelayed(endTask, Math.max(0, durationMs - positionMs));
            }
        }
    }

    private void cancelTasks() {
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(readyTask);
        handler.removeCallbacks(endTask);
    }

    /**
     * ExoPlayer learns the length by extracting the media. Here it comes from the file's tag, or
     * for a content URI from MediaStore's DURATION, falling back to the tag of the DATA path when
     * DURATION is not above 0.
     */
    private long readDurationMs(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return readTagDurationMs(new File(uri.getPath()));
        }
        if ("content".equals(scheme)) {
            String[] projection = {MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long duration = cursor.getLong(0);
                    return duration > 0 || cursor.isNull(1) ? duration : readTagDurationMs(new File(cursor.getString(1)));
                }
            }
            throw new FileNotFoundException("No media at " + uri);
        }
        throw new IOException("No data source for " + uri);
    }

    private static long readTagDurationMs(File file) throws Exception {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return Math.round(AudioFileIO.read(file).getAudioHeader().getPreciseTrackLength() * 1000);
    }

    // endregion
}
