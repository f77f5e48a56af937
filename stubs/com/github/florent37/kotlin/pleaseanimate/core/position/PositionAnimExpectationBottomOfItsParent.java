// Stand-in for KotlinPleaseAnimate's bottomOfItsParent expectation: the view's bottom edge goes to its
// parent's bottom edge (less the margin), which for a view laid out at the bottom is its own place.
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.view.View;

public class PositionAnimExpectationBottomOfItsParent extends PositionAnimExpectation {
    @Override
    protected float targetTranslationY(View view, float marginPx) {
        View parent = (View) view.getParent();
        return parent.getHeight() - marginPx - view.getBottom();
    }
}
