/*
 * Turns each non-null value from the observed LiveData into a details dialog shown on the
 * activity's fragment manager.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import c.d.b.i.a_2;
import c.d.b.i.a_2$a;
import c.d.b.i.a_2$a$a;

import com.torlevio.admin.felvi.EgyetemekActivity;

public class DetailsObserver implements Observer<a_2> {

    public final EgyetemekActivity activity;

    public DetailsObserver(EgyetemekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(a_2 dataSnapshot) {
        if(dataSnapshot != null) {
            a_2$a snapshotChildrens = dataSnapshot.b();
            a_2$a$a iterator = new a_2$a$a(snapshotChildrens);
            String valamicuccos = "";
            while (iterator.hasNext()) {
                a_2 snap = iterator.next();
                // Each pass overwrites the string, so only the last child's d() text is kept; with
                // no children an empty string goes to the dialog, which then shows its placeholder
                // row.
                valamicuccos = snap.d().toString();
            }
            DetailsDialogFragment dialog = new DetailsDialogFragment();
            Bundle args = new Bundle();
            args.putString("details",valamicuccos);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "Dialog");
        }
    }
}
