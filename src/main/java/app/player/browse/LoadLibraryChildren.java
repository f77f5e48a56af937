/*
 * Appends every song from the service's library repository, as browser media items, to a list
 * supplied by the caller, inside a Kotlin coroutine. invoke builds a fresh instance through
 * create, which hands over the same list and service references, and then runs invokeSuspend on it
 * with Unit. invokeSuspend has no suspension point, so the whole load runs in one step and changes
 * the shared list in place.
 */
package app.player.browse;

import android.support.v4.media.MediaBrowserCompat;

import kotlinx.coroutines.CoroutineScope;

import com.kholifa.mplayer.playback.services.SyncPlayerService;

import app.data.LibraryRepository;

import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Coroutine that adds the songs of the {@link LibraryRepository} to the media items. */
@DebugMetadata(c = "com.kholifa.mplayer.playback.services.SyncPlayerService$loadChildren$1", f = "SyncPlayerService.kt",
		l = {}, m = "invokeSuspend")
public final class LoadLibraryChildren extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<MediaBrowserCompat.MediaItem> items;
    public final SyncPlayerService service;
    public LoadLibraryChildren(List<MediaBrowserCompat.MediaItem> items, SyncPlayerService service, Continuation<? super LoadLibraryChildren> completion) {
        super(2, (Continuation) completion);
        this.items = items;
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resume value is rethrown here, before any work, so a failed
        // resume never touches items.
        ResultKt.throwOnFailure(result);
        // addAll appends rather than replaces, so entries already in the list stay ahead of the
        // library songs.
        items.addAll(AppUtils.toMediaItems(service.libraryRepository.getValue().getAllSongs()));
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadLibraryChildren(items, service, (Continuation) completion);
    }
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadLibraryChildren) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
