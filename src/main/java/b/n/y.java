package b.n;

import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

/**
 * ViewModelStore under its shrunk name, with its map of key -> view model reachable as a.
 */
public class y extends ViewModelStore {
    public final HashMap<String, w> a = new HashMap<>();
}
