/*
 * Shows the description and two images for a master's program chosen elsewhere, with a card that
 * opens a cost screen for the same program. onCreate reads the program's PATH from the launching
 * intent, binds the views, gets the shared EducationViewModel from the activity's store and
 * observes its master programs. Each non-null emission dismisses the loading dialog, walks the
 * children at PATH and fills in the description, the images and their captions. Image loading and
 * the fallback captions depend on hasInternetConnection, which is called again for every child and
 * twice after the loop.
 */
package com.torlevio.admin.felvi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.ui.EducationViewModel;

import b.b.c.h;
import b.n.w;
import b.n.x;
import b.n.y;

import c.d.b.i.a_2;
import c.d.b.i.a_2$a;
import c.d.b.i.a_2$a$a;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import photoview.Attacher;

/**
 * Activity which shows details for the given subject
 */
public class DetailsMesterActivity extends h {

    //Declare instance variables
    public String path;
    /**
     * Bound once in onCreate and then written by the observer on every emission, so a later
     * emission overwrites earlier text and images.
     */
    public TextView descriptionView = null;
    public ImageView dprView = null;
    public ImageView schoolMapView = null;


    /**
     * Check if network connection is available or not
     *
     * @return true, if internet connection is available else false.
     */
    public static boolean hasInternetConnection(DetailsMesterActivity activity) {
        // Checking internet connection.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        // Mobile is checked first, then Wi-Fi, and either one being CONNECTED returns true at
        // once. Any exception here, such as a null NetworkInfo, falls through to the Wi-Fi-only
        // retry.
        try {
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                return true;
            else if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                return true;
        } catch (Exception e) {
            try {
                if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                    return true;
            } catch (Exception ex) {
                // Reached only when both lookups throw: a single ping counts as online only if the
                // process exits with 0, and any failure here, including an interrupted wait,
                // leaves the result false.
                try {
                    Process p = Runtime.getRuntime().exec("ping -c 1 google.com");
                    int val = p.waitFor();
                    boolean reachable = (val == 0);
                    if (reachable)
                        return true;
                } catch (Exception exc) {
                }
            }
        }
        // Also reached when neither network reports CONNECTED without throwing, in which case no
        // ping is tried.
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_mester);

        // Null if the intent lacks the extra; the value is used unchanged as the lookup key in the
        // observer and is passed on to the cost screen.
        path = getIntent().getStringExtra("PATH");
        getSupportActionBar().setElevation(0);
        // The title comes from a static field on SzakMesterActivity, so it shows whatever that
        // field holds when this runs.
        setTitle(SzakMesterActivity.selectedMaster);

        descriptionView = (TextView) findViewById(R.id.txtLeiras);
        dprView = (ImageView) findViewById(R.id.imgDpr);
        schoolMapView = (ImageView) findViewById(R.id.imgSzakmaterkep);

        FirebaseAnalytics.getInstance(DetailsMesterActivity.this);

