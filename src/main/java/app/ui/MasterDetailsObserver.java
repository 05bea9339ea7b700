/*
 * Shows a details dialog on the EgyetemekMesterActivity's fragment manager for each non-null
 * value, built from the d() text of the last child of b().
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import c.d.b.i.a_2;
import c.d.b.i.a_2$a;
import c.d.b.i.a_2$a$a;

import com.torlevio.admin.felvi.EgyetemekMesterActivity;

public class MasterDetailsObserver implements Observer<a_2> {

        public final EgyetemekMesterActivity activity;

        public MasterDetailsObserver(EgyetemekMesterActivity activity) {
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
                    // Overwritten on each pass, so earlier children are dropped; no children
                    // leaves "" and the dialog shows its placeholder row.
                    valamicuccos = snap.d().toString();
                }
                DetailsDialogFragment dialog = new DetailsDialogFragment();
                Bundle args = new Bundle();
                args.putString("details",valamicuccos);
                dialog.setArguments(args);
                // Each change adds another dialog under the tag "Dialog"; show() does not remove
                // an earlier one with that tag.
                dialog.show(activity.getSupportFragmentManager(), "Dialog");
            }
        }
    }
