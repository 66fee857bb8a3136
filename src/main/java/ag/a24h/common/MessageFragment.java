/*
 * Shows the text of an error broadcast through GlobalVar in a single TextView. The view stays
 * hidden until an error arrives, and hides again when hideError names the same id. It listens only
 * while its view exists. A static flag records whether the error on screen has id 1, and
 * isErrorNetwork reads that flag.
 */
package ag.a24h.common;

import ag.a24h.api.Message;
import ag.common.tools.GlobalVar;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MessageFragment extends Fragment implements GlobalVar.Listener {
    private static boolean errorNetwork = false;
    private TextView text;
    private Long errorId = null;

    static public boolean isErrorNetwork() {
        return errorNetwork;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(getActivity());
        text.setVisibility(View.GONE);
        GlobalVar.GlobalVars().addListener(this);
        return text;
    }

    @Override
    public void onDestroyView() {
        GlobalVar.GlobalVars().removeListener(this);
        // Resetting here clears the static network flag, so the flag does not outlive the view.
        show(null);
        super.onDestroyView();
    }

    @Override
    public void action(String name, long id) {
    }

    @Override
    public void error(Message message, long id) {
        text.setText(message.getText());
        show(id);
    }

    @Override
    public void hideError(long id) {
        if (errorId != null && errorId == id) show(null);
    }

    private void show(Long id) {
        errorId = id;
        // For example, show(1L) sets the flag true, while show(2L) or show(null) sets it false.
        errorNetwork = id != null && id == 1L;
        text.setVisibility(id == null ? View.GONE : View.VISIBLE);
    }
}
