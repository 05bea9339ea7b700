/*
 * Displays one fixed web page in a WebView under a fixed title, with JavaScript enabled, the page
 * fitted to screen width and pinch zoom available.
 */
package com.torlevio.admin.felvi;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.b.c.h;

public class Web2Activity extends h {
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        setTitle("Tanárképzés-választó");
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Initial scale 1 together with overview mode and a wide viewport lets the page lay out at
        // full width and shrink to fit the screen.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl("https://www.felvi.hu/felveteli/szakok_kepzesek/tanarkepzes_valaszto");
    }
}
