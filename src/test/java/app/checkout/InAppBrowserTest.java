/*
 * Checks the in-app browser activity wired with the checkout's clients. It loads its url extra,
 * loads into the same WebView a link its web client is asked about, and gives a page popup that
 * forwards its links to the main WebView while loading nothing itself.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {

    @Test
    public void browserLoadsLinksAndPopupsInItsWebView() {
        Intent intent = new Intent().putExtra("url", "https://shop.test/start");
        WebView main = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().c;
        assertEquals("https://shop.test/start", shadowOf(main).getLastLoadedUrl());

        // The mode-1 web client loads the link into its own WebView, so the last loaded URL
        // becomes the new link.
        shadowOf(main).getWebViewClient().shouldOverrideUrlLoading(main, Checkouts.request("https://shop.test/next"));
        assertEquals("https://shop.test/next", shadowOf(main).getLastLoadedUrl());

        // Builds the message WebView passes to onCreateWindow for a new window. The chrome client
        // accepts by returning true and must put the popup WebView in the transport, where the
        // test reads it back.
        WebView.WebViewTransport transport = main.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(main).getWebChromeClient().onCreateWindow(main, false, true, message));
        WebView popup = transport.getWebView();

        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, Checkouts.request("https://shop.test/popup")));
        assertEquals("https://shop.test/popup", shadowOf(main).getLastLoadedUrl());
        // The popup's client returned true without loading anything into the popup.
        assertNull(shadowOf(popup).getLastLoadedUrl());
    }
}
