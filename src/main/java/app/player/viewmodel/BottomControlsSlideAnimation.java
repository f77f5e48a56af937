/*
 * Expectation block that, when run on an Expectations receiver, places the animated view above the
 * bottomControls card taken from the stored main binding.
 */
package app.player.viewmodel;

import androidx.cardview.widget.CardView;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomControlsSlideAnimation extends Lambda<Unit> implements Function1<Expectations, Unit> {

    public final MainBinding binding;

    public BottomControlsSlideAnimation(MainBinding mainBinding) {
        super(1);
        // Because the binding is held rather than the card, invoke uses whatever bottomControls
        // the binding has at that moment.
        this.binding = mainBinding;
    }

    @Override
    public Unit invoke(Expectations animate) {
        Intrinsics.checkNotNullParameter(animate, "$this$animate");
        CardView controls = binding.bottomControls;
        // A null bottomControls stops invoke before aboveOf runs.
        Intrinsics.checkNotNullExpressionValue(controls, "bottomControls");
        // Same body as BottomControlsFadeAnimation: both pass bottomControls and 20.0F to aboveOf, so
        // the class name alone decides nothing.
        animate.aboveOf(controls, 20.0F, null);
        return Unit.INSTANCE;
    }
}
