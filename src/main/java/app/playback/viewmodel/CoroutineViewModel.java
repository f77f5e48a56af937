package app.playback.viewmodel;

import c.a.d1;
import c.a.p;
import c.a.x;
import c.a.y0;
import c.a.z;

import app.util.AppUtils;

import i.l.f_2;
import i.n.c.j_2;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel that provides an CoroutineScope tied to it
 */
public class CoroutineViewModel extends ViewModel implements kotlinx.coroutines.CoroutineScope {

    public final kotlinx.coroutines.CompletableJob job;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlinx.coroutines.CoroutineDispatcher mainDispatcher;

    public CoroutineViewModel(kotlinx.coroutines.CoroutineDispatcher mainDispatcher) {
         super();
        j_2.e(mainDispatcher, "mainDispatcher");

        this.mainDispatcher = mainDispatcher;
        this.job = AppUtils.b(null, 1, null);
        // The scope's context combines the job with mainDispatcher, so anything launched through
        // scope is tied to the job that onCleared() cancels.
        this.scope = AppUtils.a(f_2.a.a_2.d(this.job, this.mainDispatcher));
    }

    /**
     * Bits in mask choose defaults: bit 1 replaces coroutineContext with mainDispatcher, bit 2
     * replaces startMode with DEFAULT. A mask of 3 applies both, and 0 keeps the arguments given.
     */
    public static kotlinx.coroutines.Job launch$default(CoroutineViewModel coroutineViewModel, kotlin.coroutines.CoroutineContext coroutineContext, kotlinx.coroutines.CoroutineStart startMode, kotlin.jvm.functions.Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            coroutineContext = coroutineViewModel.mainDispatcher;
        }
        if ((mask & 2) != 0) {
            startMode = c.a.a0.DEFAULT;
        }
        j_2.e(coroutineContext, "context");
        j_2.e(startMode, "start");
        j_2.e(block, "block");
        return AppUtils.C0(coroutineViewModel.scope, coroutineContext, startMode, block);
    }

    // cancels the job behind the scope when the view model is cleared
    @Override
    protected void onCleared() {
        AppUtils.s(this.job, null, 1, null);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
