package app.checkout;

import android.app.AlertDialog;
import android.view.View;

import com.easebuzz.payment.kit.PWECheckoutActivity;

/**
 * Forwards the three stored strings to finishWithResult in constructor order, then closes the dialog.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final String firstValue;
    public final AlertDialog dialog;
    public final String secondValue;
    public final String thirdValue;
    public final PWECheckoutActivity activity;

    public ConfirmClickListener(PWECheckoutActivity activity, String firstValue, String secondValue, String thirdValue, AlertDialog dialog) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // finishWithResult runs before dismiss, so the dialog stays showing if it throws.
        this.activity.finishWithResult(
                this.firstValue,
                this.secondValue,
                this.thirdValue
        );
        this.dialog.dismiss();
    }
}
