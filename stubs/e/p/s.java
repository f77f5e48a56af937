// Stand-in for androidx.lifecycle.Observer under its shortened name: d is onChanged.
package e.p;

import androidx.lifecycle.Observer;

public interface s<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
