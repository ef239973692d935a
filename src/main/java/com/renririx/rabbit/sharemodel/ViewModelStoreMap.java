/*
 * Maps class-name keys to ViewModelStores for ShareViewModelProvider. removeStore only drops an
 * entry and leaves clearing the store to the caller, while clear clears every store before
 * emptying the map.
 */
package com.renririx.rabbit.sharemodel;

import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

public class ViewModelStoreMap {
    private final HashMap<String, ViewModelStore> stores = new HashMap<>();

    final ViewModelStore getStore(String key) {
        return stores.get(key);
    }

    final void putStore(String key, ViewModelStore store) {
        stores.put(key, store);
    }

    final void removeStore(String key) {
        stores.remove(key);
    }

    final int size() {
        return stores.size();
    }

    public final void clear() {
        // Each store is cleared first so its ViewModels get onCleared; emptying the map alone
        // would skip that.
        for (ViewModelStore store : stores.values()) {
            store.clear();
        }
        stores.clear();
    }
}
