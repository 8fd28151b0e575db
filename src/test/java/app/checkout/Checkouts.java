/*
 * Helpers shared by the checkout tests: start the activity with the two extras it reads, fetch its
 * WebView, fake a link request, and run the main looper while background work finishes.
 */
package app.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the tests share: starting the checkout, its WebView, a link request, waiting for callbacks. */
final class Checkouts {
    static PWECheckoutActivity start(String accessKey, String baseUrl) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("access_key", accessKey)
                .putExtra("base_url", baseUrl);
        // setup() drives create, start, resume and visible, so onCreate has already loaded the
        // page when this returns.
        return Robolectric.buildActivity(PWECheckoutActivity.class, intent).setup().get();
    }

    static WebView webView(PWECheckoutActivity activity) {
        return (WebView) shadowOf(activity).getContentView();
    }

    static WebResourceRequest request(String url) {
        // A dynamic proxy implements the interface, and only getUrl answers. Every other method
        // returns null, so client code calling a method with a primitive result, such as
        // isForMainFrame, would get a NullPointerException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of idle plus a 10 ms sleep cap the wait at about ten seconds. The sleep lets
        // network threads make progress, and a timeout returns quietly instead of failing.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
