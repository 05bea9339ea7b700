/*
 * Lists master fields and pairs with MainActivity. Each onCreate stores "main2" under key "main"
 * in the MAIN preferences, which makes MainActivity redirect here on later launches; the "alap"
 * menu item stores "main" instead and returns to MainActivity. The list is filled from the top
 * level of the shared EducationViewModel's master-program data. A tap stores the name in the
 * static selectedItem and opens SzakMesterActivity with that name as PATH.
 */
package com.torlevio.admin.felvi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EducationViewModel;
import app.ui.FieldListAdapter;

import b.b.c.h;
import b.n.w;
import b.n.x;
import b.n.y;

import c.d.b.i.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainMesterActivity extends h implements FieldListAdapter.OnFieldClickListener {
    /**
     * Name of the last tapped field; it starts as "" and is static, so it outlives this instance.
     */
    public static String selectedItem = "";
    public ArrayList<String> items = new ArrayList<>();
    public FieldListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_mester);

        getSupportActionBar().setElevation(0);

        SharedPreferences sharedPreferences = getSharedPreferences("MAIN", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written before any data loads, so this screen becomes the start screen even if it is
        // closed before the list appears.
        editor.putString("main", "main2");
        editor.apply();

        setTitle("Mesterképzések");
        FirebaseAnalytics.getInstance(this);

        // Stays up until the first non-null snapshot; null deliveries leave it showing.
        final ProgressDialog progressDialog = ProgressDialog.show(MainMesterActivity.this, "",
                "Betöltés...", true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FieldListAdapter(this, items);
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
        // Another type or no value under the key leads to a fresh model; a() is called on any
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

        ((EducationViewModel) viewModel).getMasterPrograms().observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 dataSnapshot) {
                if (dataSnapshot != null) {
                    ArrayList<String> productList = new ArrayList<>();
                    // Reads only the top level of the master-program data; KoltsegMesterActivity
                    // and MunkarendMesterActivity descend with a(path).
                    for (a_2 ds : dataSnapshot.b()) {
                        String value = ds.c();
                        productList.add(value);

                    }

                    MainMesterActivity.this.items = productList;
                    // Adapter and items share one list, so the position passed to onItemClick
                    // indexes the tapped row.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }

            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        selectedItem = items.get(position);

        Intent intent = new Intent(this, SzakMesterActivity.class);
        // The bare name becomes the first path segment; KoltsegMesterActivity and
        // MunkarendMesterActivity append "/" and their own entries.
        intent.putExtra("PATH", items.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmester_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.alap) {
            SharedPreferences sharedPreferences = getSharedPreferences("MAIN", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Overwrites "main2", so MainActivity's redirect check fails and it stays open;
            // finish() removes this screen from the back stack.
            editor.putString("main", "main");
            editor.apply();

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
