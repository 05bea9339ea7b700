package b.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b.n.x;
import b.n.y;

/**
 * AppCompatActivity under its shrunk name, with the view-model store and factory its subclasses use.
 */
public class h extends AppCompatActivity {
    private final y viewModelStore = new y();

    /** This activity's view-model store. */
    public y g() {
        return viewModelStore;
    }

    /** The activity's default view-model factory. */
    public x.b_2 k() {
        final ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        return new x.b_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }
        };
    }
}
