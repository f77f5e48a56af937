package app.player.viewmodel;

import app.playback.media.QueuePreferences;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class SettingsViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, SettingsViewModel> {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public SettingsViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds a SettingsViewModel around the QueuePreferences resolved from scope; it is
        // registered under b.Factory, and parameters does not affect the result.
        return new SettingsViewModel((QueuePreferences) scope.b(q.a(QueuePreferences.class), null, null));
    }
}
