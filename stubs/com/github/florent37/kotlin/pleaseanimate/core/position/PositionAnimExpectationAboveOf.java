// Stand-in for KotlinPleaseAnimate's aboveOf expectation: the view's bottom edge goes to the other view's top.
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.view.View;

public class PositionAnimExpectationAboveOf extends PositionAnimExpectation {
    private final View otherView;

    public PositionAnimExpectationAboveOf(View otherView) {
        this.otherView = otherView;
    }

    @Override
    protected float targetTranslationY(View view, float marginPx) {
        return shownTop(otherView) - marginPx - (laidOutTop(view) + view.getHeight());
    }
}
