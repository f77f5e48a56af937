package app.player.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import e.p.s;

import i.n.b.l_2;

/**
 * Passes a single value to callback and then hands itself to source.i.
 */
public final class SingleShotObserver implements s {
    @NonNull
    public final l_2 callback;
    @NonNull
    public final LiveData source;

    public SingleShotObserver(@NonNull final l_2<?, ?> callback, @NonNull final LiveData<?> source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void d(final Object t) {
        // The callback runs before source.i(this), so it always sees the value.
        callback.f(t);
        source.removeObserver(this);
    }
}
