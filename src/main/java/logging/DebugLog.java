/*
 * Writes through Log.d under the fixed tag DebugLog, which is the tag the tests filter log output
 * by.
 */
package logging;

import android.util.Log;

/**
 * Debug messages of the checkout, written to the Android log.
 */
public abstract class DebugLog {
    public static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
