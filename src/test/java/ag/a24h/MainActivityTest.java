/*
 * Robolectric tests that run MainActivity and check its startup online checks and its low-memory
 * handler. They read the results from the error view, from GlobalVar actions and from the Android
 * log. The first test cuts the network, advances the main looper until the error appears, then
 * restores the network and expects the view hidden and a restart. The second test calls
 * onLowMemory twice and checks the log lines it produces.
 */
package ag.a24h;

import static ag.system.OnlineCheckerTest.setConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.common.tools.GlobalVar;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keeps only the message texts for a tag, so the asserts compare plain strings.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        return messages;
    }

    @Test
    public void networkLossShowsTheErrorAndItsReturnRestartsPlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MessageFragment's onCreateView returns its TextView directly, so the fragment's view is
        // the error view.
        TextView error = (TextView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
        List<String> actions = new ArrayList<>();
        GlobalVar.GlobalVars().addListener((name, id) -> actions.add(name));

        setConnected(false);
        // The poll after 1500 ms finds the network gone and retries every 500 ms; the fourth offline poll shows the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // By 2500 ms only three offline polls have run, at 1500, 2000 and 2500 ms, so the error
        // stays hidden.
        assertEquals(View.GONE, error.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.error_network_state), error.getText().toString());
        // The error is reported on the shared bus as the action name that the lambda records.
        assertEquals(List.of("network_connection_error"), actions);

        actions.clear();
        setConnected(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(List.of("restartPlay", "network_connection_ok"), actions);
    }

    @Test
    public void onLowMemoryLogsUsedMemoryAndReportsItCounting() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onLowMemory();
        activity.onLowMemory();
        List<String> memory = logs("OnlineChecker");
        // Two calls give four lines; only the first call's start and stop readings are checked
        // here.
        assertEquals(4, memory.size());
        assertTrue(memory.get(0).matches("usedMemory\\(start freeMemory\\):\\d+"));
        assertTrue(memory.get(1).matches("usedMemory\\(stop freeMemory\\):\\d+"));
        assertEquals(List.of("low_memory", "low_memory"), logs("FirebaseAnalytics"));
        // No other test frees memory, so the count starts here.
        assertEquals(List.of("low_memory:0", "low_memory:1"), logs("Metrics"));
    }
}
