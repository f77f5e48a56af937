package app.ui.animation2;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs a SelectTintAnimator on the text view through f.d.a.a.a.a.a, using the flags captured at
 * construction.
 */
public final class TintSelectionBinder extends Lambda<Unit> implements Function1<f.d.a.a.a.a, Unit> {
    public final TextView textView;
    public final boolean selected;
    public final boolean enabled;

    public TintSelectionBinder(TextView textView, boolean z, boolean z2) {
        super(1);
        this.textView = textView;
        this.selected = z;
        this.enabled = z2;
    }

    @Override
    public Unit invoke(f.d.a.a.a.a animationHost) {
        f.d.a.a.a.a $this$please = animationHost;
        Intrinsics.checkNotNullParameter($this$please, "$this$please");
        // A new SelectTintAnimator is built on every invoke, so each run reads the same captured
        // flags.
        f.d.a.a.a.a.a($this$please, textView, null, new SelectTintAnimator(selected, textView, enabled), 2);
        return Unit.INSTANCE;
    }
}
