/*
 * Acts as a process-wide event bus. One shared instance holds the listeners and forwards each
 * action, error or hideError call to every registered listener in order. The copy-on-write list
 * lets a listener add or remove itself during a broadcast without breaking the loop.
 */
package ag.common.tools;

import ag.a24h.api.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalVar {
    private static final GlobalVar globalVar = new GlobalVar();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void action(String name, long id);
        /**
         * These defaults let a lambda implement only action, as the tests do.
         */
        default void error(Message message, long id) {}
        default void hideError(long id) {}
    }

    static public GlobalVar GlobalVars() {
        return globalVar;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void action(String name, long id) {
        for (Listener listener : listeners) listener.action(name, id);
    }

    public void error(Message message, long id) {
        for (Listener listener : listeners) listener.error(message, id);
    }

    public void hideError(long id) {
        for (Listener listener : listeners) listener.hideError(id);
    }
}
