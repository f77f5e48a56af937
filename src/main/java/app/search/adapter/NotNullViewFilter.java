/*
 * A stateless one-argument Kotlin function answering TRUE exactly when the given RecyclerView is
 * non-null, with INSTANCE as its shared copy.
 */
package app.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotNullViewFilter extends Lambda<Boolean> implements Function1<RecyclerView, Boolean> {
    public static final NotNullViewFilter INSTANCE = new NotNullViewFilter();
        public NotNullViewFilter() {
            // Arity 1 matches Function1's single argument.
            super(1);
        }

        @Override
        public Boolean invoke(RecyclerView recyclerView) {
            return (recyclerView != null) ? Boolean.TRUE : Boolean.FALSE;
        }
}
