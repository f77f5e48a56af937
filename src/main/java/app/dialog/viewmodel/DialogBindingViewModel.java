package app.dialog.viewmodel;

import app.ui.alert.dialog.databinding.DialogBinding;

import i.n.c.j_2;

import androidx.lifecycle.ViewModel;

public final class DialogBindingViewModel extends ViewModel {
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
