// Stand-in for KotlinPleaseAnimate's PleaseAnim (com.github.florent37.kotlin.pleaseanimate): collects one
// Expectations block per view and runs them together with Android property animators.
package com.github.florent37.kotlin.pleaseanimate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class PleaseAnim {
    private long duration = 300L;
    private final List<Expectations> expectations = new ArrayList<>();
    private AnimatorSet running;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Adds the expectations the block puts on the view (withCameraDistance: null leaves it as it is). */
    public Expectations animate(View view, Float withCameraDistance, Function1<? super Expectations, ?> block) {
        if (withCameraDistance != null) {
            view.setCameraDistance(withCameraDistance);
        }
        Expectations viewExpectations = new Expectations(view);
        block.invoke(viewExpectations);
        expectations.add(viewExpectations);
        return viewExpectations;
    }

    /** Runs every expectation at once over the duration; a run still going is cancelled first. */
    public PleaseAnim start() {
        if (running != null) {
            running.cancel();
        }
        List<Animator> animators = new ArrayList<>();
        for (Expectations block : expectations) {
            for (AnimExpectation expectation : block.getExpectations()) {
                expectation.addAnimators(block.getView(), animators);
            }
        }
        running = new AnimatorSet();
        running.playTogether(animators);
        running.setDuration(duration);
        running.start();
        return this;
    }
}
