package app.player.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards values from one source, but only those the filter accepts.
 */
public final class FilteredLiveData<T> extends MediatorLiveData<T> {

    @NotNull
    public final Function1<T, Boolean> filter;

    public FilteredLiveData(@NotNull final LiveData<T> source, @NotNull final Function1<? super T, Boolean> filter) {
        Intrinsics.checkNotNullParameter(source, "source1");
        Intrinsics.checkNotNullParameter(filter, "filter");
        // This unchecked cast is sound because the filter only takes values in and never hands a T
        // out.
        this.filter = (Function1<T, Boolean>) filter;

        // register the source with the observer; a source may only be added with one observer
        addSource(source, value -> dispatchIfMatch(this, value));
    }

    /**
     * A value the filter rejects never reaches setValue, so it is dropped rather than forwarded.
     */
    public static final void dispatchIfMatch(final FilteredLiveData liveData, final Object value) {
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        if ((Boolean) liveData.filter.invoke(value)) {
            liveData.setValue(value);
        }
    }

}
