package app.player.ui;

import android.content.Context;

import e.t.e.r;

/**
 * Returns one fixed preference from both k() and l().
 */
public final class SnapScroller extends r {

    public final int snapPreference;

    public SnapScroller(final int snapPreference, final Context context) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    public int k() {
        return snapPreference;
    }

    @Override
    public int l() {
        return snapPreference;
    }
}
