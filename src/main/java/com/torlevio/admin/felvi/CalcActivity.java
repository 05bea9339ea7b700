/*
 * Shows a fixed HTTPS points-calculation page in a full-screen WebView, with JavaScript enabled
 * and pinch zoom without on-screen buttons.
 */
package com.torlevio.admin.felvi;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.b.c.h;

/**
 * The points calculator: felvi.hu's points-calculation page in a WebView.
 */
public class CalcActivity extends h {
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        setTitle("Pontszámítás");
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opened from the page inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // Scale 1 starts fully zoomed out, and with overview mode and a wide viewport the page
        // opens fitted to the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl("https://www.felvi.hu/felveteli/pontszamitas");
    }
}
