package app.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        i.n.c.j_2.e(fm, "fm");
    }

    @Override
    public int c() {
        // The page count is the number of fragments. addFragment keeps titles the same length.
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public final void addFragment(m fragment, String title) {
        i.n.c.j_2.e(fragment, "fragment");
        i.n.c.j_2.e(title, "title");
        // Both lists grow together, so index i gives a fragment and its own title.
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
