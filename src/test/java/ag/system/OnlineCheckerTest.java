/*
 * Robolectric tests for OnlineChecker, together with setConnected, a helper that MainActivityTest
 * also uses to switch the shadow active network on or off. One test checks that isOnline follows
 * the connection state and reports offline when there is no active network. The other test starts
 * checksOnline with a counter of 3 and expects the error action at the first offline check.
 */
package ag.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.common.tools.GlobalVar;
import ag.common.tools.WinTools;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineCheckerTest {

    public static ConnectivityManager setConnected(boolean connected) {
        // The shared context is set first, so the helper works even when no activity has run.
        WinTools.setContext(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) WinTools.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(connected);
        return cm;
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        ConnectivityManager cm = setConnected(true);
        assertTrue(OnlineChecker.isOnline());
        setConnected(false);
        assertFalse(OnlineChecker.isOnline());
        // Removing the network info entirely covers the case with no active network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(OnlineChecker.isOnline());
    }

    @Test
    public void aGivenCounterPastThreeShowsTheErrorOnTheFirstOfflineCheck() {
        List<String> actions = new ArrayList<>();
        GlobalVar.Listener listener = (name, id) -> actions.add(name);
        GlobalVar.GlobalVars().addListener(listener);
        setConnected(false);
        OnlineChecker.checksOnline(3);
        // The listener is removed before asserting, so later tests on the shared bus do not add to
        // this list.
        GlobalVar.GlobalVars().removeListener(listener);
        assertEquals(List.of("network_connection_error"), actions);
    }
}
