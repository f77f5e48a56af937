package app.player.nav;

import c.a.a0;
import c.a.d1;
import c.a.g1;
import c.a.h0;
import c.a.p;
import c.a.y0;
import c.a.z;

import e.n.d.m;

import f.e.b.b.e.a.l92;

import i.n.c.j_2;

public class CoroutineFragment extends m {

    public final p job = l92.b(null, 1, null);

    public final z scope;

    {
        g1 dispatcher = h0.a();
        // scope is built from job together with the dispatcher from h0.a().
        scope = l92.a(i.l.f_2.a.a_2.d((d1) job, dispatcher));
    }

    // Each set bit of mask replaces the matching argument with its default.
    public static y0 launch(CoroutineFragment fragment, i.l.f_2 context, a0 start, i.n.b.p block, int mask, Object unused) {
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
        return l92.C0(fragment.scope, context, start, block);
    }

    @Override
    public void a0() {
        l92.s(job, null, 1, null);
        K = true;
    }
}
