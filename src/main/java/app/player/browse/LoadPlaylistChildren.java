package app.player.browse;

import android.support.v4.media.MediaBrowserCompat;

import kotlinx.coroutines.CoroutineScope;

import com.kholifa.mplayer.playback.services.SyncPlayerService;

import app.model.LoadRequest;

import app.data.PlaylistStore;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Coroutine that adds the songs of the {@link PlaylistStore} for the request's id (0 when missing) to the media items. */
@DebugMetadata(c = "com.kholifa.mplayer.playback.services.SyncPlayerService$loadChildren$3", f = "SyncPlayerService.kt",
		l = {}, m = "invokeSuspend")
public final class LoadPlaylistChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<MediaBrowserCompat.MediaItem> items;
    public final SyncPlayerService service;
    public final LoadRequest request;
    public LoadPlaylistChildren(List<MediaBrowserCompat.MediaItem> items, SyncPlayerService service, LoadRequest request, Continuation<? super LoadPlaylistChildren> completion) {
        // Arity 2 matches Function2; completion is resumed once invokeSuspend returns.
        super(2, (Continuation) completion);
        this.items = items;
        this.service = service;
        this.request = request;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The songs come from the service's PlaylistStore (service.playlistStore). A null id means playlist 0,
        // and "7" means 7L. A non-numeric id throws NumberFormatException from Long.parseLong, and
        // items keeps its old content.
        items.addAll(AppUtils.toMediaItems(service.playlistStore.getValue().getPlaylistSongs(request.id==null?0:Long.parseLong(request.id))));
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance sharing the same items list, so all launches append to
        // one list.
        return (Continuation) new LoadPlaylistChildren(items, service, request, (Continuation) completion);
    }
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadPlaylistChildren) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
