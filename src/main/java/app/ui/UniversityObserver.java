/*
 * Reads the last child's d() text from each non-null value. If that text is non-empty it is shown
 * in a details dialog; if it is empty, EgyetemekActivity.loadDetails is called with an adjusted
 * query.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import c.d.b.i.a_2;
import c.d.b.i.a_2$a;
import c.d.b.i.a_2$a$a;

import com.torlevio.admin.felvi.EgyetemekActivity;

public class UniversityObserver implements Observer<a_2> {

    public final EgyetemekActivity activity;
    public final String query;

    public UniversityObserver(EgyetemekActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onChanged(a_2 dataSnapshot) {
        if (dataSnapshot != null) {
            a_2$a snapshotChildrens = dataSnapshot.b();
            a_2$a$a iterator = new a_2$a$a(snapshotChildrens);
            String valamicuccos = "";
            while (iterator.hasNext()) {
                a_2 snap = iterator.next();
                valamicuccos = snap.d().toString();
            }
            Log.i("details", "asd:");
            // Rule for an empty result: a query ending in a space is trimmed. Otherwise a query
            // containing "Corvinus" or "Metropolitan" loses a fixed suffix, and any other query
            // gets one trailing space. For example, "Y" becomes "Y " and "Y " becomes "Y".
            if (valamicuccos.equals("")) {
                // query must be non-empty, since for "" the index is -1 and the array access
                // throws.
                if (query.toCharArray()[query.length() - 1] != ' ') {
                    if (query.contains("Corvinus"))
                        EgyetemekActivity.loadDetails(activity, query.replace(" Gazd\u00e1lkod\u00e1studom\u00e1nyi Kar", ""));
                    else if (query.contains("Metropolitan"))
                        EgyetemekActivity.loadDetails(activity, query.replace(" (Budapest)", ""));
                    else if (query.toCharArray()[query.length() - 1] != ' ')
                        EgyetemekActivity.loadDetails(activity, query + " ");
                    else
                        EgyetemekActivity.loadDetails(activity, query);
                } else
                    EgyetemekActivity.loadDetails(activity, query.trim());
            } else {
                DetailsDialogFragment dialog = new DetailsDialogFragment();
                Bundle args = new Bundle();
                args.putString("details", valamicuccos);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "Dialog");
            }
        }
    }
}
