/*
 * Holds the dialog's data binding so the fragments can fetch it; it must be assigned before
 * getBinding is called.
 */
package app.dialog.viewmodel;

import androidx.lifecycle.ViewModel;

import app.ui.alert.dialog.databinding.DialogBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public final class DialogBindingViewModel extends ViewModel {
    public DialogBinding binding;

    public final DialogBinding getBinding() {
        DialogBinding dialogBinding = binding;
        if (dialogBinding != null) {
            return dialogBinding;
        }
        // Throws Kotlin's uninitialized-property exception, so the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
