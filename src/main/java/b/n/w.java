package b.n;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel under its shrunk name: a clears it.
 */
public class w extends ViewModel {
    public void a() {
        onCleared();
    }
}
