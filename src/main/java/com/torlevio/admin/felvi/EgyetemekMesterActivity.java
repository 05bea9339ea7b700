/*
 * Master's-program counterpart of the undergraduate university list: it shows name/value rows for
 * the chosen master's program, sorts them from the options menu, and starts a details lookup on a
 * tap. onCreate takes PATH from the intent and wires a PairListAdapter to items. It fills items
 * from the children at that path in the getMasterPrograms snapshot, and it keeps a year string
 * from getYears for the info toast. A tap joins SzakMesterActivity.selectedMaster, a "
 * (mesterképzés)" marker, and the KoltsegMesterActivity and MunkarendMesterActivity selections
 * with the tapped name. That path is then observed through a MasterObserver.
 */
package com.torlevio.admin.felvi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EducationViewModel;
import app.ui.MasterDetailsObserver;
import app.ui.MasterObserver;
import app.ui.PairListAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class EgyetemekMesterActivity extends AppCompatActivity implements PairListAdapter.OnPairClickListener {

    public RecyclerView recyclerView;
    public PairListAdapter adapter;
    /**
     * {name, value} rows. The master's-program snapshot replaces this list, the menu sorts reorder
     * it in place, and the adapter sees the same list through adapter.pairs.
     */
    public ArrayList<String[]> items = new ArrayList<>();
    /**
     * Static holder of the last tapped name, with any parenthesized suffix removed.
     */
    public static String selectedUniversity = "";
    /**
     * The PATH extra; the children at this path in the master's-program snapshot become the rows.
     */
    public String path;
    /**
     * Filled from the last child of the years snapshot, and empty until that happens.
     */
    public String infoText = "";

    // Observes the data stored under the given path and passes it to a MasterDetailsObserver.
    public static void loadDetails(EgyetemekMesterActivity activity, String path) {
        // Every call adds a fresh MasterDetailsObserver for this path, bound to the activity's
        // lifecycle.
        Log.i("path", path);
        new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory())
                .get(EducationViewModel.class).getResultsFor(path).observe(activity, new MasterDetailsObserver(activity));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the name at index 0 of the tapped pair is read.
        selectedUniversity = items.get(position)[0];
        String vege = "";
        // A parenthesized suffix belongs to the subject part of the path, not to the university name
        if (selectedUniversity.contains("(")) {
            // Cuts from the first "(" through the last ")" and adds a leading space, so "Name (x)"
            // yields vege " (x)" and leaves "Name" as the university.
            vege = selectedUniversity.substring(selectedUniversity.indexOf("("), selectedUniversity.lastIndexOf(")") + 1);
            vege = " " + vege;
            selectedUniversity = selectedUniversity.replace(vege, "");
        }

        // With the MainActivity flag off, the tap only shows an information dialog.
        if (MainActivity.descriptionsAvailable) {
            // The suffix goes before the fixed master's marker: subject S, suffix " (x)", cost C,
            // schedule M and name U give "Kovetelmenyek/S (x) (mesterképzés)/C/M/U". All parts
            // except the name come from static fields of the earlier screens.
            final String path = "Kovetelmenyek/" + SzakMesterActivity.selectedMaster + vege
                    + " (mesterképzés)/" + KoltsegMesterActivity.selectedItem
                    + "/" + MunkarendMesterActivity.selectedItem
                    + "/" + selectedUniversity;
            Log.i("path", path);
            EducationViewModel model = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                    .get(EducationViewModel.class);
            // The ViewModel comes back from the store unchanged on repeat taps; each tap still
            // registers another MasterObserver, which also receives the path.
            model.getResultsFor(path).observe(this, new MasterObserver(this, path));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Rendszerüzenet")
                    .setMessage("Az egyetemekről szóló részletes leírások jelenleg nem elérhetőek a felvi.hu oldalon.")
                    .setPositiveButton(android.R.string.ok, null)
                    .setIcon(android.R.drawable.ic_dialog_info).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egyetemek_mester);
        getSupportActionBar().setElevation(0);
        this.setTitle(SzakMesterActivity.selectedMaster);
        // Dismissed only once a non-null master's-program snapshot arrives.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Betöltés...", true);
        path = getIntent().getStringExtra("PATH");

        FirebaseAnalytics.getInstance(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created on the still-empty list, and listener sends row taps to
        // onItemClick.
        adapter = new PairListAdapter(this, items);
        adapter.listener = this;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        EducationViewModel model = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(EducationViewModel.class);
        model.getMasterPrograms().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DataSnapshot snap = (DataSnapshot) o;
                if (snap != null) {
                    String subPath = path;
                    // Builds one {key, value.toString()} pair per child of path, keeping snapshot
                    // order.
                    Iterable<DataSnapshot> snapshotChildren = snap.child(subPath).getChildren();
                    ArrayList<String[]> items = new ArrayList<>();
                    Iterator<DataSnapshot> iter = snapshotChildren.iterator();
                    while (iter.hasNext()) {
                        DataSnapshot ds = iter.next();
                        items.add(new String[] {ds.getKey(), ds.getValue().toString()});
                    }
                    // Assigning the same new list to items and to adapter.pairs lets the in-place
                    // sorts show up without another handoff.
                    EgyetemekMesterActivity.this.items = items;
                    adapter.pairs = EgyetemekMesterActivity.this.items;
                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }
            }
        });
        model.getYears().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DataSnapshot snap = (DataSnapshot) o;
                if (snap != null) {
                    String year = "";
                    // Only the last child's value is kept; with no children the year stays empty.
                    for(DataSnapshot ds : snap.getChildren()) {
                        year = ds.getValue().toString();
                    }
                    infoText = year;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Independent ifs; every sort branch reorders items in place, notifies the adapter, and
        // jumps to the first row.
        if (id == R.id.action_info) {
            Toast.makeText(this, infoText + ". szeptemberében induló szakok ponthatárai.\nAz adatok forrása az Oktatási Hivatal és a felvi.hu.", Toast.LENGTH_LONG).show();
        }
        if (id == R.id.nevnov) {
            sortByName(items);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
        if (id == R.id.novcsokk) {
            sortByName(items);
            // Descending name order is produced by reversing the ascending result.
            Collections.reverse(items);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
        if (id == R.id.pontnov) {
            sortByPoints(items);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
        if (id == R.id.pontcsokk) {
            sortByPoints(items);
            Collections.reverse(items);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.egyetemek_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Bubble sort on the integer parsed from index 1, keeping equal values in their order; a
     * non-integer value makes Integer.valueOf throw NumberFormatException. For ["510","88"], the
     * single pass swaps them, since 88 < 510.
     */
    public final void sortByPoints(ArrayList<String[]> toSort) {
        for (int i = 1; i < toSort.size(); i++) {
            for (int j = 1; j < toSort.size(); j++) {
                if (Integer.valueOf(toSort.get(j)[1])
                        .compareTo(Integer.valueOf(toSort.get(j - 1)[1])) < 0) {
                    String[] tmp = new String[]{toSort.get(j - 1)[0], toSort.get(j - 1)[1]};
                    toSort.set(j - 1, toSort.get(j));
                    toSort.set(j, tmp);
                }
            }
        }
        items = toSort;
    }

    /**
     * Bubble sort on the lower-cased name, using size−1 passes over the adjacent pairs. compareTo
     * works on char codes, so "Zeta" precedes "ábra" and accented initials land after "z".
     */
    public final void sortByName(ArrayList<String[]> toSort) {
        for (int i = 1; i < toSort.size(); i++) {
            for (int j = 1; j < toSort.size(); j++) {
                if (toSort.get(j)[0].toLowerCase()
                        .compareTo(toSort.get(j - 1)[0].toLowerCase()) < 0) {
                    String[] tmp = new String[]{toSort.get(j - 1)[0], toSort.get(j - 1)[1]};
                    toSort.set(j - 1, toSort.get(j));
                    toSort.set(j, tmp);
                }
            }
        }
        items = toSort;
    }
}
