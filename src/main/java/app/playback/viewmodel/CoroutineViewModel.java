package app.playback.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

/**
 * ViewModel that provides a CoroutineScope tied to it
 */
public class CoroutineViewModel extends ViewModel implements kotlinx.coroutines.CoroutineScope {

    public final kotlinx.coroutines.CompletableJob job;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlinx.coroutines.CoroutineDispatcher mainDispatcher;

    public CoroutineViewModel(kotlinx.coroutines.CoroutineDispatcher mainDispatcher) {
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.mainDispatcher = mainDispatcher;
        this.job = JobKt.Job(null);
        // The scope's context combines the job with mainDispatcher, so anything launched through
        // scope is tied to the job that onCleared() cancels.
        this.scope = CoroutineScopeKt.CoroutineScope(this.job.plus(this.mainDispatcher));
    }

    /**
     * Bits in mask choose defaults: bit 1 replaces coroutineContext with mainDispatcher, bit 2
     * replaces startMode with DEFAULT. A mask of 3 applies both, and 0 keeps the arguments given.
     */
    public static kotlinx.coroutines.Job launch$default(CoroutineViewModel viewModel, kotlin.coroutines.CoroutineContext coroutineContext, kotlinx.coroutines.CoroutineStart startMode, kotlin.jvm.functions.Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            coroutineContext = viewModel.mainDispatcher;
        }
        if ((mask & 2) != 0) {
            startMode = kotlinx.coroutines.CoroutineStart.DEFAULT;
        }
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(startMode, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return BuildersKt.launch(viewModel.scope, coroutineContext, startMode, block);
    }

    // cancels the job behind the scope when the view model is cleared
    @Override
    protected void onCleared() {
        this.job.cancel(null);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
