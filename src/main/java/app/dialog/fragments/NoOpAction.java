package app.dialog.fragments;

import app.ui.alert.dialog.model.AlertItem;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

/**
 * Holds no state, so the one shared INSTANCE serves every caller. It does nothing beyond checking
 * its argument.
 */
public final class NoOpAction extends k_2 implements l_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object f(Object arg) {
        AlertItem it = (AlertItem) arg;
        j_2.e(it, "it");
        return i.j_2.a;
    }

    public NoOpAction() {
        super(1);
    }
}
