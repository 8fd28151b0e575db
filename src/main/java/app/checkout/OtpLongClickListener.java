/*
 * Handles long clicks in one of two ways. Type 0 consumes them with no action. Other types move
 * the cursor to the end of the held OtpEditText and then defer to the listener stored in its C
 * field.
 */
package app.checkout;

import android.view.KeyEvent;
import android.view.View;

import easypay.appinvoke.widget.OtpEditText;

public final class OtpLongClickListener implements View.OnLongClickListener {
    public final KeyEvent.Callback view;
    public final int type;

    public OtpLongClickListener(KeyEvent.Callback view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean onLongClick;
        switch (this.type) {
            case 0:
                return true;
            default:
                OtpEditText view2 = (OtpEditText) this.view;
                view2.setSelection(view2.getText().length());
                View.OnLongClickListener onLongClickListener = view2.C;
                // With no listener set, returning false leaves the long click unhandled.
                if (onLongClickListener == null) {
                    return false;
                }
                onLongClick = onLongClickListener.onLongClick(view);
                return onLongClick;
        }
    }
}
