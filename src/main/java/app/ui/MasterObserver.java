/*
 * Reads the last child's d() text from each non-null value. If that text is non-empty it is shown
 * in a details dialog; if it is empty, EgyetemekMesterActivity.loadDetails is called with an
 * adjusted query.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import c.d.b.i.a_2;
import c.d.b.i.a_2$a;
import c.d.b.i.a_2$a$a;

import com.torlevio.admin.felvi.EgyetemekMesterActivity;

public class MasterObserver implements Observer<a_2> {

    public final EgyetemekMesterActivity activity;
    public final String query;

    public MasterObserver(EgyetemekMesterActivity activity,String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onChanged(a_2 dataSnapshot) {
        if(dataSnapshot!=null) {
            a_2$a snapshotChildrens = dataSnapshot.b();
            a_2$a$a iterator = new a_2$a$a(snapshotChildrens);
            String valamicuccos = "";
            while (iterator.hasNext()) {
                a_2 snap = iterator.next();
                valamicuccos = snap.d().toString();
            }
            Log.i("details","asd:");
            // Rule for an empty result: a query ending in a space is trimmed. Otherwise a query
            // containing "Corvinus" or "Metropolitan" has a fixed suffix removed, and any other
            // query gets one trailing space. For example, "X" becomes "X " and "X " becomes "X".
            if(valamicuccos.equals(""))
            {
                // query must be non-empty, since for "" the index is -1 and the array access
                // throws.
                if(query.toCharArray()[query.length()-1]!=' ') {
                    if (query.contains("Corvinus"))
                        EgyetemekMesterActivity.loadDetails(activity, query.replace(" Gazd\u00e1lkod\u00e1studom\u00e1nyi Kar", ""));
                    else if (query.contains("Metropolitan"))
                        EgyetemekMesterActivity.loadDetails(activity, query.replace(" (Budapest)", ""));
                    else if (query.toCharArray()[query.length()-1] != ' ')
                        EgyetemekMesterActivity.loadDetails(activity, query + " ");
                    else
                        EgyetemekMesterActivity.loadDetails(activity, query);
                }
                else
                    EgyetemekMesterActivity.loadDetails(activity, query.trim());
            }
            else
            {
                DetailsDialogFragment dialog = new DetailsDialogFragment();
                Bundle args = new Bundle();
                args.putString("details",valamicuccos);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "Dialog");
            }
        }
    }
}
