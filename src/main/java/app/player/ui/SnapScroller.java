/*
 * Smooth scroller for RecyclerView that snaps the target view on either axis, using the single
 * value given at construction.
 */
package app.player.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Returns one fixed preference from both getHorizontalSnapPreference() and getVerticalSnapPreference().
 */
public final class SnapScroller extends LinearSmoothScroller {

    /**
     * Read by both snap-preference overrides; LinearSmoothScroller interprets it as SNAP_TO_START,
     * SNAP_TO_END or SNAP_TO_ANY.
     */
    public final int snapPreference;

    public SnapScroller(final int snapPreference, final Context context) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return snapPreference;
    }

    @Override
    public int getVerticalSnapPreference() {
        return snapPreference;
    }
}
