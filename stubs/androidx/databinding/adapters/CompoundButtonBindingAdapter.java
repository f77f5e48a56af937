// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters is not
// served): the adapter the bindings check a CompoundButton through.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Checks the button only when its state differs, so no needless change listener call runs. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
