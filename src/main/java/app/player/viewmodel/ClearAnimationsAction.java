package app.player.viewmodel;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationBottomOfItsParent;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class ClearAnimationsAction extends k_2 implements l_2<Expectations, i.j_2> {
    public static final ClearAnimationsAction INSTANCE = new ClearAnimationsAction();

    public ClearAnimationsAction() {
        super(1);
    }

    @Override
    public i.j_2 f(Expectations obj) {
        Expectations animate = (Expectations) obj;
        j_2.e(animate, "$this$animate");
        PositionAnimExpectation expectation = new PositionAnimExpectationBottomOfItsParent();
        // The list holds the same object, so adding it before clearing the margins gives the same
        // result.
        animate.getExpectations().add(expectation);
        expectation.setMarginDp(null);
        expectation.setMargin(null);
        return i.j_2.a;
    }
}
