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
public class DetailsActivity extends h {

    //Declare instance variables
    public String path;
    /**
     * Assigned in onCreate from the layout; null before that.
     */
    public TextView descriptionView = null;
    public ImageView dprView = null;
    public ImageView schoolMapView = null;


    /**
     * Check if network connection is available or not
     *
     * @return true, if internet connection is available else false.
     */
    public static boolean hasInternetConnection(DetailsActivity activity) {
        // Checking internet connection.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        // Mobile is tried first, then Wi-Fi. An exception from either, such as null info for an
        // unsupported network type, lands in the catch.
        try {
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                return true;
            else if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                return true;
        } catch (Exception e) {
            // Retries Wi-Fi alone, so a failed mobile lookup cannot hide a connected Wi-Fi.
            try {
                if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                    return true;
            } catch (Exception ex) {
                try {
                    // Last resort: this blocks the calling thread until one ping finishes, and
                    // exit code 0 means a reply came back.
                    Process p = Runtime.getRuntime().exec("ping -c 1 google.com");//Pinging Google.com to check some network.
                    int val = p.waitFor();
                    boolean reachable = (val == 0);
                    if (reachable)
                        return true;
                } catch (Exception exc) {
                }
            }
        }
        // Any other outcome, including a failed ping, counts as offline.
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_details);

        //Get the path variable from the launching intent
        path = getIntent().getStringExtra("PATH");
        //Remove underlining from ActionBar
        getSupportActionBar().setElevation(0);
        //Set the ActionBar title to the clicked item
        setTitle(SzakActivity.selectedSubject);
        //Initialize Firebase Analytics
        FirebaseAnalytics.getInstance(DetailsActivity.this);
        //Make a progress dialog to show Loading
        final ProgressDialog progressDialog = ProgressDialog.show(DetailsActivity.this, "", "Betöltés...", true);

        descriptionView = (TextView) findViewById(R.id.txtLeiras);
        dprView = (ImageView) findViewById(R.id.imgDpr);
        schoolMapView = (ImageView) findViewById(R.id.imgSzakmaterkep);
        final TextView img1Caption = (TextView) findViewById(R.id.txtImg1);
        final TextView img2Caption = (TextView) findViewById(R.id.txtImg2);

        // The listener reads path at click time and forwards it unchanged as the PATH extra.
        CardView cardView3 = (CardView) findViewById(R.id.card_view3);
        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, KoltsegActivity.class);
                intent.putExtra("PATH", path);
                startActivity(intent);
            }
        });

        //Get the ViewModel from the store, creating it if needed
        y store = g();
        x.b_2 factory = k();
        String canonicalName = EducationViewModel.class.getCanonicalName();
        // Only classes with a canonical name can be keyed; local and anonymous classes have none.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as ViewModelProvider's default, so the instance is shared with other
        // default lookups on this store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = store.a.get(key);
        // A stored instance of the right type is reused; anything else under the key is replaced
        // below.
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof x.c_2
                    ? ((x.c_2) factory).c(key, EducationViewModel.class)
                    : factory.a(EducationViewModel.class);
            // The displaced value, if any, gets a() after leaving the store.
            w previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        //Get subjects
        ((EducationViewModel) viewModel).getSubjects().observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 listItem) {
                // Null values are skipped, so the loading dialog stays up until data arrives.
                if (listItem != null) {
                    progressDialog.dismiss();
                    //Iterate over the children at the path
                    a_2$a children = listItem.a(path).b();
                    a_2$a$a myDet = new a_2$a$a(children);
                    while (myDet.hasNext()) {
                        a_2 item = myDet.next();
                        //Set description
                        if (item.c().equals("Célja")) {
                            descriptionView.setText(item.d().toString());
                        }
                        // Connectivity is checked again for every child, and each check may run a
                        // ping.
                        if (hasInternetConnection(DetailsActivity.this)) {
                            //If device has internet connection, then load the images
                            if (item.c().equals("DPR")) {
                                Glide.with(DetailsActivity.this)
                                        .load(item.d())
                                        .into(dprView);
                                //Attach the image helper and refresh it
                                Attacher mDetailsAttacher1;
                                mDetailsAttacher1 = new Attacher(dprView);
                                mDetailsAttacher1.update();

                                //Hide the caption if device has internet connection and images exist
                                img1Caption.setVisibility(View.GONE);
                            }
                            if (item.c().equals("Szakmaterkep")) {
                                Glide.with(DetailsActivity.this)
                                        .load(item.d())
                                        .into(schoolMapView);
                                //Attach the image helper and refresh it
                                Attacher mDetailsAttacher2;
                                mDetailsAttacher2 = new Attacher(schoolMapView);
                                mDetailsAttacher2.update();

                                //Hide the caption if device has internet connection and images exist
                                img2Caption.setVisibility(View.GONE);
                            }
                        } else {
                            //If device has no internet connection, show some information
                            TextView info = (TextView) findViewById(R.id.txtImg1);
                            info.setText("A Képek betöltéséhez internetkapcsolat szükséges!");
                            TextView info2 = (TextView) findViewById(R.id.txtImg2);
                            info2.setText("A Képek betöltéséhez internetkapcsolat szükséges!");
                        }
                    }
                    // An empty school map view puts the no-results text in its caption txtImg2, and
                    // an empty DPR view in its caption txtImg1.
                    if (hasInternetConnection(DetailsActivity.this)) {
                        if (schoolMapView.getDrawable() == null) {
                            TextView info = (TextView) findViewById(R.id.txtImg2);
                            info.setText("A szakon végzettekről jelenleg még nem rendelkezünk diplomás pályakövetési eredményekkel, vagy a hallgatók alacsony létszáma miatt az eredményekből nem kapható releváns információ.");
                        }
                    }
                    if (hasInternetConnection(DetailsActivity.this)) {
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
