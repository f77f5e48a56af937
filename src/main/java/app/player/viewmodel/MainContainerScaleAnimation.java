package app.player.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainBinding;

import f.d.a.a.a.e.b;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class MainContainerScaleAnimation extends k_2 implements l_2<b, i.j_2> {

    public final MainBinding binding;

    public MainContainerScaleAnimation(MainBinding mainBinding) {
        super(1);
        this.binding = mainBinding;
    }

    @Override
    public i.j_2 f(b obj) {
        b animate = (b) obj;
        j_2.e(animate, "$this$animate");
        ConstraintLayout layout = binding.mainContainer;
        j_2.d(layout, "mainContainer");
        // Identical to the slide and fade variants; the class name alone does not change what b.b
        // is given here.
        b.b(animate, layout, null, null, 6);
        return i.j_2.a;
    }
}
