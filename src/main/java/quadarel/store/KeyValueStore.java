package quadarel.store;

import com.tencent.mmkv.MMKV;

import quadarel.bus.EventBus;

/**
 * The default MMKV key-value store (shared with AppPrefs). Removing a key also signals it on the
 * bus, so the screens observing that key refresh.
 */
public class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
        EventBus.getInstance().post(key);
    }
}
