// Stand-in for KotlinPleaseAnimate's bottomOfItsParent expectation: the view's bottom edge goes to its
// parent's bottom edge (less the margin), which for a view laid out at the bottom is its own place.
package f.d.a.a.a.e.g;

import android.view.View;

public class d_2 extends a {
    @Override
    protected float targetTranslationY(View view, float marginPx) {
        View parent = (View) view.getParent();
        return parent.getHeight() - marginPx - view.getBottom();
    }
}
