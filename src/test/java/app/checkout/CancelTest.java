/*
 * Robolectric tests of the back-button cancel flow. The No button keeps the checkout open; Yes
 * sends the cancellation to the payment host, and the outcome depends on how that host answers.
 * Most tests run against a local PaymentServer or a refused loopback port and wait for background
 * network work through Checkouts.idleUntil. One test routes all HTTP through a local proxy to see
 * which host an autocollect key is sent to. The last two call PaymentCallback and RetrofitFactory
 * directly.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CancelTest {

    /** Presses back and the dialog's button. */
    private static void cancel(PWECheckoutActivity activity, int button) {
        activity.onBackPressed();
        // ShadowAlertDialog keeps the last dialog shown, which here is the cancel dialog that
        // onBackPressed just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Both buttons are expected to close the dialog themselves, since their listeners replace
        // AlertDialog's automatic dismiss.
        assertFalse(dialog.isShowing());
    }

    private static AlertDialog failedDialog() throws InterruptedException {
        // Waits until the latest dialog is titled Failed, which the checkout shows when the
        // cancellation request cannot reach a host. idleUntil gives up quietly after about ten
        // seconds, so a missing dialog surfaces as a failed assert in the caller.
        Checkouts.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Failed".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void noKeepsCheckout() {
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:9");
        cancel(activity, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void yesPostsCancellationAndEndsCheckout() throws Exception {
        try (PaymentServer server = new PaymentServer()) {
            PWECheckoutActivity activity = Checkouts.start("key123", server.baseUrl());
            cancel(activity, AlertDialog.BUTTON_POSITIVE);
            // The request runs off the main thread, so the looper is idled until the activity
            // finishes.
            Checkouts.idleUntil(activity::isFinishing);

            Intent result = shadowOf(activity).getResultIntent();
            assertEquals("user_cancelled", result.getStringExtra("result"));
            // PaymentServer echoes the form fields it received as a JSON object, and the checkout
            // passes that body on as payment_response. These asserts therefore check what the
            // client posted: access_key from the extra, status "1" and an empty
            // cancellation_reason.
            JSONObject sent = new JSONObject(result.getStringExtra("payment_response"));
            assertEquals("key123", sent.getString("access_key"));
            assertEquals("1", sent.getString("status"));
            assertEquals("", sent.getString("cancellation_reason"));
        }
    }

    @Test
    public void serverErrorAsksToTryAgain() throws Exception {
        try (PaymentServer server = new PaymentServer()) {
            // Appending /missing puts the request under a path PaymentServer has no handler for,
            // so HttpServer answers 404. The checkout then shows a toast asking to retry and stays
            // open.
            PWECheckoutActivity activity = Checkouts.start("key123", server.baseUrl() + "/missing");
            cancel(activity, AlertDialog.BUTTON_POSITIVE);
            Checkouts.idleUntil(() -> ShadowToast.getLatestToast() != null);

            assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void unreachableServerShowsFailed() throws Exception {
        int closedPort;
        // Binding port 0 gets a free loopback port. Closing the socket before the test uses it
        // means connections there are refused, which makes the host unreachable.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        PWECheckoutActivity activity = Checkouts.start("key123", "http://127.0.0.1:" + closedPort);
        cancel(activity, AlertDialog.BUTTON_POSITIVE);

        AlertDialog dialog = failedDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void autocollectKeyGoesToAutocollectEndpoint() throws Exception {
        // The default ProxySelector is global to the JVM, so it is saved here and restored in
        // finally. Otherwise later tests would still route through the closed proxy.
        ProxySelector previous = ProxySelector.getDefault();
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Accepts one connection, reads only its first request line and closes the proxy. The
            // client's tunnel then fails, and the checkout falls back to its Failed dialog.
            CompletableFuture<String> firstLine = CompletableFuture.supplyAsync(() -> {
                try (Socket client = proxy.accept()) {
                    String line = new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                    proxy.close();
                    return line;
                } catch (IOException e) {
                    return e.toString();
                }
            });
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            PWECheckoutActivity activity = Checkouts.start("autocollect_key", "http://127.0.0.1:9");
            cancel(activity, AlertDialog.BUTTON_POSITIVE);

            // An HTTPS request through an HTTP proxy starts with a CONNECT line naming host and
            // port. This proves the autocollect key is sent to that fixed host on port 443, even
            // though base_url points at the loopback.
            assertTrue(firstLine.get(10, TimeUnit.SECONDS).startsWith("CONNECT api.easebuzz.in:443 "));
            assertNotNull(failedDialog());
        } finally {
            ProxySelector.setDefault(previous);
        }
    }

    @Test
    public void autocollectResponseBodyEndsCheckout() {
        PWECheckoutActivity activity = Checkouts.start("autocollect_key", "http://127.0.0.1:9");
        // The callback is called directly, with a null call and a 200 response. The activity
        // finishes at once, with no looper idling, and the body text is passed through unchanged
        // as payment_response.
        new PaymentCallback(activity, 1).onResponse(null,
                Response.success(ResponseBody.create(MediaType.get("application/json"), "{\"status\":\"cancelled\"}")));

        assertTrue(activity.isFinishing());
        assertEquals("{\"status\":\"cancelled\"}", shadowOf(activity).getResultIntent().getStringExtra("payment_response"));
    }

    @Test
    public void factoryRefusesBaseUrlWithoutTrailingSlash() {
        // Retrofit requires a base URL ending in a slash; this pins that buildRetrofit rejects one
        // without it with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> RetrofitFactory.buildRetrofit("http://127.0.0.1:9/webservice"));
    }
}
