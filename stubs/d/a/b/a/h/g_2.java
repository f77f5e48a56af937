// Stand-in for an R8 host of merged static methods: g is androidx.core.os.BundleKt.bundleOf, P is the
// data-binding adapter CompoundButtonBindingAdapter.setChecked and U is TextViewBindingAdapter.setText
// (the binding adapters are not served, so they are written here).
package d.a.b.a.h;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class g_2 {
    private g_2() {
    }

    @SafeVarargs
    public static Bundle g(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Checks the button only when its state differs, so no needless change listener call runs. */
    public static void P(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Sets the text only when it differs from the text shown. */
    public static void U(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!contentsDiffer(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean contentsDiffer(CharSequence text, CharSequence oldText) {
        if ((text == null) != (oldText == null)) {
            return true;
        }
        if (text == null) {
            return false;
        }
        return !text.toString().equals(oldText.toString());
    }
}
