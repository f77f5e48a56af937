package app.player.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class MainContainerFadeAnimation extends k_2 implements l_2<Expectations, i.j_2> {

    public final MainBinding binding;

    public MainContainerFadeAnimation(MainBinding mainBinding) {
        super(1);
        this.binding = mainBinding;
    }

    @Override
    public i.j_2 f(Expectations obj) {
        Expectations animate = (Expectations) obj;
        j_2.e(animate, "$this$animate");
        ConstraintLayout layout = binding.mainContainer;
        j_2.d(layout, "mainContainer");
        // Identical to the slide and scale variants; belowOf receives the same mainContainer and
        // arguments, whatever the class name suggests.
        animate.belowOf(layout, null, null);
        return i.j_2.a;
    }
}
