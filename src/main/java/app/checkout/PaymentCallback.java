/*
 * Receives the results of the two cancellation requests. The type must match the call it is
 * enqueued on: 0 expects a String body, as from postRetryCancellation, and any other type a
 * ResponseBody, as from cancelUserPayment. A successful response with a body passes its text to
 * finishUserCancelled. Other responses show a retry toast, and network failures show the same
 * failure message for every type.
 */
package app.checkout;

import android.util.Log;
import android.widget.Toast;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements Callback {
    public final int type;
    public final PWECheckoutActivity activity;

    public PaymentCallback(PWECheckoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (type) {
            case 0:
                Log.e("Exception", t.getMessage());
                this.activity.showFailure("Failed", "Please check your internet connection.");
                break;
            default:
                Log.e("Exception", t.getMessage());
                this.activity.showFailure("Failed", "Please check your internet connection.");
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                // isSuccessful covers HTTP codes 200 to 299; a 404, or a 2xx reply with no body,
                // falls through to the toast.
                if (response.raw().isSuccessful()) {
                    // Casting throws ClassCastException if this callback is enqueued on a call
                    // whose body is not a String.
                    String str = (String) response.body();
                    if (str != null) {
                        PWECheckoutActivity.finishUserCancelled(activity, str);
                        return;
                    }
                }
                Toast.makeText(activity, "Please try again.", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (response.raw().isSuccessful()) {
                    ResponseBody responseBody = (ResponseBody) response.body();
                    if (responseBody != null) {
                        try {
                            // string() reads the whole body; if reading fails, the error is only
                            // logged and no toast appears.
                            PWECheckoutActivity.finishUserCancelled(activity, responseBody.string());
                            return;
                        } catch (IOException e) {
                            Log.e("IOException", e.toString());
                            return;
                        }
                    }
                }
                Toast.makeText(activity, "Please try again.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
