package app.viewmodel;

import c.a.a0;
import c.a.d1;
import c.a.p;
import c.a.x;
import c.a.y0;
import c.a.z;

import e.r.e_2;

import app.util.AppUtils;

/**
 * Base class whose coroutines run in a scope that is cancelled on destroy.
 */
public abstract class ScopedViewModel extends e_2 implements kotlinx.coroutines.CoroutineScope {
    public ScopedViewModel(kotlinx.coroutines.CoroutineDispatcher mainDispatcher) {
        this.dispatcher = mainDispatcher;
        // The job is created before the scope because the scope's context is built from this job
        // together with the dispatcher.
        this.job = AppUtils.b(null, 1, null);
        this.scope = AppUtils.a(i.l.f_2.a.a_2.d(this.job, this.dispatcher));
    }

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final kotlinx.coroutines.CompletableJob job;
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Launches a coroutine in this scope; bits 1 and 2 of the mask select the
     * default context and start.
     */
    public static kotlinx.coroutines.Job launch$default(ScopedViewModel scopedViewModel, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            context = scopedViewModel.dispatcher;
        }
        if ((mask & 2) != 0) {
            start = a0.DEFAULT;
        }
        return AppUtils.C0(scopedViewModel.scope, context, start, block);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the superclass teardown and is given this scope's job.
        AppUtils.s(this.job, null, 1, null);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
