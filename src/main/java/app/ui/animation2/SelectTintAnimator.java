/*
 * Body of a PleaseAnim animate block on one TextView, run by TintSelectionBinder. Colours are
 * resolved from theme attributes against the view's own context, so they follow the current theme.
 * When the view is not selected, the enabled flag chooses the title colour over the subtitle
 * colour. When it is selected, enabled sets the view's selected state and is passed inverted to
 * applyTint.
 */
package app.ui.animation2;

import android.content.Context;
import android.widget.TextView;

import com.kholifa.mplayer.R;

import app.player.ui.BindingInflater;
import app.util.AppUtils;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.custom.TextColorAnimExpectation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Animation block that tints the text view. When selected, it adds a TextColorAnimExpectation built
 * from colorAccent to the scope's expectations. Otherwise it only applies the color for
 * titleTextColor or subTitleTextColor.
 */
public final class SelectTintAnimator extends Lambda<Unit> implements Function1<Expectations, Unit> {
    public final boolean selected;
    public final TextView textView;
    public final boolean enabled;

    public SelectTintAnimator(boolean selected, TextView textView, boolean enabled) {
        super(1);
        this.selected = selected;
        this.textView = textView;
        this.enabled = enabled;
    }

    @Override
    public Unit invoke(Expectations animate) {
        Intrinsics.checkNotNullParameter(animate, "$this$animate");
        // The unselected path adds no expectation to the scope and only applies the resolved
        // colour to the view.
        if (!selected) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // For example, enabled true resolves titleTextColor and enabled false resolves
            // subTitleTextColor.
            int color = AppUtils.resolveColor(context, enabled ? R.attr.titleTextColor : R.attr.subTitleTextColor);
            BindingInflater.applyTint(textView, color, false, false, 6);
        } else {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            int accentColor = AppUtils.resolveColor(context, R.attr.colorAccent);
            TextColorAnimExpectation tintAnimator = new TextColorAnimExpectation(accentColor);
            // Adding to the scope's expectations is what lets the PleaseAnim block animate the
            // text toward the accent colour.
            animate.getExpectations().add(tintAnimator);
            // The accent is also applied directly, with the inverse of enabled passed to
            // applyTint.
            BindingInflater.applyTint(textView, accentColor, false, !enabled, 2);
            // The selected state follows enabled, so a view that is selected but disabled ends
            // with setSelected(false).
            textView.setSelected(enabled);
        }
        return Unit.INSTANCE;
    }
}
