/*
 * Receives payment results from page JavaScript and hands them back to the activity. onResponse
 * parses the JSON and queues a BridgeResultRunnable with mode 4 on the UI thread. onErrorResponse
 * acts only on failures, queuing mode 5 with a message pair three seconds later. Text that is not
 * valid JSON is only printed.
 */
package app.checkout;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge to receive JavaScript callbacks from Easebuzz payment page
 */
public final class PaymentJsBridge {
    public final PWECheckoutActivity activity;

    public PaymentJsBridge(PWECheckoutActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void onResponse(String responseJson) {
        try {
            final JSONObject response = new JSONObject(responseJson);

            activity.runOnUiThread(new BridgeResultRunnable(this, response, responseJson, 4));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void onErrorResponse(String responseJson) {
        try {
            JSONObject response = new JSONObject(responseJson);
            // optString also turns a JSON boolean false into "false", and yields "" when the key
            // is absent, so responses without success are ignored.
            if (response.optString("success").equals("false")) {
                String errorMessage = "Transaction failed";
                String description = "Please try another transaction.";

                if (!response.isNull("description")) {
                    // The description key fills errorMessage and the message key fills
                    // description; a missing key or a JSON null keeps the default.
                    errorMessage = response.optString("description", errorMessage);
                }
                if (!response.isNull("message")) {
                    description = response.optString("message", description);
                }

                new Handler().postDelayed(new BridgeResultRunnable(this, errorMessage, description, 5), 3000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
