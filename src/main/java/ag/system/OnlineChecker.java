/*
 * Polls connectivity in a loop that reschedules itself on a Handler, and drives playback and the
 * network error message from the result. checksOnline keeps a shared failure counter: it restarts
 * play after failed checks and shows an error after more than three failures in a row.
 */
package ag.system;

import ag.a24h.R;
import ag.a24h.api.Message;
import ag.a24h.common.MessageFragment;
import ag.common.tools.GlobalVar;
import ag.common.tools.WinTools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class OnlineChecker {
    private static final String TAG = "OnlineChecker";
    private static ConnectivityManager cm = null;
    /**
     * Starts at 2, so the first successful check also triggers restartPlay.
     */
    private static int nCheckCounter = 2;

    static public boolean isOnline(){
        if( cm==null ) cm = (ConnectivityManager) WinTools.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null) {
            try {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
            } catch (SecurityException | IllegalArgumentException | OutOfMemoryError e) {
                // state unknown: treat as online
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Also reached when no ConnectivityManager is available or the query throws, so an unknown
        // state counts as online.
        return true;
    }

    static public void checksOnline(int checkCounter){
        nCheckCounter = checkCounter;
        checksOnline();
    }

    static public void checksOnline(){
        try {

            if( isOnline() ){
                if( nCheckCounter>0 ) GlobalVar.GlobalVars().action("restartPlay", 0L);
                nCheckCounter = 0;

                if( MessageFragment.isErrorNetwork() ){
                    GlobalVar.GlobalVars().hideError(1L);
                    GlobalVar.GlobalVars().action("network_connection_ok", 0L);
                }
                // Rechecks every 1.5 s while online, every 0.5 s while failing, and every 0.1 s
                // once the error is shown. new Handler() uses the calling thread's Looper.
                new Handler().postDelayed(OnlineChecker::checksOnline, 1500);
            }else{
                nCheckCounter++;
                // For example, starting from 0, the fourth failure in a row makes the counter 4
                // and shows the error.
                if( nCheckCounter > 3 ){
                    GlobalVar.GlobalVars().error(new Message(WinTools.getContext().getResources().getString(R.string.error_network_state)), 1L);
                    GlobalVar.GlobalVars().action("network_connection_error", 0L);
                    new Handler().postDelayed(OnlineChecker::checksOnline, 100);
                }else {
                    new Handler().postDelayed(OnlineChecker::checksOnline, 500);
                }
            }
        } catch (NoSuchMethodError | NullPointerException | ExceptionInInitializerError | IllegalAccessError | OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

}
