/*
 * Sends links that a popup window is asked to load into the in-app browser's main WebView. It
 * reaches that WebView through the chrome client's delegate, which must be a WebViewActivity or
 * the cast fails.
 */
package browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.checkout.CheckoutChromeClient;

import io.flutter.plugins.urllauncher.WebViewActivity;

/**
 * Client of a popup window of the in-app browser: a link the popup is asked to load is loaded into
 * the browser's own WebView instead, and the popup loads nothing.
 */
public final class PopupWebViewClient extends WebViewClient {
    public final CheckoutChromeClient client;

    public PopupWebViewClient(CheckoutChromeClient client) {
        super();
        this.client = client;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        ((WebViewActivity) client.delegate).c.loadUrl(webResourceRequest.getUrl().toString());
        // Returning true cancels the load in the popup, so the popup's WebView never gets a URL of
        // its own, as InAppBrowserTest checks.
        return true;
    }
}
