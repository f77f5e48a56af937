// Stand-in for KotlinPleaseAnimate's core.scale.ScaleAnimExpectationValues: scales a view to (scaleX, scaleY)
// about the pivot the gravities name (the centre when they are null).
package com.github.florent37.kotlin.pleaseanimate.core.scale;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;

import java.util.List;

public class ScaleAnimExpectationValues extends AnimExpectation {
    public final Float scaleX;
    public final Float scaleY;
    public final Integer gravityHorizontal;
    public final Integer gravityVertical;

    public ScaleAnimExpectationValues(Float scaleX, Float scaleY, Integer gravityHorizontal, Integer gravityVertical) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.gravityHorizontal = gravityHorizontal;
        this.gravityVertical = gravityVertical;
    }

    @Override
    public void addAnimators(View view, List<Animator> out) {
        view.setPivotX(pivot(gravityHorizontal, Gravity.LEFT, Gravity.RIGHT, view.getWidth()));
        view.setPivotY(pivot(gravityVertical, Gravity.TOP, Gravity.BOTTOM, view.getHeight()));
        if (scaleX != null) {
            out.add(ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX));
        }
        if (scaleY != null) {
            out.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY));
        }
    }

    private static float pivot(Integer gravity, int start, int end, int size) {
        if (gravity != null && gravity == start) {
            return 0f;
        }
        if (gravity != null && gravity == end) {
            return size;
        }
        return size / 2f;
    }
}
