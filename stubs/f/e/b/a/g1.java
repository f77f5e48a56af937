// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer (2.12): a device that decodes nothing.
// It keeps the media item, the playback state, play-when-ready, the audio attributes and a position clock that
// runs from SystemClock.elapsedRealtime() while playing; it reads the media's length from the file's tag
// (jaudiotagger) or from the MediaStore row of a content URI, posts "ready", "ended" and errors on the player's
// Handler, and asks its LoadControl when ExoPlayer would.
package f.e.b.a;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;

import f.e.b.a.m1.m;
import f.e.b.a.t1.q0;
import f.e.b.a.w1.d_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jaudiotagger.audio.AudioFileIO;

public class g1 implements f0 {
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** How often a load control that says "not yet" is asked again (ExoPlayer's work interval). */
    private static final long RETRY_MS = 10;

    /** SimpleExoPlayer.Builder. */
    public static final class b {
        public final Context context;
        /** loadControl */
        public n0 f_4;
        /** buildCalled */
        public boolean p_2;

        public b(Context context) {
            this.context = context;
        }
    }

    /** ExoPlayerImpl: the listeners and the playback info. */
    public final class Impl {
        /** playbackInfo */
        public final PlaybackInfo v = new PlaybackInfo();
        final CopyOnWriteArrayList<y0.a> listeners = new CopyOnWriteArrayList<>();

        /** addListener(listener). */
        public void s(y0.a listener) {
            listeners.add(listener);
        }
    }

    public static final class PlaybackInfo {
        public int playbackState = STATE_IDLE;
        public boolean playWhenReady;
        /** isLoading */
        public boolean f_4;
    }

    /** StreamVolumeManager: the stream the player's volume belongs to. */
    public static final class StreamVolumeManager {
        public int streamType = AudioManager.STREAM_MUSIC;

        /** setStreamType(streamType). */
        public void c(int streamType) {
            this.streamType = streamType;
        }
    }

    /**
     * AudioFocusManager. With no attributes (the app handles focus itself) nothing holds playback back;
     * with attributes it asks the AudioManager for focus before playing.
     */
    public static final class AudioFocusManager {
        private final AudioManager audioManager;
        private final AudioManager.OnAudioFocusChangeListener focusListener = change -> { };
        private m attributes;
        private boolean hasFocus;

        AudioFocusManager(Context context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        /** setAudioAttributes(attributes); null means the player does not handle audio focus. */
        public void d(m attributes) {
            this.attributes = attributes;
            if (attributes == null) {
                abandon();
            }
        }

        /** updateAudioFocus(playWhenReady, playbackState): -1 do not play, 0 wait for focus, 1 play when ready. */
        public int f(boolean playWhenReady, int playbackState) {
            if (attributes == null) {
                return 1;
            }
            if (!playWhenReady || playbackState == STATE_IDLE) {
                abandon();
                return playWhenReady ? 1 : -1;
            }
            if (!hasFocus) {
                hasFocus = audioManager.requestAudioFocus(focusListener,
                        f.e.b.a.x1.a0.I(attributes.c), AudioManager.AUDIOFOCUS_GAIN)
                        == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
            return hasFocus ? 1 : -1;
        }

        void abandon() {
            if (hasFocus) {
                audioManager.abandonAudioFocus(focusListener);
                hasFocus = false;
            }
        }
    }

    public final Context context;
    public final n0 loadControl;
    public final Looper looper;
    public final Handler handler;
    public final Impl c = new Impl();
    /** audioAttributes */
    public m B;
    /** audioListeners */
    public final CopyOnWriteArraySet<f.e.b.a.m1.o> f_4 = new CopyOnWriteArraySet<>();
    /** streamVolumeManager */
    public final StreamVolumeManager o = new StreamVolumeManager();
    /** audioFocusManager */
    public final AudioFocusManager n_2;
    /** priorityTaskManager */
    public f.e.b.a.x1.t G;
    /** isPriorityTaskManagerRegistered */
    public boolean H;
    /** The audio attributes last sent to the audio renderer. */
    public m rendererAudioAttributes;
    public d_2 allocator;

    private o0 mediaItem;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private boolean clockRunning;
    private long clockStartRealtime;
    private boolean suppressed;
    private boolean released;

    private final Runnable preparedTask = this::onPrepared;
    private final Runnable loadTask = this::load;
    private final Runnable readyTask = this::becomeReadyIfAllowed;
    private final Runnable endTask = this::reachEnd;

    public g1(b builder) {
        this.context = builder.context;
        this.loadControl = e.x.t.p(builder.f_4);
        Looper myLooper = Looper.myLooper();
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.n_2 = new AudioFocusManager(context);
    }

    /** verifyApplicationThread(). */
    public void A() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread",
                    new IllegalStateException());
        }
    }

