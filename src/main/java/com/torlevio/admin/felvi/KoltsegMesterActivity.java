/*
 * Shows one level of the master-program tree: the entries under the node named by the PATH extra,
 * minus a few fixed names, as a tappable list titled with SzakMesterActivity.selectedMaster.
 * onCreate sets up an empty adapter, obtains the shared EducationViewModel and observes its
 * master-program data, and each non-null delivery rebuilds items and hands them to the adapter. A
 * tap records the entry in the static selectedItem and opens MunkarendMesterActivity with the path
 * extended by that entry, so items and the adapter's list must keep the same order.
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

public class KoltsegMesterActivity extends h implements StringListAdapter.OnItemClickListener {
    /**
     * Set on each tap; static, so it outlives this instance.
     */
    public static String selectedItem;
    public StringListAdapter adapter;
    public ArrayList<String> items = new ArrayList<>();
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koltseg_mester);
        getSupportActionBar().setElevation(0);
        setTitle(SzakMesterActivity.selectedMaster);
        // Stays on screen until the first non-null snapshot arrives; a null delivery leaves it
        // showing.
        final ProgressDialog progressDialog = ProgressDialog.show(KoltsegMesterActivity.this, "",
                "Betöltés...", true);
        FirebaseAnalytics.getInstance(this);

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
        // A stored value of another type, or no value at all, falls through to creating a fresh
        // model.
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof x.c_2
                    ? ((x.c_2) factory).c(key, EducationViewModel.class)
                    : factory.a(EducationViewModel.class);
            // put returns the model that was under the key before, if any, and a() is called on it
            // once it has been replaced.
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

                    // Reads the children of the node at path in their delivered order; each one
                    // contributes its c() string.
                    for (a_2 ds : dataSnapshot.a(path).b()) {
                        String value = ds.c();
                        productList.add(value);
                    }

                    KoltsegMesterActivity.this.items = productList;

                    // Only exact, case-sensitive matches are dropped: with items [Célja, Nappali,
                    // DPR] the list becomes [Nappali].
                    items = removeItems(items, "Célja", "Emelt", "Szakmaterkep", "DPR");

                    adapter.setItems(items);
                    progressDialog.dismiss();
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedItem = items.get(position);

        Intent intent = new Intent(this, MunkarendMesterActivity.class);
        // Builds the next level's path: path "A/B" and entry "C" give "A/B/C".
        intent.putExtra("PATH", path + "/" + items.get(position));
        startActivity(intent);
    }

    /**
     * Returns a new list in the original order without any element equal to one of values; the
     * input list is not modified, duplicates of other entries are kept, and with no values given
     * the result is a plain copy.
     */
    private ArrayList<String> removeItems(ArrayList<String> list, String... values) {
        ArrayList<String> newItems = new ArrayList<>();
        for (String item : list) {
            boolean contains = false;
            for (String value : values) {
                if (item.equals(value)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                newItems.add(item);
            }
        }
        return newItems;
    }
}
