/*
 * Caller listeners are kept aside; the view keeps OtpLongClickListener.
 */
package easypay.appinvoke.widget;

import android.content.Context;
import android.widget.EditText;

import app.checkout.OtpLongClickListener;

/**
 * Stand-in for an OTP field widget: its own long-click listener moves the cursor to the end and
 * hands the press on to the listener a caller set, which is kept in C.
 */
public class OtpEditText extends EditText {
    public OnLongClickListener C;

    public OtpEditText(Context context) {
        super(context);
        super.setOnLongClickListener(new OtpLongClickListener(this, 1));
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.C = listener;
    }
}
