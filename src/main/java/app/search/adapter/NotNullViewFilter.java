package app.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Returns TRUE for any non-null view.
 */
public final class NotNullViewFilter extends i.n.c.k_2 implements i.n.b.l_2<RecyclerView, Boolean> {
    public static final NotNullViewFilter INSTANCE = new NotNullViewFilter();
        public NotNullViewFilter() {
            super(1);
        }

        @Override
        public Boolean f(RecyclerView recyclerView) {
            return (recyclerView != null) ? Boolean.TRUE : Boolean.FALSE;
        }
}
