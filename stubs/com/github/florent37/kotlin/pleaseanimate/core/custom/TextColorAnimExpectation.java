// Stand-in for KotlinPleaseAnimate's core.custom.TextColorAnimExpectation: fades a TextView's text colour
// to the given colour, through the app's TextColorUpdater.
package com.github.florent37.kotlin.pleaseanimate.core.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import app.ui.animation.TextColorUpdater;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;

import java.util.List;

public class TextColorAnimExpectation extends AnimExpectation {
    public final int textColor;

    public TextColorAnimExpectation(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void addAnimators(View view, List<Animator> out) {
        ValueAnimator animator = ValueAnimator.ofArgb(((TextView) view).getCurrentTextColor(), textColor);
        animator.addUpdateListener(new TextColorUpdater(view));
        out.add(animator);
    }
}
