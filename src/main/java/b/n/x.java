package b.n;

import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModelProvider's factory types under their shrunk names.
 */
public class x {
    /** Factory: a creates a view model. */
    public interface b_2 extends ViewModelProvider.Factory {
        default <T extends w> T a(Class<T> modelClass) {
            return create(modelClass);
        }
    }

    /** OnRequeryFactory: b is told of a view model found again in the store. */
    public static class e {
        public void b(w viewModel) {
        }
    }

    /** KeyedFactory: c creates a view model for a key. */
    public abstract static class c_2 extends e implements b_2 {
        public abstract <T extends w> T c(String key, Class<T> modelClass);
    }
}
