// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller under its shortened name: k is
// getHorizontalSnapPreference, l getVerticalSnapPreference.
package e.t.e;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class r extends LinearSmoothScroller {
    public r(Context context) {
        super(context);
    }

    public int k() {
        return super.getHorizontalSnapPreference();
    }

    public int l() {
        return super.getVerticalSnapPreference();
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return k();
    }

    @Override
    protected int getVerticalSnapPreference() {
        return l();
    }
}
