package b.n;

import androidx.lifecycle.Observer;

/**
 * Observer under its shrunk name: a is onChanged.
 */
public interface p<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
