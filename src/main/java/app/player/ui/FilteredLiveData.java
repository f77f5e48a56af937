package app.player.ui;

import androidx.lifecycle.LiveData;

import e.p.p;
import e.p.s;

import i.n.b.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards values from one source, but only those the filter accepts.
 */
public final class FilteredLiveData<T> extends p<T> {

    @NotNull
    public final l_2<T, Boolean> filter;

    public FilteredLiveData(@NotNull final LiveData<T> source1, @NotNull final l_2<? super T, Boolean> filter) {
        i.n.c.j_2.e(source1, "source1");
        i.n.c.j_2.e(filter, "filter");
        // This unchecked cast is sound because the filter only takes values in and never hands a T
        // out.
        this.filter = (l_2<T, Boolean>) filter;

        // register source1 with the observer; a source may only be added with one observer
        addSource(source1, value -> dispatchIfMatch(this, value));
    }

    /**
     * A value the filter rejects never reaches j, so it is dropped rather than forwarded.
     */
    public static final void dispatchIfMatch(final FilteredLiveData $this, final Object value) {
        i.n.c.j_2.e($this, "this$0");
        if ((Boolean) $this.filter.f(value)) {
            $this.j(value);
        }
    }

}