        CardView cardView3 = (CardView) findViewById(R.id.card_view3);
        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path field is read when the card is clicked, so the cost screen receives the
                // same program path shown here.
                Intent intent = new Intent(DetailsMesterActivity.this, KoltsegMesterActivity.class);
                intent.putExtra("PATH", path);
                startActivity(intent);
            }
        });


        // Indeterminate and shown before observing; only a non-null emission dismisses it, so it
        // stays up while the data is null.
        final ProgressDialog progressDialog = ProgressDialog.show(DetailsMesterActivity.this, "", "Betöltés...", true);

        //Get the ViewModel from the store, creating it if needed
        y store = g();
        x.b_2 factory = k();
        String canonicalName = EducationViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The fixed default-key prefix plus the canonical class name makes every
        // EducationViewModel lookup in this store hit the same entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = store.a.get(key);
        // A stored instance of the right class is reused, and if the factory is an x.e that
        // instance is first handed to its b.
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            // Otherwise a new model is made, through c with the key when the factory is an x.c_2,
            // else through a with only the class. Storing it replaces any old entry under the key,
            // and a() is then called on the displaced one.
            viewModel = factory instanceof x.c_2
                    ? ((x.c_2) factory).c(key, EducationViewModel.class)
                    : factory.a(EducationViewModel.class);
            w previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        ((EducationViewModel) viewModel).getMasterPrograms().observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 listItem) {
                // Null emissions are ignored and leave the dialog showing.
                if (listItem != null) {
                    progressDialog.dismiss();
                    // Each child's c() is matched against "Célja", "DPR" and "Szakmaterkep"; other
                    // names change nothing except through the offline branch below.
                    a_2$a children = listItem.a(path).b();
                    a_2$a$a myDet = new a_2$a$a(children);
                    while (myDet.hasNext()) {
                        a_2 item = myDet.next();
                        // Set whether or not the device is online, and a later "Célja" child would
                        // replace an earlier one.
                        if (item.c().equals("Célja")) {
                            descriptionView.setText(item.d().toString());
                        }
                        // Checked once per child, so a change in connectivity during the loop can
                        // mix the online and offline branches.
                        if (hasInternetConnection(DetailsMesterActivity.this)) {
                            if (item.c().equals("DPR")) {
                                Glide.with(DetailsMesterActivity.this)
                                        .load(item.d())
                                        .into(dprView);
                                //Attach the image helper and refresh it
                                Attacher mDetailsAttacher1;
                                mDetailsAttacher1 = new Attacher(dprView);
                                mDetailsAttacher1.update();

                                //Hide the caption if device has internet connection and images exist
                                TextView img1Caption = (TextView) findViewById(R.id.txtImg1);
                                img1Caption.setVisibility(View.GONE);
                            }
                            if (item.c().equals("Szakmaterkep")) {
                                Glide.with(DetailsMesterActivity.this)
                                        .load(item.d())
                                        .into(schoolMapView);
                                //Attach the image helper and refresh it
                                Attacher mDetailsAttacher2;
                                mDetailsAttacher2 = new Attacher(schoolMapView);
                                mDetailsAttacher2.update();

                                //Hide the caption if device has internet connection and images exist
                                TextView img2Cap = (TextView) findViewById(R.id.txtImg2);
                                img2Cap.setVisibility(View.GONE);
                            }
                        } else {
                            // Runs for every child while offline and writes the same notice into
                            // both captions each time; with no children at path, neither caption
                            // is touched here.
                            TextView info = (TextView) findViewById(R.id.txtImg1);
                            info.setText("A Képek betöltéséhez internetkapcsolat szükséges!");
                            TextView info2 = (TextView) findViewById(R.id.txtImg2);
                            info2.setText("A Képek betöltéséhez internetkapcsolat szükséges!");
                        }
                    }
                    // After the loop, an empty school map view writes into its caption txtImg2, and
                    // an empty DPR view into its caption txtImg1.
                    if (hasInternetConnection(DetailsMesterActivity.this)) {
                        // Each check calls hasInternetConnection again, so when offline both
                        // captions keep the needs-internet notice from the loop.
                        if (schoolMapView.getDrawable() == null) {
                            TextView info = (TextView) findViewById(R.id.txtImg2);
                            info.setText("A szakon végzettekről jelenleg még nem rendelkezünk diplomás pályakövetési eredményekkel, vagy a hallgatók alacsony létszáma miatt az eredményekből nem kapható releváns információ.");
                        }
                    }
                    if (hasInternetConnection(DetailsMesterActivity.this)) {
                        if (dprView.getDrawable() == null) {
                            TextView info = (TextView) findViewById(R.id.txtImg1);
                            info.setText("A szakon végzettekről jelenleg még nem rendelkezünk diplomás pályakövetési eredményekkel, vagy a hallgatók alacsony létszáma miatt az eredményekből nem kapható releváns információ.");
                        }
                    }
                }
            }
        });
    }
}
