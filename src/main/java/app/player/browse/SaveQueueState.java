/*
 * Saves a snapshot of the player session to the queue preferences: the ids of the current queue
 * under one key and a QueueInfo record under another, both written as Gson JSON. All values come
 * from the controller of the media session held by the service's session object. The run returns
 * early and writes nothing when that controller has no usable playback state or the current media
 * id is -7173. invoke builds a new instance through create and runs invokeSuspend once, with no
 * suspension point.
 */
package app.player.browse;

import android.content.SharedPreferences;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.Gson;
import com.kholifa.mplayer.R;
import com.kholifa.mplayer.playback.services.SyncPlayerService;

import app.model.QueueInfo;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine that stores the current queue ids and the queue info as JSON in the queue preferences. */
@DebugMetadata(c = "com.kholifa.mplayer.playback.services.SyncPlayerService$saveCurrentData$1", f = "SyncPlayerService.kt",
		l = {}, m = "invokeSuspend")
public final class SaveQueueState extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SyncPlayerService service;
    public SaveQueueState(SyncPlayerService service, Continuation<? super SaveQueueState> completion) {
        super(2, (Continuation) completion);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final MediaSessionCompat mediaSession =
                SyncPlayerService.sessionOf(service).getMediaSession();
        final MediaControllerCompat controller = mediaSession.getController();
        // Nothing is written when there is no controller, no playback state, or the state is
        // STATE_NONE; whatever was stored before stays as it is.
        if (controller == null || controller.getPlaybackState() == null || controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) return Unit.INSTANCE;
        MediaMetadataCompat metadata = controller.getMetadata();
        String mediaId = metadata == null ? null :
                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        // With no metadata or no media id the value is 0, and "12" gives 12L. A non-numeric id
        // throws NumberFormatException before anything is saved.
        long songId = mediaId == null ? 0 : Long.parseLong(mediaId);
        // An id equal to -7173 ends the run and leaves both stored values unchanged.
        if (songId == -7173) return Unit.INSTANCE;
        // The guard above has already returned on a null state, so the 0 fallbacks only cover a
        // later call that returns null.
        long position = controller.getPlaybackState()==null?0:controller.getPlaybackState().getPosition();
        int repeatMode = controller.getRepeatMode();
        int shuffleMode = controller.getShuffleMode();
        int playbackState = controller.getPlaybackState()==null?0:controller.getPlaybackState().getState();
        CharSequence title = controller.getQueueTitle();
        // A missing queue title is stored as the all_songs string resource, so the saved record
        // always carries a title.
        QueueInfo queueInfo = new QueueInfo(
                songId,
                title == null ? service.getString(
                        R.string.all_songs) : title.toString(),
                repeatMode,
                shuffleMode,
                position,
                playbackState);
        SharedPreferences.Editor queueEditor = service.queuePreferences.getValue()
                .preferences.edit();
        // The queue is read again from the session's controller and reduced to its ids. The list
        // and the info use separate editors, each applied on its own, so the two writes are not
        // committed together.
        queueEditor.putString("queue_list_key", new Gson().toJson(AppUtils.queueIds(mediaSession.getController().getQueue())));
        queueEditor.apply();
        SharedPreferences.Editor infoEditor = service.queuePreferences.getValue()
                .preferences.edit();
        infoEditor.putString("queue_info_key", new Gson().toJson(queueInfo));
        infoEditor.apply();
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveQueueState(service, (Continuation) completion);
    }
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveQueueState) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
