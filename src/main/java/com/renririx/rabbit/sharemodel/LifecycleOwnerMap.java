/*
 * Maps string keys to lifecycle owners for ShareViewModelProvider, which builds each key as
 * owner.toString() plus "#" plus a class name. The accessors are package-private except clear, and
 * the map does no locking of its own.
 */
package com.renririx.rabbit.sharemodel;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public class LifecycleOwnerMap {
    /**
     * Holds strong references, so a registered owner stays reachable until removeOwner or clear
     * drops its entry.
     */
    private final HashMap<String, LifecycleOwner> owners = new HashMap<>();

    final LifecycleOwner getOwner(String key) {
        return owners.get(key);
    }

    final void putOwner(String key, LifecycleOwner owner) {
        owners.put(key, owner);
    }

    final void removeOwner(String key) {
        owners.remove(key);
    }

    final int size() {
        return owners.size();
    }

    public final void clear() {
        owners.clear();
    }
}
