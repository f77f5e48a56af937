// Stand-in for KotlinPleaseAnimate's PleaseAnim (com.github.florent37.kotlin.pleaseanimate): collects one
// Expectations block per view and runs them together with Android property animators.
package f.d.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class a {
    public final long duration;
    private final List<f.d.a.a.a.e.b> expectations = new ArrayList<>();
    private AnimatorSet running;

    public a(long duration) {
        this.duration = duration;
    }

    /** please(duration) { ... }: a PleaseAnim filled by the block, not yet started. */
    public static a please(long duration, Function1<? super a, ?> block) {
        a please = new a(duration);
        block.invoke(please);
        return please;
    }

    /**
     * animate$default(please, view, withCameraDistance, block, mask): adds the expectations the block puts
     * on the view. A bit set in mask means the argument at that place was left out.
     */
    public static f.d.a.a.a.e.b a(a please, View view, Float withCameraDistance,
            Function1<? super f.d.a.a.a.e.b, ?> block, int mask) {
        if ((mask & 2) != 0) {
            withCameraDistance = null;
        }
        if (withCameraDistance != null) {
            view.setCameraDistance(withCameraDistance);
        }
        f.d.a.a.a.e.b expectations = new f.d.a.a.a.e.b(view);
        block.invoke(expectations);
        please.expectations.add(expectations);
        return expectations;
    }

    /** Runs every expectation at once over the duration; a run still going is cancelled first. */
    public a start() {
        if (running != null) {
            running.cancel();
        }
        List<Animator> animators = new ArrayList<>();
        for (f.d.a.a.a.e.b block : expectations) {
            for (f.d.a.a.a.e.a expectation : block.a) {
                expectation.addAnimators(block.view, animators);
            }
        }
        running = new AnimatorSet();
        running.playTogether(animators);
        running.setDuration(duration);
        running.start();
        return this;
    }
}
