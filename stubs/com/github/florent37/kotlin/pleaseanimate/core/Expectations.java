// Stand-in for KotlinPleaseAnimate's core Expectations: the list of expectations set on one view.
package com.github.florent37.kotlin.pleaseanimate.core;

import android.view.View;

import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationAboveOf;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationBelowOf;

import java.util.ArrayList;
import java.util.List;

public class Expectations {
    private final View view;
    private final List<AnimExpectation> expectations = new ArrayList<>();

    public Expectations(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public List<AnimExpectation> getExpectations() {
        return expectations;
    }

    /** The view's bottom goes to the other's top (marginDp or margin in pixels; null for none). */
    public PositionAnimExpectation aboveOf(View otherView, Float marginDp, Float margin) {
        return add(new PositionAnimExpectationAboveOf(otherView), marginDp, margin);
    }

    /** The view's top goes to the other's bottom (marginDp or margin in pixels; null for none). */
    public PositionAnimExpectation belowOf(View otherView, Float marginDp, Float margin) {
        return add(new PositionAnimExpectationBelowOf(otherView), marginDp, margin);
    }

    private PositionAnimExpectation add(PositionAnimExpectation expectation, Float marginDp, Float margin) {
        expectation.setMarginDp(marginDp);
        expectation.setMargin(margin);
        expectations.add(expectation);
        return expectation;
    }
}
