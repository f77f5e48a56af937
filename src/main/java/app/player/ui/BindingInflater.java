package app.player.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;

/**
 * View helpers the adapters and animations call from Java. A bit set in the last argument means the
 * argument at that place is left at its default.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /** Inflates the layout's binding in the parent; bit 2 of the mask leaves attachToRoot at false. */
    public static <T extends ViewDataBinding> T inflate(ViewGroup parent, int layout, boolean attachToRoot, int mask) {
        return AppUtils.inflateBinding(LayoutInflater.from(parent.getContext()), layout, parent, (mask & 2) == 0 && attachToRoot);
    }

    /** Shows the view, or hides it (gone); bit 1 of the mask leaves visible at false. */
    public static void setVisible(View view, boolean visible, int mask) {
        view.setVisibility((mask & 1) == 0 && visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text colour; the background and the compound drawables take it as their tint when asked.
     * Bits 2 and 4 of the mask leave tintBackground and tintDrawables at false.
     */
    public static void applyTint(TextView view, int color, boolean tintBackground, boolean tintDrawables, int mask) {
        view.setTextColor(color);
        ColorStateList tint = ColorStateList.valueOf(color);
        if ((mask & 2) == 0 && tintBackground) {
            ViewCompat.setBackgroundTintList(view, tint);
        }
        if ((mask & 4) == 0 && tintDrawables) {
            TextViewCompat.setCompoundDrawableTintList(view, tint);
        }
    }
}
