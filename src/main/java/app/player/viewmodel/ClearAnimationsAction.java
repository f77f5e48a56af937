/*
 * Stateless expectation block that appends a bottom-of-parent position expectation to the
 * receiver's list and leaves both of its margin fields null, so the animated view is moved to its
 * parent's bottom with no margin given.
 */
package app.player.viewmodel;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationBottomOfItsParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearAnimationsAction extends Lambda<Unit> implements Function1<Expectations, Unit> {
    /**
     * One shared instance is enough because invoke keeps nothing between calls.
     */
    public static final ClearAnimationsAction INSTANCE = new ClearAnimationsAction();

    public ClearAnimationsAction() {
        super(1);
    }

    @Override
    public Unit invoke(Expectations animate) {
        Intrinsics.checkNotNullParameter(animate, "$this$animate");
        // A fresh expectation is made on each call, so repeated runs each add their own entry.
        PositionAnimExpectation expectation = new PositionAnimExpectationBottomOfItsParent();
        // The list holds the same object, so adding it before clearing the margins gives the same
        // result.
        animate.getExpectations().add(expectation);
        expectation.setMarginDp(null);
        expectation.setMargin(null);
        return Unit.INSTANCE;
    }
}
