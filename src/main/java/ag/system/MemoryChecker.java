/*
 * Logs the heap currently in use and, in freeMemory, runs finalization and garbage collection
 * between two such log lines, then records a low_memory event.
 */
package ag.system;

import ag.common.wrapper.FirebaseWrapper;
import ag.counters.Metrics;

import android.util.Log;

public class MemoryChecker {
    private static final String TAG = "OnlineChecker";
    /**
     * Counts calls to freeMemory; the value sent is the count before the increment, so the first
     * call reports 0.
     */
    private static int low_memory = 0 ;

    static public void memory(String text) {
        try {
            final Runtime runtime = Runtime.getRuntime();
            final long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) ;
            Log.i(TAG, "usedMemory("+text+"):" + usedMemory);

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    static public void freeMemory(){
        try {
            memory("start freeMemory");
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
            memory("stop freeMemory");
            FirebaseWrapper.logEvent("low_memory");

        } catch (Exception | NoSuchMethodError | NoSuchFieldError | OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the metric is still sent when the cleanup throws one of the
        // caught errors.
        Metrics.event("low_memory", low_memory++);
    }

}
