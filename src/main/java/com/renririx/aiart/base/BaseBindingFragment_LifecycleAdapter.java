/*
 * Adapter that lets the lifecycle library call BaseBindingFragment.onAny directly, without
 * reflection; it acts only on the any-event pass.
 */
package com.renririx.aiart.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseBindingFragment_LifecycleAdapter implements GeneratedAdapter {
    final BaseBindingFragment fragment;

    BaseBindingFragment_LifecycleAdapter(BaseBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callMethods(
            LifecycleOwner owner,
            Lifecycle.Event event,
            boolean anyEvent,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (anyEvent) {
            // With no logger the call is unconditional; with one, approveCall refuses a method
            // already invoked for this event.
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                this.fragment.onAny(owner, event);
                return;
            }
        }
    }
}
