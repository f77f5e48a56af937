/*
 * Expectation block that, run on an Expectations receiver, asks for the animated view to sit below
 * the mainContainer layout of the stored main binding, passing null for both remaining arguments.
 */
package app.player.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainContainerFadeAnimation extends Lambda<Unit> implements Function1<Expectations, Unit> {

    public final MainBinding binding;

    public MainContainerFadeAnimation(MainBinding mainBinding) {
        super(1);
        // The layout is looked up from the binding on every invoke, not captured here.
        this.binding = mainBinding;
    }

    @Override
    public Unit invoke(Expectations animate) {
        Intrinsics.checkNotNullParameter(animate, "$this$animate");
        ConstraintLayout layout = binding.mainContainer;
        // Stops with a failure if mainContainer is null.
        Intrinsics.checkNotNullExpressionValue(layout, "mainContainer");
        // Identical to the slide and scale variants; belowOf receives the same mainContainer and
        // arguments, whatever the class name suggests.
        animate.belowOf(layout, null, null);
        return Unit.INSTANCE;
    }
}
