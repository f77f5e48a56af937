package app.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class NotAnimatingFilter extends i.n.c.k_2 implements i.n.b.l_2<RecyclerView, Boolean> {
        public static final NotAnimatingFilter INSTANCE;

    static {
        NotAnimatingFilter instance = new NotAnimatingFilter();
        INSTANCE = instance;
    }

    public NotAnimatingFilter() {
        super(1);
    }

        @Override
        public Boolean f(RecyclerView recyclerView) {
            // Expects a non-null view, since a null one throws here.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

            // TRUE when the view has no animator in S, or when that animator's h() is false.
            return !(itemAnimator != null && itemAnimator.isRunning()) ? Boolean.TRUE : Boolean.FALSE;
        }
    }
