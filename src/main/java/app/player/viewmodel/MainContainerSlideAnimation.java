package app.player.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainContainerSlideAnimation extends Lambda<Unit> implements Function1<Expectations, Unit> {

    public final MainBinding binding;

    public MainContainerSlideAnimation(MainBinding mainBinding) {
        super(1);
        this.binding = mainBinding;
    }

    @Override
    public Unit invoke(Expectations animate) {
        Intrinsics.checkNotNullParameter(animate, "$this$animate");
        ConstraintLayout layout = binding.mainContainer;
        Intrinsics.checkNotNullExpressionValue(layout, "mainContainer");
        // Same body as the scale and fade variants: all three call belowOf on mainContainer with
        // identical arguments, so they behave alike.
        animate.belowOf(layout, null, null);
        return Unit.INSTANCE;
    }
}
