// Stand-in for KotlinPleaseAnimate's core AnimExpectation: one change a view is animated towards.
package com.github.florent37.kotlin.pleaseanimate.core;

import android.animation.Animator;
import android.view.View;

import java.util.List;

public abstract class AnimExpectation {
    /** Adds the animators that take the view to this expectation, computed from where things are now. */
    public abstract void addAnimators(View view, List<Animator> out);
}
