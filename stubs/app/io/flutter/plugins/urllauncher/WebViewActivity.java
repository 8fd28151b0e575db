/*
 * Creates the browser's WebView in onCreate with multiple windows enabled, so popups reach
 * onCreateWindow.
 */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.checkout.CheckoutChromeClient;
import app.checkout.CheckoutWebViewClient;

/**
 * Stand-in for the url_launcher plugin's in-app browser activity, which is not served here: a
 * WebView in the field c that shows the intent's url extra, with the checkout's clients.
 */
public class WebViewActivity extends Activity {
    public WebView c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.c = new WebView(this);
        this.c.getSettings().setJavaScriptEnabled(true);
        this.c.getSettings().setSupportMultipleWindows(true);
        this.c.setWebViewClient(new CheckoutWebViewClient(this, 1));
        this.c.setWebChromeClient(new CheckoutChromeClient(this, 2));
        setContentView(this.c);
        this.c.loadUrl(getIntent().getStringExtra("url"));
    }
}
