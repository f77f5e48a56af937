/*
 * Entry block for a PleaseAnim run on one TextView. Each invoke calls animate on that view with a
 * new SelectTintAnimator that carries the same selected and enabled flags, so repeated runs apply
 * the same tint choice.
 */
package app.ui.animation2;

import android.widget.TextView;

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a SelectTintAnimator on the text view through PleaseAnim.animate, using the flags captured at
 * construction.
 */
public final class TintSelectionBinder extends Lambda<Unit> implements Function1<PleaseAnim, Unit> {
    public final TextView textView;
    public final boolean selected;
    public final boolean enabled;

    public TintSelectionBinder(TextView textView, boolean selected, boolean enabled) {
        super(1);
        this.textView = textView;
        this.selected = selected;
        this.enabled = enabled;
    }

    @Override
    public Unit invoke(PleaseAnim please) {
        Intrinsics.checkNotNullParameter(please, "$this$please");
        // The third argument is the block run in the Expectations scope; the null second argument
        // is passed as given.
        please.animate(textView, null, new SelectTintAnimator(selected, textView, enabled));
        return Unit.INSTANCE;
    }
}
