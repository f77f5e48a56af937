/*
 * Fragment base class that is its own coroutine scope: one job plus the main dispatcher form
 * scope, the static launch helper starts blocks in that scope, and onDestroy cancels the job, so
 * every coroutine started through it stops with the fragment.
 */
package app.player.nav;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public class CoroutineFragment extends Fragment implements kotlinx.coroutines.CoroutineScope {

    /**
     * Created without a parent, so only onDestroy cancels it.
     */
    public final kotlinx.coroutines.CompletableJob job = JobKt.Job(null);

    public final kotlinx.coroutines.CoroutineScope scope;

    {
        // scope is built from job together with the main dispatcher.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
    }

    // Each set bit of mask replaces the matching argument with its default.
    public static kotlinx.coroutines.Job launch(CoroutineFragment fragment, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask, Object unused) {
        if ((mask & 1) != 0) {
            context = Dispatchers.getMain();
        }
        if ((mask & 2) != 0) {
            start = kotlinx.coroutines.CoroutineStart.DEFAULT;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        // With mask 3, block runs on the main dispatcher with default start; as a child of job it
        // is cancelled by onDestroy.
        return BuildersKt.launch(fragment.scope, context, start, block);
    }

    @Override
    public void onDestroy() {
        // Once job is cancelled, any later launch through scope starts already cancelled.
        job.cancel(null);
        super.onDestroy();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
