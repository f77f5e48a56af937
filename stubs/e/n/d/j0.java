// Stand-in for androidx.fragment.app.FragmentPagerAdapter under its shortened name: c is getCount.
package e.n.d;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class j0 extends FragmentPagerAdapter {
    public j0(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }
}
