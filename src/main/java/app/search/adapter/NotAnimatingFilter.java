/*
 * A stateless one-argument Kotlin function that reports whether a RecyclerView has no item
 * animation in progress.
 */
package app.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotAnimatingFilter extends Lambda<Boolean> implements Function1<RecyclerView, Boolean> {
        /**
         * Single shared instance built in the static block; with no fields, one object serves
         * every caller.
         */
        public static final NotAnimatingFilter INSTANCE;

    static {
        NotAnimatingFilter instance = new NotAnimatingFilter();
        INSTANCE = instance;
    }

    public NotAnimatingFilter() {
        // Arity 1 matches the one RecyclerView argument.
        super(1);
    }

        @Override
        public Boolean invoke(RecyclerView recyclerView) {
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

            // TRUE when the view has no animator or when that animator is not running.
            return !(itemAnimator != null && itemAnimator.isRunning()) ? Boolean.TRUE : Boolean.FALSE;
        }
    }
