package app.player.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Passes a single value to callback and then hands itself to source.removeObserver.
 */
public final class SingleShotObserver implements Observer {
    @NonNull
    public final Function1 callback;
    @NonNull
    public final LiveData source;

    public SingleShotObserver(@NonNull final Function1<?, ?> callback, @NonNull final LiveData<?> source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void onChanged(final Object t) {
        // The callback runs before source.removeObserver(this), so it always sees the value.
        callback.invoke(t);
        source.removeObserver(this);
    }
}
