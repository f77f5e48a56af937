// Stand-in for com.yarolegovich:discrete-scrollview's DiscreteScrollView: a horizontal RecyclerView that snaps
// one item to the centre, reports the item it settles on, and lets an item transformer shape the items by
// their distance from the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView on a LinearLayoutManager, whose snap helper centres one item. A scroll
 * listener reshapes the items on every scroll and reports the snapped item once scrolling goes
 * idle. The library lays items out through its own layout manager and also reports the current
 * item after the first layout. This stub reports only items a scroll settles on, so getCurrentItem
 * stays NO_POSITION until a settle or scrollToPosition.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener {
        /** The view settled with the item at adapterPosition in the centre. */
        void onCurrentItemChanged(@Nullable ViewHolder viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int itemTransitionTimeMillis = 150;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // setLayoutManager is not overridden here, so a caller may swap in another manager, and
        // this field then goes stale; the library rejects every layout manager but its own.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    /** With slide on fling a fling may pass several items; without it a fling moves one item at most. */
    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /** The fling speed (px/s) above which a sliding fling is held back. */
    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    /** How long a smooth scroll takes per item. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        // A jump is not a settle: the listener hears only where scrolls come to rest.
        currentItem = position;
        layoutManager.scrollToPositionWithOffset(position, centreOffset());
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return (float) itemTransitionTimeMillis / Math.max(1, itemWidth());
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (slideOnFling) {
            velocityX = Math.max(-slideOnFlingThreshold, Math.min(slideOnFlingThreshold, velocityX));
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformer();
    }

    private int itemWidth() {
        View child = getChildAt(0);
        return child != null ? child.getWidth() : getWidth();
    }

    private int centreOffset() {
        View child = getChildAt(0);
        return child != null ? (getWidth() - child.getWidth()) / 2 : 0;
    }

    private void settle() {
        View snapped = snapHelper.findSnapView(layoutManager);
        if (snapped == null) {
            return;
        }
        int position = getChildAdapterPosition(snapped);
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            ViewHolder holder = getChildViewHolder(snapped);
            for (OnItemChangedListener listener : itemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float position = (childCentre - centre) / Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}
