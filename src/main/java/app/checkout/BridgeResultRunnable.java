/*
 * Passes a result from the payment page to PWECheckoutActivity when run. The fields hold untyped
 * arguments, and run casts them by type, so a caller must pass exactly the types the class comment
 * lists; otherwise run throws ClassCastException.
 */
package app.checkout;

import org.json.JSONObject;

/**
 * One Runnable serves several roles chosen by type: 4 ends the checkout with the page's response
 * (bridge, JSONObject response, String responseJson); any other type shows the page's error
 * (bridge, String errorMessage, String description).
 */
public final class BridgeResultRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public BridgeResultRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        PaymentJsBridge bridge = (PaymentJsBridge) this.first;
        switch (this.type) {
            case 4:
                JSONObject response = (JSONObject) this.second;
                // optString gives an empty string for a missing key. For example,
                // {"status":"success","message":"Paid"} ends the checkout with result success, the
                // JSON's text (third) as payment_response, and message Paid.
                bridge.activity.finishWithResult(response.optString("status"), (String) this.third, response.optString("message"));
                return;
            default:
                bridge.activity.showFailure((String) this.second, (String) this.third);
                return;
        }
    }
}
