package app.player.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class MainContainerSlideAnimation extends k_2 implements l_2<Expectations, i.j_2> {

    public final MainBinding binding;

    public MainContainerSlideAnimation(MainBinding mainBinding) {
        super(1);
        this.binding = mainBinding;
    }

    @Override
    public i.j_2 f(Expectations obj) {
        Expectations animate = (Expectations) obj;
        j_2.e(animate, "$this$animate");
        ConstraintLayout layout = binding.mainContainer;
        j_2.d(layout, "mainContainer");
        // Same body as the scale and fade variants: all three call belowOf on mainContainer with
        // identical arguments, so they behave alike.
        animate.belowOf(layout, null, null);
        return i.j_2.a;
    }
}
