/*
 * Customizes WebView chrome callbacks, with the type given at construction choosing the behaviour.
 * Type 0 makes onConsoleMessage report messages as handled, type 1 logs JavaScript alerts before
 * the default handling, and type 2 answers window-open requests with a fresh WebView. Every other
 * case falls through to the WebChromeClient defaults.
 */
package app.checkout;

import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import browser.PopupWebViewClient;
import io.flutter.plugins.urllauncher.WebViewActivity;
import logging.DebugLog;

public final class CheckoutChromeClient extends WebChromeClient {
    public final KeyEvent.Callback delegate;
    public final int type;

    public CheckoutChromeClient(KeyEvent.Callback delegate, int type) {
        super();
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.type) {
            case 0:
                consoleMessage.message();
                // Returning true marks the message as handled, so WebView skips its default
                // console logging.
                return true;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        switch (this.type) {
            case 2:
                PopupWebViewClient popupClient = new PopupWebViewClient(this);
                // For type 2 the delegate must be a WebViewActivity, or this cast throws
                // ClassCastException.
                WebView webView2 = new WebView(((WebViewActivity) delegate).c.getContext());
                webView2.setWebViewClient(popupClient);
                ((WebView.WebViewTransport) message.obj).setWebView(webView2);
                // The new WebView reaches the opening page only once the transport's message is
                // sent; returning true then tells WebView a window was created.
                message.sendToTarget();
                return true;
            default:
                return super.onCreateWindow(webView, z, z2, message);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.type) {
            case 1:
                DebugLog.log("JavaScript Alert " + str);
                return super.onJsAlert(webView, str, str2, jsResult);
            default:
                return super.onJsAlert(webView, str, str2, jsResult);
        }
    }
}
