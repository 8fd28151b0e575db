/*
 * Handles the two buttons of a dialog. Type 0 only dismisses it. Any other type asks Easebuzz to
 * cancel the payment for the activity's access key and then dismisses without waiting for the
 * reply, which PaymentCallback processes.
 */
package app.checkout;

import android.app.AlertDialog;
import android.view.View;

import com.easebuzz.payment.kit.PWECheckoutActivity;

import java.util.HashMap;

public final class RetryClickListener implements View.OnClickListener {

    public final int type;
    public final PWECheckoutActivity activity;
    public final AlertDialog dialog;

    public RetryClickListener(PWECheckoutActivity activity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                // accessKey must not be null, or startsWith throws NullPointerException.
                String str = activity.accessKey;
                // Access keys containing autocollect go to the fixed autocollect endpoint; all
                // others go to the webservice path under baseUrl.
                if (str.startsWith("autocollect") || str.contains("autocollect")) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("access_key", activity.accessKey);
                    // The map is sent as the JSON body {"access_key": key}, and callback type 1
                    // reads the reply as a ResponseBody.
                    RetrofitFactory.buildRetrofit("https://api.easebuzz.in/autocollect/v1/").create(EasebuzzApi.class).cancelUserPayment(hashMap).enqueue(new PaymentCallback(activity, 1));
                } else {
                    RetrofitFactory.buildRetrofit(activity.baseUrl + "/webservice/").create(EasebuzzApi.class).postRetryCancellation(activity.accessKey, 1, "").enqueue(new PaymentCallback(activity, 0));
                }
                this.dialog.dismiss();
                break;
        }
    }
}
