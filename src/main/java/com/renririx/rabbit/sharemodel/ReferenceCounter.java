/*
 * Counts references per string key. ShareViewModelProvider increments a count when an owner first
 * registers for a class and decrements it when that owner is destroyed; a count of zero lets it
 * tear down the class's store.
 */
package com.renririx.rabbit.sharemodel;

import java.util.HashMap;

public class ReferenceCounter {
    private final HashMap<String, Integer> counts = new HashMap<>();

    /**
     * A missing key counts as 0, so the first call for a key stores and returns 1, and the second
     * returns 2.
     */
    final synchronized int increment(String key) {
        Integer refCount = counts.get(key);
        if (refCount == null) {
            refCount = 0;
        }
        refCount++;
        counts.put(key, refCount);
        return refCount;
    }

    /**
     * Returns 0 for an unknown key without storing anything; a count that reaches 0 is removed, so
     * the map only holds positive counts (2 becomes 1 and stays, 1 becomes 0 and is removed).
     */
    final synchronized int decrement(String key) {
        Integer refCount = counts.get(key);
        if (refCount == null) {
            return 0;
        }
        refCount--;
        if (refCount == 0) {
            counts.remove(key);
        } else {
            counts.put(key, refCount);
        }
        return refCount;
    }

    public final void clear() {
        counts.clear();
    }
}
