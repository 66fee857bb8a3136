/*
 * Writes a named counter value to the Android info log as name:value.
 */
package ag.counters;

import android.util.Log;

public class Metrics {
    private static final String TAG = "Metrics";

    static public void event(String name, long value) {
        Log.i(TAG, name + ":" + value);
    }
}
