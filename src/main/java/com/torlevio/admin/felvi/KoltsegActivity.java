/*
 * Lists the cost types for the selected undergraduate program and opens the work-schedule screen
 * when one is picked. onCreate reads PATH and collects the keys under that node from the
 * getSubjects snapshot. It drops four keys that are not cost types and shows the rest through a
 * StringListAdapter. A tap stores the choice in the static selectedCost, which EgyetemekActivity
 * later reads for its details path. The tap also logs an analytics event and starts
 * MunkarendActivity with PATH extended by the chosen key.
 */
package com.torlevio.admin.felvi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EducationViewModel;
import app.ui.StringListAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Iterator;

public class KoltsegActivity extends AppCompatActivity implements StringListAdapter.OnItemClickListener {

    public ArrayList<String> items = new ArrayList<>();
    public StringListAdapter adapter;
    /**
     * Static, and read by EgyetemekActivity when it builds its Kovetelmenyek path.
     */
    public static String selectedCost;
    public String path;
    /**
     * Stored so that onItemClick can log events.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koltseg);
        getSupportActionBar().setElevation(0);
        this.setTitle(SzakActivity.selectedSubject);
        // Stays visible until the subjects observer receives a non-null snapshot.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Betöltés...", true);
        analytics = FirebaseAnalytics.getInstance(this);
        path = getIntent().getStringExtra("PATH");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringListAdapter(this, items);
        adapter.listener = this;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        EducationViewModel model = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(EducationViewModel.class);
        model.getSubjects().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                DataSnapshot snap = (DataSnapshot) o;
                if (snap != null) {
                    String subPath = path;
                    Iterable<DataSnapshot> snapshotChildren = snap.child(subPath).getChildren();
                    ArrayList<String> items = new ArrayList<>();
                    Iterator<DataSnapshot> iter = snapshotChildren.iterator();
                    while (iter.hasNext()) {
                        DataSnapshot ds = iter.next();
                        // Only child keys are collected; the values under this node are not used
                        // here.
                        items.add(ds.getKey());
                    }
                    KoltsegActivity.this.items = items;
                    // Keys that hold program details rather than cost types are skipped
                    ArrayList<String> egyetemek2 = new ArrayList<>();
                    for (String e : items) {
                        // The matches are exact and case-sensitive, so only these four keys are
                        // removed and every other key keeps its snapshot order.
                        if (!e.equals("Célja") && !e.equals("Emelt") && !e.equals("Szakmaterkep")
                                && !e.equals("DPR")) {
                            egyetemek2.add(e);
                        }
                    }
                    KoltsegActivity.this.items = egyetemek2;
                    // The adapter receives the filtered list, so click positions index the same
                    // list that items now holds.
                    adapter.setItems(KoltsegActivity.this.items);
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedCost = items.get(position);
        // Removes parentheses and turns hyphens and spaces into underscores: "A (b) c-d" becomes
        // "A_b_c_d".
        String eventName = selectedCost
                .replaceAll("\\(", "")
                .replaceAll("\\)", "")
                .replaceAll("-", "_")
                .replaceAll(" ", "_");
        Bundle bundle = new Bundle();
        // The bundle key is the selected subject name, and its value repeats the event name.
        bundle.putString(SzakActivity.selectedSubject, eventName);
        analytics.logEvent(eventName, bundle);
        Intent munkarendActivity = new Intent(this, MunkarendActivity.class);
        // Appends the raw key, not the underscored event name, so the next screen reads the child
        // node for this cost type.
        munkarendActivity.putExtra("PATH", path + "/" + items.get(position));
        startActivity(munkarendActivity);
    }
}
