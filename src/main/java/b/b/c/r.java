package b.b.c;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompatDialogFragment under its shrunk name: U builds the dialog, g holds the arguments.
 */
public abstract class r extends AppCompatDialogFragment {
    public Bundle g;

    public abstract Dialog U(Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        g = getArguments();
        return U(savedInstanceState);
    }

    public FragmentActivity h() {
        return getActivity();
    }

    public void P(Bundle args) {
        setArguments(args);
    }

    public void W(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
