/*
 * Shows the names found under an intent-supplied path as a tappable list, then opens
 * DetailsActivity one level deeper. onCreate reads the PATH extra and gets an EducationViewModel
 * from a keyed store. It then attaches a StringListAdapter to the RecyclerView and observes
 * getSubjects(); each non-null snapshot rebuilds the list and hides the loading dialog.
 * onItemClick records the tapped name in a static field, logs an analytics event named after it
 * and starts the next screen. The items field must stay in step with the adapter, because clicks
 * index into items by adapter position.
 */
package com.torlevio.admin.felvi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class SzakActivity extends h implements StringListAdapter.OnItemClickListener {
    // Member variables
    public ArrayList<String> items = new ArrayList<>();;
    public StringListAdapter adapter;
    /**
     * Static, so the last tapped name is held at class level rather than per instance; it is empty
     * until the first tap.
     */
    public static String selectedSubject = "";
    // Firebase
    public String path;
    /**
     * Assigned in onCreate; onItemClick relies on it being set before any tap.
     */
    public FirebaseAnalytics Analytics;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_szak);
        getSupportActionBar().setElevation(0.0F);
        // The title is whatever MainActivity.selectedItem holds at the moment this screen is
        // created.
        setTitle(MainActivity.selectedItem);
        // Show progress
        final ProgressDialog progress = ProgressDialog.show(this, "", "Betöltés...", true);
         //Firebase query
        path = getIntent().getStringExtra("PATH");
        Analytics = FirebaseAnalytics.getInstance(this);
        // View Model init
        y store = g();
        // Reuses the entry already stored under the default key when it is an EducationViewModel,
        // passing it to b() if the factory is an x.e. Otherwise it creates one through c(key,
        // class) or a(class) and stores it.
        x.b_2 factory = k();
        String canonicalName = EducationViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which could not form a
        // key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows the androidx ViewModelProvider default-key format, giving one entry per
        // view model class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = store.a.get(key);
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof x.c_2 ? ((x.c_2) factory).c(key, EducationViewModel.class) : factory.a(EducationViewModel.class);
            w oldViewModel = store.a.put(key, viewModel);
            // put returns the value it replaced, so a displaced entry gets a() called before it is
            // dropped.
            if (oldViewModel != null) {
                oldViewModel.a();
            }
        }
        EducationViewModel educationViewModel = (EducationViewModel) viewModel;
        // Set up RecyclerView
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringListAdapter(this, items);
        // Wiring the listener directly routes every row tap to onItemClick below.
        adapter.listener = this;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Get subject
        educationViewModel.getSubjects().observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 dataSnapshot) {
                // Null snapshots are ignored, which leaves the dialog showing and the list
                // unchanged.
                if(dataSnapshot!= null){
                    ArrayList<String> keys = new ArrayList<>();
                    // a(path) narrows the snapshot to the intent path, and each element of b()
                    // contributes its c() value in iteration order.
                    for (a_2 child : dataSnapshot.a(path).b()) {
                        keys.add(child.c());
                    }
                    // The field is reassigned so that onItemClick indexes the same list the
                    // adapter now shows.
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
        selectedSubject = items.get(position);
        Bundle bundle = new Bundle();
        // Builds an event name by dropping parentheses, turning hyphens and spaces into
        // underscores, then shortening two phrases. For example, 'Kémia-fizika (osztatlan
        // mesterképzés)' becomes 'Kémia_fizika_osztatlan_mesterképzés' and then 'Kémia_fizika_O'.
        // The phrase replacements only match after spaces have become underscores.
        String str = selectedSubject.replaceAll("\\(","")
                                                            .replaceAll("\\)","")
                                                            .replaceAll("-","_")
                                                            .replaceAll(" ","_")
                                                            .replaceAll("felsőoktatási_szakképzés","F")
                                                            .replaceAll("osztatlan_mesterképzés","O");
        Log.i("string",str);
        // The same string serves as both the event name and the onClicked parameter.
        bundle.putString("onClicked",str);
        Analytics.logEvent(str,bundle);
        //Send clicked item PATH
        Intent intent = new Intent(this,DetailsActivity.class);
        // The child path appends the tapped name, so PATH 'a/b' and item 'X' give 'a/b/X'.
        intent.putExtra("PATH",path+"/"+items.get(position));
        startActivity(intent);
    }
}
