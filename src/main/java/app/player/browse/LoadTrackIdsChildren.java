/*
 * Decodes a JSON array of track ids taken from the request and appends the matching songs, as
 * browser media items, to a shared list inside a Kotlin coroutine. invoke goes through create,
 * which builds a new instance holding the same request, list and service, and then runs
 * invokeSuspend once. There is no suspension point, so parsing, lookup and appending happen
 * together in one step.
 */
package app.player.browse;

import android.support.v4.media.MediaBrowserCompat;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.Gson;
import com.kholifa.mplayer.playback.services.SyncPlayerService;

import app.model.LoadRequest;

import app.data.GenreRepository;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Coroutine that loads the children for a list of track ids given as JSON in the request's id. */
@DebugMetadata(c = "com.kholifa.mplayer.playback.services.SyncPlayerService$loadChildren$4", f = "SyncPlayerService.kt",
		l = {}, m = "invokeSuspend")
public final class LoadTrackIdsChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoadRequest request;
    public final List<MediaBrowserCompat.MediaItem> items;
    public final SyncPlayerService service;
    public LoadTrackIdsChildren(LoadRequest request, List<MediaBrowserCompat.MediaItem> items, SyncPlayerService service, Continuation<? super LoadTrackIdsChildren> completion) {
        super(2, (Continuation) completion);
        this.request = request;
        this.items = items;
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null id is read as "[]", which gives zero ids, and "[3,8]" gives {3L, 8L}.
        // LongArrayTypeToken supplies the long[] type that Gson needs. Malformed JSON makes
        // fromJson throw before items is touched.
        long[] ids = new Gson().fromJson(request.id == null ? "[]" : request.id, new LongArrayTypeToken().getType());
        // Ids are looked up through the service's GenreRepository (service.genreRepository), and the results are
        // appended to items rather than replacing it.
        items.addAll(AppUtils.toMediaItems(service.genreRepository.getValue().getSongsByIds(ids)));
        return Unit.INSTANCE;

    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance shares the request, items and service references, so its appends land
        // in the caller's list.
        return (Continuation) new LoadTrackIdsChildren(request, items, service, (Continuation) completion);
    }
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadTrackIdsChildren) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
