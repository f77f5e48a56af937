// Stand-in for KotlinPleaseAnimate's core Expectations: the list of expectations set on one view.
package f.d.a.a.a.e;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final View view;
    /** expectations */
    public final List<a> a = new ArrayList<>();

    public b(View view) {
        this.view = view;
    }

    /** aboveOf$default(expectations, otherView, marginDp, margin, mask): the view's bottom goes to the other's top. */
    public static f.d.a.a.a.e.g.a a(b expectations, View otherView, Float marginDp, Float margin, int mask) {
        return expectations.add(new f.d.a.a.a.e.g.a.AboveOf(otherView), marginDp, margin, mask);
    }

    /** belowOf$default(expectations, otherView, marginDp, margin, mask): the view's top goes to the other's bottom. */
    public static f.d.a.a.a.e.g.a b(b expectations, View otherView, Float marginDp, Float margin, int mask) {
        return expectations.add(new f.d.a.a.a.e.g.a.BelowOf(otherView), marginDp, margin, mask);
    }

    private f.d.a.a.a.e.g.a add(f.d.a.a.a.e.g.a expectation, Float marginDp, Float margin, int mask) {
        expectation.e = (mask & 2) != 0 ? null : marginDp;
        expectation.d = (mask & 4) != 0 ? null : margin;
        a.add(expectation);
        return expectation;
    }
}
