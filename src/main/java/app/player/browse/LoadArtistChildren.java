package app.player.browse;

import android.support.v4.media.MediaBrowserCompat;

import kotlinx.coroutines.CoroutineScope;

import com.kholifa.mplayer.playback.services.SyncPlayerService;

import app.model.LoadRequest;

import app.data.PlaylistRepository;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Coroutine that adds the songs of the {@link PlaylistRepository} for the request's id (0 when missing) to the media items. */
@DebugMetadata(c = "com.kholifa.mplayer.playback.services.SyncPlayerService$loadChildren$5", f = "SyncPlayerService.kt",
		l = {}, m = "invokeSuspend")
public final class LoadArtistChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<MediaBrowserCompat.MediaItem> items;
    public final SyncPlayerService service;
    public final LoadRequest request;
    public LoadArtistChildren(List<MediaBrowserCompat.MediaItem> items, SyncPlayerService service, LoadRequest request, Continuation<? super LoadArtistChildren> completion) {
        // Arity 2 matches Function2; completion is resumed once invokeSuspend returns.
        super(2, (Continuation) completion);
        this.items = items;
        this.service = service;
        this.request = request;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The songs come from the service's PlaylistRepository (service.playlistRepository). A missing id reads as
        // 0, and "15" as 15L. Anything non-numeric throws NumberFormatException from
        // Long.parseLong, leaving items untouched.
        items.addAll(AppUtils.toMediaItems(service.playlistRepository.getValue().getPlaylistSongs(request.id==null?0:Long.parseLong(request.id))));
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance shares the same items list and request, so repeated launches append to
        // one list.
        return (Continuation) new LoadArtistChildren(items, service, request, (Continuation) completion);
    }
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadArtistChildren) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
