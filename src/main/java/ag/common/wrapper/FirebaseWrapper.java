/*
 * Logs a named analytics event with no parameters, using the Context held by WinTools.
 */
package ag.common.wrapper;

import ag.common.tools.WinTools;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseWrapper {
    static public void logEvent(String name) {
        FirebaseAnalytics.getInstance(WinTools.getContext()).logEvent(name, null);
    }
}
