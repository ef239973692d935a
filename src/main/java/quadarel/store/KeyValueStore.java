package quadarel.store;

import com.tencent.mmkv.MMKV;

/**
 * The default MMKV key-value store (shared with AppPrefs).
 */
public class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }
}
