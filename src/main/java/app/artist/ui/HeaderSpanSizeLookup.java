package app.artist.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets the first item span the whole row; every other item takes one span.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public HeaderSpanSizeLookup(int spanCount) {
        super();
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanCount 3, position 0 fills a row on its own, and positions 1 to 3 share the next
        // row.
        return position == 0 ? spanCount : 1;
    }

}
