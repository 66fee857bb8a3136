/*
 * Starts the app. It stores the application context for static helpers, adds MessageFragment as
 * the whole content view, and starts online checking. On low memory it asks MemoryChecker to free
 * memory.
 */
package ag.a24h;

import ag.a24h.common.MessageFragment;
import ag.common.tools.WinTools;
import ag.system.MemoryChecker;
import ag.system.OnlineChecker;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WinTools.setContext(getApplicationContext());
        // The fragment's view replaces the layout, so the error TextView is the only thing on
        // screen.
        getFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commit();
        OnlineChecker.checksOnline();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MemoryChecker.freeMemory();
    }
}