    /** sendRendererMessage(trackType, messageType, payload): 1/3 is audio attributes for the audio renderer. */
    public void w(int trackType, int messageType, Object payload) {
        if (trackType == 1 && messageType == 3) {
            rendererAudioAttributes = (m) payload;
        }
    }

    /** getPlayWhenReady(). */
    public boolean g() {
        return c.v.playWhenReady;
    }

    /** getPlaybackState(). */
    public int x() {
        return c.v.playbackState;
    }

    /** updatePlayWhenReady(playWhenReady, playerCommand, reason). */
    public void z(boolean playWhenReady, int playerCommand, int reason) {
        boolean play = playWhenReady && playerCommand != -1;
        suppressed = play && playerCommand != 1;
        c.v.playWhenReady = play;
        syncClock();
    }

    /** getPlayWhenReadyChangeReason(playWhenReady, playerCommand): 1 user request, 2 audio focus loss. */
    public static int v(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        A();
        int command = n_2.f(playWhenReady, x());
        z(playWhenReady, command, v(playWhenReady, command));
    }

    @Override
    public void R() {
        setPlayWhenReady(true);
    }

    @Override
    public void D() {
        setPlayWhenReady(false);
    }

    @Override
    public boolean a() {
        return x() == STATE_READY && c.v.playWhenReady && !suppressed;
    }

    @Override
    public void o(o0 item, boolean resetPosition) {
        A();
        freezeClock();
        cancelTasks();
        mediaItem = item;
        durationMs = TIME_UNSET;
        if (resetPosition) {
            positionMs = 0;
        }
        if (!released && x() != STATE_IDLE) {
            startLoading();
        }
    }

    @Override
    public void prepare() {
        A();
        if (released || x() != STATE_IDLE) {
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
    public void G(long position) {
        A();
        freezeClock();
        positionMs = Math.max(0, durationMs == TIME_UNSET ? position : Math.min(position, durationMs));
        if (x() == STATE_ENDED && mediaItem != null) {
            startLoading();
        } else {
            syncClock();
        }
    }

    @Override
    public void stop() {
        A();
        freezeClock();
        cancelTasks();
        c.v.f_4 = false;
        if (x() != STATE_IDLE) {
            loadControl.f();
            setState(STATE_IDLE);
        }
    }

    @Override
    public void y() {
        A();
        if (released) {
            return;
        }
        freezeClock();
        cancelTasks();
        c.v.f_4 = false;
        loadControl.i();
        n_2.abandon();
        released = true;
        c.v.playbackState = STATE_IDLE;
        c.listeners.clear();
    }

    @Override
    public long getCurrentPosition() {
        if (!clockRunning) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - clockStartRealtime;
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    // region device

    private void onPrepared() {
        if (!released) {
            loadControl.b();
        }
    }

    private void startLoading() {
        cancelTasks();
        c.v.f_4 = true;
        setState(STATE_BUFFERING);
        handler.post(loadTask);
    }

    /** Runs as ExoPlayer's loading would: reads the media's length, then selects (no) tracks. */
    private void load() {
        if (!loadControl.g(positionMs * 1000, 0, 1f)) {
            handler.postDelayed(loadTask, RETRY_MS);
            return;
        }
        allocator = loadControl.h();
        try {
            durationMs = readDurationMs(mediaItem.uri);
        } catch (Exception error) {
            c.v.f_4 = false;
            setState(STATE_IDLE);
            e0 playbackError = new e0("Source error: " + mediaItem.uri, error);
            for (y0.a listener : c.listeners) {
                listener.p(playbackError);
            }
            return;
        }
        positionMs = Math.min(positionMs, durationMs);
        c.v.f_4 = false;
        loadControl.e(new b1[0], new q0(), new f.e.b.a.v1.j_2());
        becomeReadyIfAllowed();
    }

    private void becomeReadyIfAllowed() {
        // Nothing is decoded: once the length is known the whole rest of the media counts as buffered.
        long bufferedUs = (durationMs - positionMs) * 1000;
        if (loadControl.c(bufferedUs, 1f, false)) {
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
        if (c.v.playbackState != state) {
            c.v.playbackState = state;
            syncClock();
            for (y0.a listener : c.listeners) {
                listener.E(state);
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
        if (a()) {
            clockRunning = true;
            clockStartRealtime = SystemClock.elapsedRealtime();
            if (durationMs != TIME_UNSET) {
                handler.postDelayed(endTask, Math.max(0, durationMs - positionMs));
            }
        }
    }

    private void cancelTasks() {
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(readyTask);
        handler.removeCallbacks(endTask);
    }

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
