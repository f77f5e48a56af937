/*
 * Turns media session commands into MusicController calls and ties audio focus to playback. The
 * constructor registers four handlers on AudioFocusHelper. A transient loss pauses playing audio
 * and marks that pause. A gain resumes only a pause marked that way and restores ducked volume. A
 * permanent loss abandons focus and pauses, and a duckable loss lowers the volume. onPlay and
 * action_play request focus first and play only when it is granted. Custom actions arrive as
 * strings with Bundle extras, and repeat and shuffle changes are written into the session's
 * playback state extras before being passed to the controller.
 */
package app.music.playback;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.data.LibraryRepository;
import app.player.ui.PlaylistItemTypeToken;
import app.model.Song;
import app.music.AudioFocusHelper;

import androidx.core.os.BundleKt;

import com.google.gson.Gson;

import app.util.AppUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final MediaSessionCompat mediaSession;
    /**
     * Receives every command; its media session is also what the focus handlers check to see
     * whether audio is playing.
     */
    public final MusicController musicPlayer;
    /**
     * Source of the focus events wired in the constructor; asked for focus before plain play
     * commands, and used to lower or restore the volume.
     */
    public final AudioFocusHelper audioFocusHelper;
    /**
     * Used only by onPlayFromSearch.
     */
    public final LibraryRepository songsRepository;

    public MediaSessionCallback(MediaSessionCompat mediaSession, MusicController musicPlayer, AudioFocusHelper audioFocusHelper, LibraryRepository songsRepository) {
        this.mediaSession = mediaSession;
        this.musicPlayer = musicPlayer;
        this.audioFocusHelper = audioFocusHelper;
        this.songsRepository = songsRepository;

        class FocusGainAction extends Lambda<Unit> implements Function1<AudioFocusHelper, Unit> {
            FocusGainAction() {
                super(1);
            }

            @Override
            public Unit invoke(AudioFocusHelper helper) {
                Intrinsics.checkNotNullParameter(helper, "$this$onAudioFocusGain");
                Timber.d("GAIN");
                // resume only if playback was paused by a transient focus loss
                if (helper.getLastPausedByTransientLossOfFocus() && !AppUtils.isPlaying(MediaSessionCallback.this.musicPlayer.getMediaSession())) {
                    // Empty extras, so by_ui_key is absent on this resume, unlike the extras
                    // onPlay builds.
                    MediaSessionCallback.this.musicPlayer.play(new Bundle());
                }
                // Reverses the duck: adjustVolume(1) is the counterpart of the adjustVolume(-1)
                // made on a can-duck loss, and clearing the flag stops a second gain from raising
                // the volume again.
                if (helper.getVolumeDucked()) {
                    MediaSessionCallback.this.audioFocusHelper.adjustVolume(1);
                    helper.setVolumeDucked(false);
                }
                // Cleared on every gain, resumed or not, so an older transient pause cannot
                // trigger a resume on some later gain.
                helper.setLastPausedByTransientLossOfFocus(false);
                return Unit.INSTANCE;
            }
        }
        // Registered from the constructor, so focus events reach this callback's controller as
        // soon as the object exists.
        audioFocusHelper.onAudioFocusGain(new FocusGainAction());

        class FocusLossAction extends Lambda<Unit> implements Function1<AudioFocusHelper, Unit> {
            FocusLossAction() {
                super(1);
            }

            @Override
            public Unit invoke(AudioFocusHelper helper) {
                Intrinsics.checkNotNullParameter(helper, "$this$onAudioFocusLoss");
                Timber.d("LOSS");
                // A permanent loss gives focus up and clears the transient flag, so a later gain
                // will not auto-resume this pause.
                helper.abandonAudioFocus();
                helper.setLastPausedByTransientLossOfFocus(false);
                MediaSessionCallback.this.musicPlayer.pause(new Bundle());
                return Unit.INSTANCE;
            }
        }
        this.audioFocusHelper.onAudioFocusLoss(new FocusLossAction());

        class TransientFocusLossAction extends Lambda<Unit> implements Function1<AudioFocusHelper, Unit> {
            TransientFocusLossAction() {
                super(1);
            }

            @Override
            public Unit invoke(AudioFocusHelper helper) {
                Intrinsics.checkNotNullParameter(helper, "$this$onAudioFocusLossTransient");
                Timber.d("TRANSIENT");
                // The flag is set only in this branch, before the pause. The gain handler can then
                // tell a focus-driven pause from one the user made.
                if (AppUtils.isPlaying(MediaSessionCallback.this.musicPlayer.getMediaSession())) {
                    helper.setLastPausedByTransientLossOfFocus(true);
                    MediaSessionCallback.this.musicPlayer.pause(new Bundle());
                }
                return Unit.INSTANCE;
            }
        }
        this.audioFocusHelper.onAudioFocusLossTransient(new TransientFocusLossAction());

        class DuckFocusLossAction extends Lambda<Unit> implements Function1<AudioFocusHelper, Unit> {
            DuckFocusLossAction() {
                super(1);
            }

            @Override
            public Unit invoke(AudioFocusHelper helper) {
                Intrinsics.checkNotNullParameter(helper, "$this$onAudioFocusLossTransientCanDuck");
                Timber.d("TRANSIENT_CAN_DUCK");
                // Lowers the volume but keeps playing; the flag lets the gain handler raise it
                // back once.
                MediaSessionCallback.this.audioFocusHelper.adjustVolume(-1);
                helper.setVolumeDucked(true);
                return Unit.INSTANCE;
            }
        }
        this.audioFocusHelper.onAudioFocusLossTransientCanDuck(new DuckFocusLossAction());
    }

    @Override
    public void onCustomAction(String action, Bundle bundle) {
       if (action == null) {
            return;
        }
        // The case is chosen by hashCode and then confirmed with equals, because different strings
        // can share a hash; an unmatched hash, or a matched hash with different text, simply
        // returns.
        switch (action.hashCode()) {
            case -1772040501:
                if (action.equals("action_play_all_shuffled")) {
                    // Without extras nothing is queued or played.
                    if (bundle == null) {
                        return;
                    }
                    // The shuffle mode is changed through the session's own transport controls, so
                    // a missing controller aborts the action.
                    MediaControllerCompat controller = mediaSession.getController();
                    if (controller == null) {
                        return;
                    }
                    // A missing queue or list name becomes an empty array or empty string rather
                    // than aborting.
                    long[] queue = bundle.getLongArray("queue_info_key");
                    if (queue == null) {
                        queue = new long[0];
                    }
                    String listName = bundle.getString("song_list_name");
                    if (listName == null) {
                        listName = "";
                    }
                    // The queue is installed before shuffle mode changes and playShuffled runs, so
                    // the shuffle applies to this new queue.
                    musicPlayer.setQueue(queue, listName);
                    controller.getTransportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                    // The mode set above reaches onSetShuffleMode later; the shuffled queue starts now.
                    musicPlayer.playShuffled();
                    return;
                }
                return;
            case -1358095095:
                // Requires extras; the song arrives as JSON under song_key and is parsed with the
                // type given by PlaylistItemTypeToken.
                if (action.equals("action_play_song_from_intent") && bundle != null) {
                    String songJson = bundle.getString("song_key");
                    Song song = songJson != null ? (Song) new Gson().fromJson(songJson, new PlaylistItemTypeToken().getType()) : null;
                    if (song == null) {
                        // A missing or unparsable-to-null song is replaced by a Song built from
                        // zero and null arguments, so the action still sets a queue and plays
                        // instead of returning.
                        song = new Song(0L, 0L, 0L, null, null, null, 0, 0, null, false, false, 0L, false, 8191);
                    }
                    // The queue title is read from queue_info_key here, and a missing value
                    // becomes an empty string.
                    String queueName = bundle.getString("queue_info_key");
                    if (queueName == null) {
                        queueName = "";
                    }
                    // The queue becomes just this one song before it plays.
                    musicPlayer.setQueue(new long[]{song.id}, queueName);
                    musicPlayer.playSong(song);
                    return;
                }
                return;
            case -218979481:
                if (action.equals("action_remove_song")) {
                    Long songId = null;
                    // A missing bundle leaves songId null and checkNotNull throws; a bundle
                    // without song_key yields getLong's default of 0.
                    if (bundle != null) {
                        songId = Long.valueOf(bundle.getLong("song_key"));
                    }
                    Intrinsics.checkNotNull(songId);
                    musicPlayer.removeSong(songId.longValue());
                    return;
                }
                return;
            case 706370576:
                if (action.equals("action_set_media_state")) {
                    MediaControllerCompat controller = mediaSession.getController();
                    if (controller == null) {
                        return;
                    }
                    // With no playback state, or a state of STATE_NONE, the player is reset instead
                    // of restored.
                    if (controller.getPlaybackState() == null || controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                        musicPlayer.resetPlayback();
                        return;
                    }
                    // Restore path: the controller's metadata and playback state are pushed back
                    // through the session and controller, then the queue is rebuilt from the
                    // session queue's ids and title.
                    mediaSession.setMetadata(mediaSession.getController().getMetadata());
                    PlaybackStateCompat playbackState = mediaSession.getController().getPlaybackState();
                    Intrinsics.checkNotNullExpressionValue(playbackState, "mediaSession.controller.playbackState");
                    musicPlayer.setPlaybackState(playbackState);
                    musicPlayer.setQueue(AppUtils.queueIds(mediaSession.getController().getQueue()), mediaSession.getController().getQueueTitle().toString());
                    return;
                }
                return;
            case 1576078946:
                if (action.equals("swap_action")) {
                    if (bundle == null) {
                        return;
                    }
                    // getInt returns 0 for a missing key, so an absent position is treated as
                    // index 0.
                    int from = bundle.getInt("from_position_key");
                    int to = bundle.getInt("to_position_key");
                    musicPlayer.swapQueueItems(from, to);
                    return;
                }
                return;
            case 1583626141:
                if (action.equals("action_play")) {
                    if (bundle == null) {
                        // Without extras the play is tagged by_ui_key true, the same tag onPlay
                        // builds.
                        bundle = BundleKt.bundleOf(new Pair[]{new Pair<>("by_ui_key", Boolean.TRUE)});
                    }
                    // A refused focus request drops the command with no play and no callback.
                    if (audioFocusHelper.requestAudioFocus()) {
                        musicPlayer.play(bundle);
                        return;
                    }

                    return;
                }
                return;
            case 1713073540:
                if (action.equals("action_update_queue")) {
                    if (bundle == null) {
                        return;
                    }
                    // A missing list or type becomes an empty array or empty string; unlike
                    // setQueue, updateQueue takes a queue type rather than a name.
                    long[] songList = bundle.getLongArray("queue_list_key");
                    if (songList == null) {
                        songList = new long[0];
                    }
                    String queueType = bundle.getString("queue_list_type_key");
                    if (queueType == null) {
                        queueType = "";
                    }
                    musicPlayer.updateQueue(songList, queueType);
                    return;
                }
                return;
            case 1716488870:
                if (action.equals("action_repeat_all")) {
                    // Both repeat actions ignore the bundle.
                    musicPlayer.repeatAll();
                    return;
                }
                return;
            case 1716502379:
                if (action.equals("action_repeat_one")) {
                    musicPlayer.repeatOne();
                    return;
                }
                return;
            case 1847461549:
                if (action.equals("action_pause")) {
                    if (bundle == null) {
                        // Same default tag as action_play, but pausing needs no focus request.
                        bundle = BundleKt.bundleOf(new Pair[]{new Pair<>("by_ui_key", Boolean.TRUE)});
                    }
                    musicPlayer.pause(bundle);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFastForward() {
        // Like the other plain transport callbacks below, this one logs and forwards with no focus
        // check.
        Timber.d("onFastForward()");
        musicPlayer.fastForward();
    }

    @Override
    public void onPause() {
        Timber.d("onPause()");
        // Empty extras here, whereas action_pause without extras passes by_ui_key true.
        musicPlayer.pause(new Bundle());
    }

    @Override
    public void onPlay() {
        Timber.d("onPlay()");
        // The extras are built even when focus is refused; only a granted request leads to play.
        Bundle extras = BundleKt.bundleOf(new Pair[]{new Pair<>("by_ui_key", Boolean.TRUE)});
        if (audioFocusHelper.requestAudioFocus()) {
            musicPlayer.play(extras);
        }
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Timber.d("onPlayFromMediaId()");
        // mediaId is turned into a load request whose id must be present and numeric: a missing id
        // fails checkNotNull and a non-numeric one makes parseLong throw NumberFormatException.
        String idString = AppUtils.toLoadRequest(mediaId).id;
        Intrinsics.checkNotNull(idString);
        long songId = Long.parseLong(idString);
        long[] queue = bundle == null ? null : bundle.getLongArray("queue_info_key");
        String listName = bundle == null ? null : bundle.getString("song_list_name");
        // seek_to_pos is read as an int and widened to long; a missing key or bundle gives 0,
        // which means no seek.
        long seekPosition = bundle == null ? 0 : bundle.getInt("seek_to_pos");
        // A queue in the extras sets the current song id first and then the queue, and it needs a
        // list name or checkNotNull throws; without a queue the existing queue is kept.
        if (queue != null) {
            musicPlayer.setCurrentSongId(songId);
            Intrinsics.checkNotNull(listName);
            musicPlayer.setQueue(queue, listName);
        }
        musicPlayer.playSongById(songId);
        // The seek runs once playback has started, and only for positions above 0.
        if (seekPosition > 0) {
            musicPlayer.seekTo(seekPosition);
        }
    }

    @Override
    public void onPlayFromSearch(String query, Bundle bundle) {
        Timber.d("onPlayFromSearch()");
        // without a query, fall back to plain play
        if (query != null) {
            // Plays the first result of search(query, 1), and an empty result does nothing; unlike
            // onPlay, this path makes no audio focus request.
            List<Song> songs = this.songsRepository.search(query, 1);
            if (!songs.isEmpty()) {
                musicPlayer.playSong(CollectionsKt.first(songs));
            }
        } else {
            onPlay();
        }
    }

    @Override
    public void onRewind() {
        Timber.d("onRewind()");
        musicPlayer.rewind();
    }

    @Override
    public void onSeekTo(long pos) {
        Timber.d("onSeekTo()");
        // Forwards the position unchanged, with no range check here.
        musicPlayer.seekTo(pos);
    }

    @Override
    public void onSetRepeatMode(int repeatMode) {
        // Starts from the current state's extras, or a new Bundle when there are none, so keys
        // other than repeat_mode carry over into the rebuilt state.
        Bundle bundle = mediaSession.getController().getPlaybackState().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // copy the current playback state with the updated extras
        PlaybackStateCompat current = mediaSession.getController().getPlaybackState();
        bundle.putInt("repeat_mode", repeatMode);
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder(current).setExtras(bundle).build();
        // The string is only the message used if the built state were null.
        Intrinsics.checkNotNullExpressionValue(playbackState, "Builder(mediaSession.controller.playbackState)\n                .setExtras(bundle.apply {\n                    putInt(REPEAT_MODE, repeatMode)\n                }).build()");
        musicPlayer.setPlaybackState(playbackState);
    }

    @Override
    public void onSetShuffleMode(int shuffleMode) {
        // Same rebuild as onSetRepeatMode, storing shuffle_mode instead of repeat_mode.
        Bundle bundle = mediaSession.getController().getPlaybackState().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // copy the current playback state with the updated extras
        PlaybackStateCompat current = mediaSession.getController().getPlaybackState();
        bundle.putInt("shuffle_mode", shuffleMode);
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder(current).setExtras(bundle).build();
        Intrinsics.checkNotNullExpressionValue(playbackState, "Builder(mediaSession.controller.playbackState)\n                .setExtras(bundle.apply {\n                    putInt(SHUFFLE_MODE, shuffleMode)\n                }).build()");
        // The updated state is stored before shuffle itself is switched on or off.
        musicPlayer.setPlaybackState(playbackState);
        // Any mode other than SHUFFLE_MODE_NONE turns shuffle on.
        musicPlayer.setShuffleEnabled(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE);
    }

    @Override
    public void onSkipToNext() {
        Timber.d("onSkipToNext()");
        musicPlayer.skipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        Timber.d("onSkipToPrevious()");
        musicPlayer.skipToPrevious();
    }

    @Override
    public void onStop() {
        Timber.d("onStop()");
        musicPlayer.stop();
    }
}
