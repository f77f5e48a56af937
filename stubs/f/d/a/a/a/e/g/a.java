// Stand-in for KotlinPleaseAnimate's core.position.PositionAnimExpectation: moves a view (translationY) so
// that one of its edges meets an edge of another view or of its parent, with a margin.
package f.d.a.a.a.e.g;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

public abstract class a extends f.d.a.a.a.e.a {
    /** margin, in pixels */
    public Float d;
    /** marginDp */
    public Float e;

    /** The view's translationY once its edge is in place. */
    protected abstract float targetTranslationY(View view, float marginPx);

    protected float marginPx(View view) {
        if (d != null) {
            return d;
        }
        return e != null ? e * view.getResources().getDisplayMetrics().density : 0f;
    }

    @Override
    public void addAnimators(View view, List<Animator> out) {
        out.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, targetTranslationY(view, marginPx(view))));
    }

    /** The view's top in window coordinates without its own translation. */
    protected static float laidOutTop(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1] - view.getTranslationY();
    }

    protected static float shownTop(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    public static final class AboveOf extends a {
        private final View otherView;

        public AboveOf(View otherView) {
            this.otherView = otherView;
        }

        @Override
        protected float targetTranslationY(View view, float marginPx) {
            return shownTop(otherView) - marginPx - (laidOutTop(view) + view.getHeight());
        }
    }

    public static final class BelowOf extends a {
        private final View otherView;

        public BelowOf(View otherView) {
            this.otherView = otherView;
        }

        @Override
        protected float targetTranslationY(View view, float marginPx) {
            return shownTop(otherView) + otherView.getHeight() + marginPx - laidOutTop(view);
        }
    }
}
