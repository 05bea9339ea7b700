/*
 * Lists the study modes under one bachelor field, read from the node at the PATH extra within the
 * shared EducationViewModel's subject data and titled with SzakActivity.selectedSubject. Each
 * non-null delivery replaces items and the adapter's list and closes the loading dialog. A tap
 * stores the entry in the static selectedItem, logs a Firebase Analytics event named after it, and
 * opens EgyetemekActivity with the path extended by that entry.
 */
package com.torlevio.admin.felvi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EducationViewModel;
import app.ui.StringListAdapter;

import b.b.c.h;
import b.n.w;
import b.n.x;
import b.n.y;

import c.d.b.i.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MunkarendActivity extends h implements StringListAdapter.OnItemClickListener {
    public static String selectedItem;
    public ArrayList<String> items = new ArrayList<>();
    public String path;
    public StringListAdapter adapter;
    /**
     * Kept from onCreate because onItemClick logs through it.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_munkarend);
        getSupportActionBar().setElevation(0);
        setTitle(SzakActivity.selectedSubject);
        final ProgressDialog progressDialog = ProgressDialog.show(MunkarendActivity.this, "",
                "Betöltés...", true);
        analytics = FirebaseAnalytics.getInstance(this);

        path = getIntent().getStringExtra("PATH");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringListAdapter(this, items);
        adapter.listener = this;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        // Reuse the view model stored under the default key, or create and store a new one
        y viewModelStore = g();
        x.b_2 factory = k();
        String canonicalName = EducationViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = viewModelStore.a.get(key);
        // A stored value of another type, or none, leads to a new model; a() is called on any
        // model it replaces.
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof x.c_2
                    ? ((x.c_2) factory).c(key, EducationViewModel.class)
                    : factory.a(EducationViewModel.class);
            w previous = viewModelStore.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }

        ((EducationViewModel) viewModel).getSubjects().observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 dataSnapshot) {
                if (dataSnapshot != null) {
                    ArrayList<String> productList = new ArrayList<>();

                    // Children of the node at path, in delivered order; each one adds its c()
                    // string.
                    for (a_2 ds : dataSnapshot.a(path).b()) {
                        String value = ds.c();
                        productList.add(value);
                    }

                    MunkarendActivity.this.items = productList;
                    adapter.setItems(items);
                    progressDialog.dismiss();
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedItem = items.get(position);
        Bundle bundle = new Bundle();
        // Analytics event names may not contain brackets, dashes or spaces
        String name = selectedItem.replaceAll("\\(", "");
        // replaceAll takes a regular expression, hence the escaped brackets; "A (B) - C" becomes
        // "A B - C" and then "A_B___C".
        name = name.replaceAll("\\)", "");
        name = name.replaceAll("-", "_");
        name = name.replaceAll(" ", "_");
        // The parameter key is the selected subject name as it stands, and the cleaned entry name
        // serves as both the value and the event name.
        bundle.putString(SzakActivity.selectedSubject, name);
        analytics.logEvent(name, bundle);
        Intent intent = new Intent(this, EgyetemekActivity.class);
        // Path "X" and entry "Y" give "X/Y"; the raw entry is used here, not the cleaned one.
        intent.putExtra("PATH", path + "/" + items.get(position));
        startActivity(intent);
    }
}
