/*
 * Checks the long-press listener the OTP field installs on itself. It moves the cursor to the end
 * of the text and returns whatever the caller's listener returns, or false when no caller listener
 * is set.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import easypay.appinvoke.widget.OtpEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtpLongClickTest {

    private static boolean longPress(OtpEditText field) {
        // getOnLongClickListener returns the field's own listener, because the widget's
        // setOnLongClickListener only stores the caller's one.
        return shadowOf(field).getOnLongClickListener().onLongClick(field);
    }

    @Test
    public void longPressMovesCursorToEndAndAsksCallersListener() {
        OtpEditText field = new OtpEditText(RuntimeEnvironment.getApplication());
        field.setText("123456");
        field.setSelection(0);
        View[] pressed = new View[1];
        field.setOnLongClickListener(view -> {
            pressed[0] = view;
            return true;
        });

        assertTrue(longPress(field));
        // 6 is the length of "123456", so the cursor moved from 0 to the end.
        assertEquals(6, field.getSelectionStart());
        assertSame(field, pressed[0]);
    }

    @Test
    public void longPressWithoutCallersListenerIsNotConsumed() {
        OtpEditText field = new OtpEditText(RuntimeEnvironment.getApplication());
        field.setText("12");
        assertFalse(longPress(field));
    }
}
