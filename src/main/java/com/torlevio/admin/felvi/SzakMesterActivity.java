/*
 * Lists the names found under an intent-supplied path and opens DetailsMesterActivity one level
 * deeper when one is tapped. onCreate reads PATH and fetches or creates the EducationViewModel
 * kept under its default key. It then attaches a StringListAdapter and observes
 * getMasterPrograms(); each non-null snapshot replaces the list and dismisses the loading dialog.
 * onItemClick stores the tapped name in a static field and passes the extended path on.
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

public class SzakMesterActivity extends h implements StringListAdapter.OnItemClickListener  {
    // Member variables
    public ArrayList<String> items = new ArrayList<>();
    public StringListAdapter adapter;
    /**
     * Static, so it holds the last tapped name at class level; it stays empty until the first tap.
     */
    public static String selectedMaster = "";
    // Firebase
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szak_mester);
        getSupportActionBar().setElevation(0.0F);
        // The title is whatever MainMesterActivity.selectedItem holds when this screen is created.
        setTitle(MainMesterActivity.selectedItem);
        // Show progress
        final ProgressDialog progress = ProgressDialog.show(this, "", "Betöltés...", true);
        // Firebase query
        path = getIntent().getStringExtra("PATH");
        // This only obtains the analytics instance; no event is logged anywhere here.
        FirebaseAnalytics.getInstance(this);
        // View Model init
        y store = g();
        // If an EducationViewModel is already stored under the key, it is reused and handed to b()
        // when the factory is an x.e. Otherwise a new one comes from c(key, class) or a(class) and
        // is stored.
        x.b_2 factory = k();
        String canonicalName = EducationViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key could be formed for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = store.a.get(key);
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof x.c_2 ? ((x.c_2) factory).c(key, EducationViewModel.class) : factory.a(EducationViewModel.class);
            // A replaced entry comes back from put and gets a() called before it is discarded.
            w oldViewModel = store.a.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.a();
            }
        }
        EducationViewModel educationViewModel = (EducationViewModel) viewModel;
        // Set up RecyclerView
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringListAdapter(this, items);
        // Taps on rows arrive at onItemClick through this listener.
        adapter.listener = this;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Get subject
        educationViewModel.getMasterPrograms().observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 dataSnapshot) {
                // A null snapshot changes nothing and keeps the loading dialog visible.
                if(dataSnapshot!= null){
                    ArrayList<String> keys = new ArrayList<>();
                    // Each element of b() on the snapshot narrowed by a(path) adds its c() value,
                    // keeping iteration order.
                    for (a_2 child : dataSnapshot.a(path).b()) {
                        keys.add(child.c());
                    }
                    // Reassigning the field keeps the click handler indexing the list the adapter
                    // displays.
                    items = keys;
                    adapter.setItems(items);
                    // Hide progress
                    progress.dismiss();
                }
            }
        });

    }

    @Override
    public void onItemClick(View v, int position) {
        // Indexing by adapter position assumes items is the adapter's current list, which the
        // observer maintains.
        selectedMaster = items.get(position);
        //Send clicked item PATH
        Intent intent = new Intent(this,DetailsMesterActivity.class);
        // The tapped name is appended as a child, so PATH 'a/b' with item 'X' becomes 'a/b/X'.
        intent.putExtra("PATH",path+"/"+items.get(position));
        startActivity(intent);
    }
}
