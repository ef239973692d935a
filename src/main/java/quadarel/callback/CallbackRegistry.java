package quadarel.callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks kept on behalf of a screen; removeAll drops every one a finishing screen owns.
 */
public class CallbackRegistry {
    private static volatile CallbackRegistry instance;
    private final Map<Object, List<Object>> callbacks = new HashMap<>();

    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    public synchronized void removeAll(Object owner) {
        callbacks.remove(owner);
    }
}
