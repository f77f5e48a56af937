// Stand-in for KotlinPleaseAnimate's TextColorAnimExpectation (filed under app.ui.animation by R8): fades a
// TextView's text colour to the given colour, through the app's TextColorUpdater.
package app.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class c_2 extends f.d.a.a.a.e.a {
    public final int textColor;

    public c_2(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void addAnimators(View view, List<Animator> out) {
        ValueAnimator animator = ValueAnimator.ofArgb(((TextView) view).getCurrentTextColor(), textColor);
        animator.addUpdateListener(new TextColorUpdater(view));
        out.add(animator);
    }
}
