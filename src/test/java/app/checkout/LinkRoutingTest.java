/*
 * Checks how the checkout's web client routes links. Payment and UPI links are taken over and
 * handed to an outside app with an ACTION_VIEW intent. Ordinary pages, malformed links and links
 * nothing can open stay in the WebView. Each test gets a fresh activity from @Before, and
 * Robolectric's queue of started intents shows what, if anything, was launched.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {
    private PWECheckoutActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void startCheckout() {
        activity = Checkouts.start("key123", "http://127.0.0.1:9");
        webView = Checkouts.webView(activity);
        client = shadowOf(webView).getWebViewClient();
    }

    private boolean route(String url) {
        return client.shouldOverrideUrlLoading(webView, Checkouts.request(url));
    }

    /** The link is taken over and the app is started with the URL and package. */
    private void assertStarts(String link, String url, String packageName) {
        assertTrue(route(link));
        // getNextStartedActivity removes the intent from Robolectric's queue. Each assertStarts
        // therefore consumes one start, and assertLeftToWebView sees only what the last route
        // started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
        assertEquals(packageName, started.getPackage());
    }

    /** The link is left to the WebView and nothing is started. */
    private void assertLeftToWebView(String link) {
        assertFalse(route(link));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paymentLinksStartApps() {
        // A pay-path link on the payment host starts with no package, which leaves the choice of
        // app to Android.
        assertStarts("https://easebuzz.in/pay/abc", "https://easebuzz.in/pay/abc", null);
        // A package_name query parameter becomes the intent's package, for upi and https links
        // alike; without it, the package stays null.
        assertStarts("upi://pay?pa=shop@upi&package_name=com.upi.app", "upi://pay?pa=shop@upi&package_name=com.upi.app", "com.upi.app");
        assertStarts("upi://pay?pa=shop@upi", "upi://pay?pa=shop@upi", null);
        assertStarts("https://shop.test/pay?a=1&package_name=com.upi.app", "https://shop.test/pay?a=1&package_name=com.upi.app", "com.upi.app");
        // An intent: link is unwrapped: the started URL is the upi data inside it, and the package
        // comes from its package= part and is also stored in upiAppPackage.
        assertStarts("intent://pay?pa=shop@upi#Intent;scheme=upi;package=com.upi.app;end", "upi://pay?pa=shop@upi", "com.upi.app");
        assertEquals("com.upi.app", activity.upiAppPackage);
    }

    @Test
    public void linksNothingCanTakeAreLeftToWebView() {
        // An empty package_name starts nothing.
        assertLeftToWebView("https://shop.test/pay?a=1&package_name=");
        // An intent: link that Intent.parseUri rejects yields no URL, so nothing starts.
        assertLeftToWebView("intent://pay#Intent;S.broken;end");
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves. The pay link that started earlier is now left to the WebView, which
        // shows that the client catches that failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertLeftToWebView("https://easebuzz.in/pay/abc");
    }

    @Test
    public void otherLinksAreLeftToWebView() {
        assertLeftToWebView("https://shop.test/page");
        // Only the pay path counts: another page, even on a subdomain of the payment host, stays
        // in the WebView, as does an empty string.
        assertLeftToWebView("https://pay.easebuzz.in/page");
        assertLeftToWebView("");
    }
}
