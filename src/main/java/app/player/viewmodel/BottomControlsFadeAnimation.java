/*
 * Animation expectation block, run on an Expectations receiver, that asks for the animated view to
 * sit above the bottomControls card of the bound main layout.
 */
package app.player.viewmodel;

import androidx.cardview.widget.CardView;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomControlsFadeAnimation extends Lambda<Unit> implements Function1<Expectations, Unit> {

    public final MainBinding binding;

    public BottomControlsFadeAnimation(MainBinding mainBinding) {
        super(1);
        // Only the binding is kept; bottomControls is read each time invoke runs.
        this.binding = mainBinding;
    }

    @Override
    public Unit invoke(Expectations animate) {
        Intrinsics.checkNotNullParameter(animate, "$this$animate");
        CardView controls = binding.bottomControls;
        // Fails fast if the binding holds no bottomControls view.
        Intrinsics.checkNotNullExpressionValue(controls, "bottomControls");
        // Identical to BottomControlsSlideAnimation, passing bottomControls and 20.0F to aboveOf;
        // changing one does not change the other.
        animate.aboveOf(controls, 20.0F, null);
        return Unit.INSTANCE;
    }
}
