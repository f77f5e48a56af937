package app.search.adapter;

import e.n.d.c0;
import e.n.d.j0;
import e.n.d.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added in order. fragments and titles are parallel lists.
 */
public final class TabPagerAdapter extends j0 {
    public final List<m> fragments = new ArrayList();
    public final List<String> titles = new ArrayList();

    public TabPagerAdapter(c0 fm) {
        super(fm, 1);
        i.n.c.j_2.e(fm, "fm");
    }

    @Override
    public int c() {
        // The page count is the number of fragments. addFragment keeps titles the same length.
        return this.fragments.size();
    }

    public final void addFragment(m fragment, String title) {
        i.n.c.j_2.e(fragment, "fragment");
        i.n.c.j_2.e(title, "title");
        // Both lists grow together, so index i gives a fragment and its own title.
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
