// Stand-in for KotlinPleaseAnimate's core.position.PositionAnimExpectation: moves a view (translationY) so
// that one of its edges meets an edge of another view or of its parent, with a margin.
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;

import java.util.List;

public abstract class PositionAnimExpectation extends AnimExpectation {
    private Float margin;
    private Float marginDp;

    /** The margin in pixels, or null. */
    public void setMargin(Float margin) {
        this.margin = margin;
    }

    /** The margin in dp, used when there is no margin in pixels; or null. */
    public void setMarginDp(Float marginDp) {
        this.marginDp = marginDp;
    }

    /** The view's translationY once its edge is in place. */
    protected abstract float targetTranslationY(View view, float marginPx);

    protected float marginPx(View view) {
        if (margin != null) {
            return margin;
        }
        return marginDp != null ? marginDp * view.getResources().getDisplayMetrics().density : 0f;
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
}
