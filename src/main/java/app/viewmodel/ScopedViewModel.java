/*
 * Gives a MediaBrowserServiceCompat its own coroutine scope made of a fresh Job plus the injected
 * dispatcher. Coroutines started through launch$default or through this CoroutineScope run in that
 * scope. Cancelling the job in onDestroy cancels all of them together.
 */
package app.viewmodel;

import androidx.media.MediaBrowserServiceCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

/**
 * Base class whose coroutines run in a scope that is cancelled on destroy.
 */
public abstract class ScopedViewModel extends MediaBrowserServiceCompat implements kotlinx.coroutines.CoroutineScope {
    public ScopedViewModel(kotlinx.coroutines.CoroutineDispatcher mainDispatcher) {
        this.dispatcher = mainDispatcher;
        this.job = JobKt.Job(null);
        // dispatcher must be assigned before this line, because the scope combines the job with
        // it.
        this.scope = CoroutineScopeKt.CoroutineScope(this.job.plus(this.dispatcher));
    }

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final kotlinx.coroutines.CompletableJob job;
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Launches a coroutine in this scope; bits 1 and 2 of the mask select the
     * default context and start.
     */
    public static kotlinx.coroutines.Job launch$default(ScopedViewModel scopedViewModel, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask, Object ignored) {
        // Example: mask 3 replaces both context and start; mask 2 keeps the caller's context and
        // uses CoroutineStart.DEFAULT.
        if ((mask & 1) != 0) {
            context = scopedViewModel.dispatcher;
        }
        if ((mask & 2) != 0) {
            start = kotlinx.coroutines.CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scopedViewModel.scope, context, start, block);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling after super.onDestroy stops every child coroutine of the scope; launches made
        // after this point start already cancelled.
        this.job.cancel(null);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // This is the job plus the dispatcher, so the service shares the scope's cancellation.
        return scope.getCoroutineContext();
    }
}
