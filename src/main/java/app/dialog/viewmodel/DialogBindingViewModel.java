package app.dialog.viewmodel;

import app.ui.alert.dialog.databinding.DialogBinding;

import e.p.a0;

import i.n.c.j_2;

public final class DialogBindingViewModel extends a0 {
    public DialogBinding binding;

    /**
     * Never returns null: an unset binding always ends in a throw.
     */
    public final DialogBinding getBinding() {
        DialogBinding dialogBinding = binding;
        if (dialogBinding != null) {
            return dialogBinding;
        }
        j_2.l("binding");
        throw null;
    }
}
