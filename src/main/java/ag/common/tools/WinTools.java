/*
 * Holds one static Context for code that has no Context of its own; it is null until setContext is
 * called.
 */
package ag.common.tools;

import android.content.Context;

public class WinTools {
    private static Context context = null;

    static public Context getContext() {
        return context;
    }

    static public void setContext(Context value) {
        context = value;
    }
}
