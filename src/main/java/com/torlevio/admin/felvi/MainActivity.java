/*
 * Lists bachelor fields, with a start-up redirect and a one-time system message. onCreate first
 * checks the MAIN preferences, where the value "main2", written by MainMesterActivity, sends the
 * user straight to that screen. It fills the list from the shared EducationViewModel's subject
 * data and, while showMessage is true, observes the Message node or the cached
 * EducationViewModel.extraCache to show its last child's text once per distinct text. A tap stores
 * the field in selectedItem and opens SzakActivity; the menu opens CalcActivity or switches to the
 * master list.
 */
package com.torlevio.admin.felvi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EducationViewModel;
import app.ui.FieldListAdapter;
import app.ui.FirebaseQueryLiveData;

import b.b.c.h;
import b.n.w;
import b.n.x;
import b.n.y;

import c.d.b.i.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class MainActivity extends h implements FieldListAdapter.OnFieldClickListener {
    /**
     * Name of the last tapped field; static, so it outlives this instance.
     */
    public static String selectedItem = "";
    /**
     * Starts true in each process; only the message observer below changes it, setting it to
     * false.
     */
    public static boolean descriptionsAvailable = true;
    public ArrayList<String> items = new ArrayList<>();
    public FieldListAdapter adapter;
    /**
     * Cleared in onRestart; read once in onCreate to decide whether the Message data is observed.
     */
    public boolean showMessage = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        final ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "",
                "Betöltés...", true);

        SharedPreferences sharedPreferences = getSharedPreferences("MAIN", Context.MODE_PRIVATE);
        // The default is "" when nothing was saved, so the redirect only happens after
        // MainMesterActivity has stored "main2", and that screen's "alap" menu item stores "main"
        // to turn it off.
        String mainActivity = sharedPreferences.getString("main", "");
        if (mainActivity.equals("main2")) {
            Intent intent = new Intent(this, MainMesterActivity.class);
            progressDialog.dismiss();
            startActivity(intent);
            finish();
        }

        getSupportActionBar().setElevation(0);
        setTitle("Alapképzések");
        FirebaseAnalytics.getInstance(this);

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
        // A stored value of another type, or no value, leads to creating and storing a new model;
        // a() is called on any model it displaces.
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
                    // Top-level children in delivered order; each contributes its c() string.
                    for (a_2 ds : dataSnapshot.b()) {
                        String value = ds.c();
                        productList.add(value);

                    }

                    MainActivity.this.items = productList;
                    // Adapter and activity share one list instance, so a position reported by the
                    // adapter indexes items directly.
                    adapter.items = MainActivity.this.items;
                    adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }

            }
        });

        if (showMessage) {
            final SharedPreferences sharedPreferences1 = getSharedPreferences("MESSAGE", Context.MODE_PRIVATE);

            LiveData<a_2> liveData;
            // A new query object is built only while the cache holds no value; otherwise the
            // cached data is observed.
            if (EducationViewModel.extraCache.getValue() == null) {
                DatabaseReference query = FirebaseDatabase.getInstance().getReference("Message");
                // keepSynced(false) tells the Firebase client not to keep this location synced in
                // its local cache.
                query.keepSynced(false);
                liveData = new FirebaseQueryLiveData(query);
            } else {
                liveData = EducationViewModel.extraCache;
            }

            liveData.observe(this, new Observer<a_2>() {
                @Override
                public void onChanged(a_2 message) {
                    if (message != null) {
                        // Only the last child's value is shown
                        String messageSet = "";
                        // With no children the string stays empty, which equals the stored
                        // default, so no dialog opens and nothing is saved.
                        for (a_2 snapshot : message.b()) {
                            messageSet = snapshot.d().toString();
                        }

                        // The text is shown once: it is remembered below, and only a different
                        // text appears again, also when the query delivers it anew on a return to
                        // this screen; a value whose string form is "null" is ignored.
                        if (!messageSet.equals("null") && !sharedPreferences1.getString("message", "").equals(messageSet)) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Rendszerüzenet")
                                    .setMessage(messageSet)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .setIcon(android.R.drawable.ic_dialog_info)
                                    .show();

                            // Same MESSAGE file as sharedPreferences1; apply() updates the
                            // in-memory values at once and writes to disk in the background.
                            SharedPreferences sharedPreferences = getSharedPreferences("MESSAGE", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("message", messageSet);
                            editor.apply();
                        }

                        // Exact text match only, whether the text is shown now or was read before;
                        // nothing here sets the flag back to true.
                        if (messageSet.equals("Az egyetemekről szóló részletes leírások jelenleg nem elérhetőek a felvi.hu oldalon.")) {
                            descriptionsAvailable = false;
                        }
                    }

                }
            });

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedItem = items.get(position);

        Intent intent = new Intent(this, SzakActivity.class);
        // The bare field name is passed as PATH, as a single top-level segment.
        intent.putExtra("PATH", items.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // CalcActivity opens on top of this screen, while switching to master programs finishes
        // this one; MainMesterActivity then stores "main2", so later launches start there.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, CalcActivity.class));
        } else if (id == R.id.mester) {
            startActivity(new Intent(this, MainMesterActivity.class));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        showMessage = false;
    }
}
