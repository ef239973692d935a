/*
 * Adapter through which the lifecycle library drives an IBaseViewModel observer without
 * reflection. The library calls callMethods once per event with anyEvent false and once with it
 * true, so a single event reaches both the matching per-event method and onAny. An optional
 * MethodCallsLogger, keyed by method name and a call-type number, stops a method from being
 * invoked twice for the same event.
 */
package com.renririx.aiart.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IBaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    final IBaseViewModel viewModel;

    IBaseViewModel_LifecycleAdapter(IBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(
            LifecycleOwner owner,
            Lifecycle.Event event,
            boolean anyEvent,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass handles only onAny; the per-event methods belong to the other pass.
        if (anyEvent) {
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                this.viewModel.onAny(owner, event);
                return;
            }
        } else {
            // Each event matches at most one branch. For example, ON_STOP skips the create,
            // destroy and start checks, calls onStop, and the return ends the pass.
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || logger.approveCall("onCreate", 1)) {
                    this.viewModel.onCreate();
                    return;
                }
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    this.viewModel.onDestroy();
                    return;
                }
            }
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.viewModel.onStart();
                    return;
                }
            }
            if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onStop", 1)) {
                    this.viewModel.onStop();
                    return;
                }
            }
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.viewModel.onResume();
                    return;
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.viewModel.onPause();
                    return;
                }
            }
        }
    }
}
