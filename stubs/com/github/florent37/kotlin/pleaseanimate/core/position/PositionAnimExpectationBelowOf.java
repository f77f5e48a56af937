// Stand-in for KotlinPleaseAnimate's belowOf expectation: the view's top edge goes to the other view's bottom.
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.view.View;

public class PositionAnimExpectationBelowOf extends PositionAnimExpectation {
    private final View otherView;

    public PositionAnimExpectationBelowOf(View otherView) {
        this.otherView = otherView;
    }

    @Override
    protected float targetTranslationY(View view, float marginPx) {
        return shownTop(otherView) + otherView.getHeight() + marginPx - laidOutTop(view);
    }
}
