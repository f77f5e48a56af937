package app.player.viewmodel;

import androidx.cardview.widget.CardView;

import app.databinding.MainBinding;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class BottomControlsFadeAnimation extends k_2 implements l_2<Expectations, i.j_2> {

    public final MainBinding binding;

    public BottomControlsFadeAnimation(MainBinding mainBinding) {
        super(1);
        this.binding = mainBinding;
    }

    @Override
    public i.j_2 f(Expectations obj) {
        Expectations animate = (Expectations) obj;
        j_2.e(animate, "$this$animate");
        CardView controls = binding.bottomControls;
        j_2.d(controls, "bottomControls");
        // Identical to BottomControlsSlideAnimation, passing bottomControls and 20.0F to aboveOf;
        // changing one does not change the other.
        animate.aboveOf(controls, 20.0F, null);
        return i.j_2.a;
    }
}
