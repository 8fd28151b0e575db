/*
 * Robolectric tests of the checkout activity's setup and of what the page can make it do. Each
 * test starts the activity through Checkouts and reads the WebView, its clients and the registered
 * bridge from Robolectric's shadows. It then calls the bridge or chrome client as the page would,
 * and idles the main looper before checking the result intent or dialog. Error dialogs are checked
 * against a fixed 3000 ms delay.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import java.time.Duration;

import logging.DebugLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {

    @Test
    public void startLoadsPaymentPage() throws Exception {
        try (PaymentServer server = new PaymentServer()) {
            PWECheckoutActivity activity = Checkouts.start("key123", server.baseUrl());
            WebView webView = Checkouts.webView(activity);

            // The page URL is base_url + /pay/ + access_key.
            assertEquals(server.baseUrl() + "/pay/key123", shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertTrue(shadowOf(webView).getJavascriptInterface(PWECheckoutActivity.JS_BRIDGE_NAME) instanceof PaymentJsBridge);
            // The long-click listener must return true, so the press is consumed and no menu
            // appears.
            assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        }
    }

    private static PaymentJsBridge bridge(PWECheckoutActivity activity) {
        return (PaymentJsBridge) shadowOf(Checkouts.webView(activity)).getJavascriptInterface(PWECheckoutActivity.JS_BRIDGE_NAME);
    }

    @Test
    public void pageResponseEndsCheckout() {
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:9");
        // Text that is not JSON must not end the checkout.
        bridge(activity).onResponse("not json");
        // Idles the main looper so that anything the bridge posted to it has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        String json = "{\"status\":\"success\",\"message\":\"Paid\",\"txnid\":\"T1\"}";
        bridge(activity).onResponse(json);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("success", result.getStringExtra("result"));
        // payment_response is the page's raw JSON text, while result and message come from its
        // status and message fields.
        assertEquals(json, result.getStringExtra("payment_response"));
        assertEquals("Paid", result.getStringExtra("message"));
    }

    private static AlertDialog errorDialogAfter(PWECheckoutActivity activity, String json) {
        bridge(activity).onErrorResponse(json);
        // Idling 2999 ms and then one more pins the dialog delay at exactly 3000 ms. Because the
        // helper first asserts that there is no dialog, it only works while no earlier dialog has
        // been shown in the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pageErrorShowsDialogThatEndsCheckout() {
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:9");
        // success given as the string "true" is not an error, so no dialog appears even after 3000
        // ms, and the helper returns null.
        assertNull(errorDialogAfter(activity, "{\"success\":\"true\",\"message\":\"x\"}"));

        AlertDialog dialog = errorDialogAfter(activity,
                "{\"success\":\"false\",\"description\":\"Card declined\",\"message\":\"Use another card\"}");
        // The page's description becomes the dialog title, and its message becomes the body.
        assertEquals("Card declined", shadowOf(dialog).getTitle());
        assertEquals("Use another card", shadowOf(dialog).getMessage());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("payment_failed", result.getStringExtra("result"));
        // The OK path reports an empty payment_response, not the page's JSON.
        assertEquals("", result.getStringExtra("payment_response"));
        assertEquals("Use another card", result.getStringExtra("message"));
    }

    @Test
    public void pageErrorWithoutTextsShowsDefaults() {
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:9");
        AlertDialog dialog = errorDialogAfter(activity, "{\"success\":\"false\",\"description\":null}");
        // A null description and a missing message fall back to these default texts.
        assertEquals("Transaction failed", shadowOf(dialog).getTitle());
        assertEquals("Please try another transaction.", shadowOf(dialog).getMessage());
    }

    @Test
    public void debuggableAppLogsAlerts() {
        // The flag must be set before start, because onCreate reads it once to choose the chrome
        // client's mode.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:9");
        WebView webView = Checkouts.webView(activity);

        shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://pay.test/page", "hello", null);
        assertTrue(ShadowLog.getLogsForTag(DebugLog.TAG).stream()
                .anyMatch(log -> log.msg.equals("JavaScript Alert https://pay.test/page")));
    }

    @Test
    public void releaseAppKeepsConsoleQuiet() {
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:9");
        WebChromeClient client = shadowOf(Checkouts.webView(activity)).getWebChromeClient();
        // Returning true marks the console message as handled, so the WebView does not report it
        // itself.
        assertTrue(client.onConsoleMessage(new ConsoleMessage("hi", "page.js", 1, ConsoleMessage.MessageLevel.LOG)));
    }
}
