package app.player.ui;

import i.n.b.l_2;
import i.n.c.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * This class has no fields, so the single shared INSTANCE can be reused freely.
 */
public final class FadeOutAnimator extends k_2 implements l_2<com.github.florent37.kotlin.pleaseanimate.core.Expectations, i.j_2> {
    @NotNull
    public static final FadeOutAnimator INSTANCE = new FadeOutAnimator();

    @Override
    public final i.j_2 f(com.github.florent37.kotlin.pleaseanimate.core.Expectations animation) {
        i.n.c.j_2.e(animation, "$this$animate");
        // Both values are 0.0F. FadeInAnimator adds the same entry with 1.0F.
        animation.getExpectations().add(new com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectationValues(0.0F, 0.0F, null, null));
        return i.j_2.a;
    }

    public FadeOutAnimator() {
        super(1);
    }
}
