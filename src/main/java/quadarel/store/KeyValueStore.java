package quadarel.store;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV-backed key-value stores: the default one (shared with AppPrefs) and the named ones that
 * hold the user's data, records and history. All of them are wiped when the account is deleted.
 */
public class KeyValueStore {
    public static final String USER_DATA = "user_data";
    public static final String RECORD = "record";
    public static final String HISTORY = "history";

    private static final Map<String, KeyValueStore> INSTANCES = new HashMap<>();

    private final String id;

    private KeyValueStore(String id) {
        this.id = id;
    }

    public static KeyValueStore getInstance() {
        return getInstance("");
    }

    public static synchronized KeyValueStore getInstance(String id) {
        KeyValueStore store = INSTANCES.get(id);
        if (store == null) {
            store = new KeyValueStore(id);
            INSTANCES.put(id, store);
        }
        return store;
    }

    private MMKV mmkv() {
        return id.isEmpty() ? MMKV.defaultMMKV() : MMKV.mmkvWithID(id);
    }

    public void remove(String key) {
        mmkv().removeValueForKey(key);
    }

    public void clear() {
        mmkv().clearAll();
    }
}
