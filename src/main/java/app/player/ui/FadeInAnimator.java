/*
 * Singleton function for the pleaseanimate library. Given an Expectations receiver, it adds one
 * scale expectation with both values 1.0 and returns Unit.
 */
package app.player.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FadeInAnimator extends Lambda<Unit> implements Function1<com.github.florent37.kotlin.pleaseanimate.core.Expectations, Unit> {
    @NotNull
    public static final FadeInAnimator INSTANCE = new FadeInAnimator();

    @Override
    public final Unit invoke(com.github.florent37.kotlin.pleaseanimate.core.Expectations animation) {
        // The check message names the receiver as the lambda's $this$animate parameter.
        Intrinsics.checkNotNullParameter(animation, "$this$animate");
        animation.getExpectations().add(new com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectationValues(1.0F, 1.0F, null, null));
        return Unit.INSTANCE;
    }

    public FadeInAnimator() {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
        super(1);
    }
}
