/*
 * Shows a web page whose address is read from the Firebase Realtime Database at the path named in
 * the intent. onCreate sets up the EducationViewModel entry as the list screens do. It then
 * observes a FirebaseQueryLiveData built over that path; each non-null snapshot yields a URL that
 * is loaded, after which the loading dialog closes. The intent must carry extras holding a
 * lowercase 'path' string.
 */
package com.torlevio.admin.felvi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import app.ui.EducationViewModel;
import app.ui.FirebaseQueryLiveData;
import b.b.c.h;
import b.n.w;
import b.n.x;
import b.n.y;

import c.d.b.i.a_2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class WebActivity extends h {
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        //Get string from intent
        String path = getIntent().getExtras().getString("path");
        // Show progress
        final ProgressDialog progress = ProgressDialog.show(this, "", "Betöltés...", true);
        // Firebase Model init
        y store = g();
        // An existing EducationViewModel under the default key is reused (passed to b() when the
        // factory is an x.e); otherwise one is built via c(key, class) or a(class) and stored.
        x.b_2 factory = k();
        String canonicalName = EducationViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses the androidx ViewModelProvider default-key format, so there is one entry
        // per class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = store.a.get(key);
        if (EducationViewModel.class.isInstance(viewModel)) {
            if (factory instanceof x.e) {
                ((x.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof x.c_2 ? ((x.c_2) factory).c(key, EducationViewModel.class) : factory.a(EducationViewModel.class);
            w oldViewModel = store.a.put(key, viewModel);
            // put hands back the replaced entry, and that entry gets a() called before it is
            // dropped.
            if (oldViewModel != null) {
                oldViewModel.a();
            }
        }
        // Get string value from Firebase
        DatabaseReference query = FirebaseDatabase.getInstance().getReference(path);
        // With keepSynced(false), this location is not kept fresh in the local cache while nothing
        // is listening.
        query.keepSynced(false);
        final FirebaseQueryLiveData liveData = new FirebaseQueryLiveData(query);
        liveData.observe(this, new Observer<a_2>() {
            @Override
            public void onChanged(a_2 snapshot) {
                // Null snapshots leave the page blank and the dialog visible.
                if(snapshot!= null) {
                    String url = "";
                    // Each pass overwrites url, so only the last element's d() value is loaded;
                    // with no elements, url keeps its initial value.
                    for (a_2 uri : snapshot.b()) {
                        url = uri.d().toString();
                    }
                    webView.loadUrl(url);
                    // Hide progress
                    progress.dismiss();
                }
            }
        });
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView rather than opening another
        // app.
        webView.setWebViewClient(new WebViewClient());
        // Scale 1 with overview mode and a wide viewport fits the page's full layout width onto
        // the screen.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Pinch zoom works, but no on-screen zoom buttons are drawn.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

}
