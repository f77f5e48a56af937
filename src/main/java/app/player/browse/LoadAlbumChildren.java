package app.player.browse;

import android.support.v4.media.MediaBrowserCompat;

import kotlinx.coroutines.CoroutineScope;

import com.kholifa.mplayer.playback.services.SyncPlayerService;

import app.model.LoadRequest;

import app.data.MediaLibrary;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Coroutine that adds the songs of the {@link MediaLibrary} for the request's id (0 when missing) to the media items. */
@DebugMetadata(c = "com.kholifa.mplayer.playback.services.SyncPlayerService$loadChildren$2", f = "SyncPlayerService.kt",
		l = {}, m = "invokeSuspend")
public final class LoadAlbumChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<MediaBrowserCompat.MediaItem> items;
    public final SyncPlayerService service;
    public final LoadRequest request;
    public LoadAlbumChildren(List<MediaBrowserCompat.MediaItem> items, SyncPlayerService service, LoadRequest request, Continuation<? super LoadAlbumChildren> completion) {
        // Arity 2 matches Function2; completion is resumed once invokeSuspend returns.
        super(2, (Continuation) completion);
        this.items = items;
        this.service = service;
        this.request = request;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The source is the service's MediaLibrary (service.mediaLibrary). A null id falls back to album
        // 0, and "42" becomes 42L. A non-numeric id makes Long.parseLong throw
        // NumberFormatException before anything is added.
        items.addAll(AppUtils.toMediaItems(service.mediaLibrary.getValue().getSongsByAlbum(request.id==null?0:Long.parseLong(request.id))));
        return Unit.INSTANCE;

    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same captured items, service and request; the value
        // argument is not kept.
        return (Continuation) new LoadAlbumChildren(items, service, request, (Continuation) completion);
    }
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // No earlier step exists, so Unit is passed as the result.
        return ((LoadAlbumChildren) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
