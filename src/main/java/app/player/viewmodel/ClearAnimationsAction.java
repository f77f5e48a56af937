package app.player.viewmodel;

import f.d.a.a.a.e.b;
import f.d.a.a.a.e.g.a;
import f.d.a.a.a.e.g.d_2;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class ClearAnimationsAction extends k_2 implements l_2<b, i.j_2> {
    public static final ClearAnimationsAction INSTANCE = new ClearAnimationsAction();

    public ClearAnimationsAction() {
        super(1);
    }

    @Override
    public i.j_2 f(b obj) {
        b animate = (b) obj;
        j_2.e(animate, "$this$animate");
        a expectation = new d_2();
        // The list holds the same object, so adding it before clearing e and d gives the same
        // result.
        animate.a.add(expectation);
        expectation.e = null;
        expectation.d = null;
        return i.j_2.a;
    }
}
