/*
 * Adapter that lets the lifecycle library call BaseBindingBottomDialog.onAny directly, without
 * reflection; it acts only on the any-event pass.
 */
package com.renririx.aiart.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseBindingBottomDialog_LifecycleAdapter implements GeneratedAdapter {
    final BaseBindingBottomDialog dialog;

    BaseBindingBottomDialog_LifecycleAdapter(BaseBindingBottomDialog dialog) {
        this.dialog = dialog;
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
                this.dialog.onAny(owner, event);
                return;
            }
        }
    }
}
