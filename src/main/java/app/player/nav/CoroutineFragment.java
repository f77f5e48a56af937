package app.player.nav;

import c.a.a0;
import c.a.d1;
import c.a.g1;
import c.a.h0;
import c.a.p;
import c.a.y0;
import c.a.z;

import e.n.d.m;

import app.util.AppUtils;

import i.n.c.j_2;

public class CoroutineFragment extends m implements kotlinx.coroutines.CoroutineScope {

    public final kotlinx.coroutines.CompletableJob job = AppUtils.b(null, 1, null);

    public final kotlinx.coroutines.CoroutineScope scope;

    {
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = h0.a();
        // scope is built from job together with the dispatcher from h0.a().
        scope = AppUtils.a(i.l.f_2.a.a_2.d(job, dispatcher));
    }

    // Each set bit of mask replaces the matching argument with its default.
    public static kotlinx.coroutines.Job launch(CoroutineFragment fragment, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask, Object unused) {
        // For example, mask 3 replaces both context and start, while mask 0 keeps the passed
        // values; block is always used as given.
        if ((mask & 1) != 0) {
            context = h0.a();
        }
        if ((mask & 2) != 0) {
            start = a0.DEFAULT;
        }
        j_2.e(context, "context");
        j_2.e(start, "start");
        j_2.e(block, "block");
        return AppUtils.C0(fragment.scope, context, start, block);
    }

    @Override
    public void onDestroy() {
        AppUtils.s(job, null, 1, null);
        super.onDestroy();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
