/*
 * Base fragment built on a view binding. onCreateView registers with EventBus, inflates the
 * subclass binding, observes the fragment lifecycle, calls initViews and returns the binding root.
 * Lifecycle events are stored and passed on to registered observers, and a late observer is given
 * the last event at once. release runs once per created view, from onDestroyView or earlier when
 * the activity is finishing. It cancels subclass tasks and animators and detaches EventBus,
 * registry callbacks and handler messages.
 */
package com.renririx.aiart.base;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.task.BackgroundTask;
import quadarel.callback.CallbackRegistry;
import org.greenrobot.eventbus.EventBus;
import quadarel.api.EventCallback;
import quadarel.util.MessageHandlers;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment implements MessageHandlers.MessageCallback, EventCallback, LifecycleObserver {

    /**
     * Cleared in onCreateView, so a fragment whose view is rebuilt sets up and tears down again.
     */
    private boolean released;

    /**
     * Valid from onCreateView until onDestroyView, then null.
     */
    public T binding;
    public MessageHandlers.WeakHandler handler = new MessageHandlers.WeakHandler(this);

    @GuardedBy("mLock")
    private final ArrayList<Event> observers = new ArrayList<>();
    @GuardedBy("mLock")
    @Nullable
    private Lifecycle.Event lastEvent;

    protected List<ValueAnimator> animators = new ArrayList<>();
    /**
     * Background tasks the subclass starts; release cancels each one through TaskScheduler and
     * empties the list.
     */
    protected List<BackgroundTask<Boolean>> subscriptions = new ArrayList<>();

    /**
     * Null throws and duplicates are ignored; a new observer immediately gets the last recorded
     * event, if there is one.
     */
    @Override
    public void addObserver(Event observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (LOCK) {
            if (observers.contains(observer)) {
                return;
            }
            observers.add(observer);
            LogUtils.i("OkhttpClient", "onCountChanged-->old:" + (observers.size() - 1) + ", new:" + observers.size() + ", provider:" + this);
            Lifecycle.Event createdEvent = lastEvent;
            if (createdEvent != null) {
                observer.onLifecycleEvent(createdEvent);
            }
        }
    }

    @Override
    public void removeObserver(Event observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (LOCK) {
            int index = observers.indexOf(observer);
            if (index == -1) {
                return;
            }
            observers.remove(index);
            LogUtils.i("OkhttpClient", "onCountChanged-->old:" + (observers.size() + 1) + ", new:" + observers.size() + ", provider:" + this);
        }
    }

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();

    @Override
    public void onMessage(Message msg) {
        // Override me
    }

    protected void release() {
        if (released)
            return;
        released = true;
        onRelease();
        for (BackgroundTask<Boolean> subscription : subscriptions) {
            TaskScheduler.cancel(subscription);
        }
        // Both lists are emptied so the next view lifecycle starts from nothing and cancelled
        // items are not held.
        subscriptions.clear();
        for (ValueAnimator animator : animators) {
            // Listeners are removed before cancel so no cancel or end callback runs against a
            // torn-down view.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
        EventBus.getDefault().unregister(this);
        CallbackRegistry.getInstance().removeAll(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected void onRelease() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
        synchronized (LOCK) {
            lastEvent = event;
            // Reverse order under the lock lets an observer remove itself mid-dispatch without
            // another being skipped.
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onLifecycleEvent(event);
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaches this observer once the fragment's lifecycle ends.
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        released = false;
        EventBus.getDefault().register(this);
        binding = createBinding(inflater, container);
        // This is the fragment's own lifecycle, not the view's. Adding the same observer again for
        // a rebuilt view is ignored by the lifecycle registry.
        getLifecycle().addObserver(this);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
        binding = null;
    }

    @Subscribe
    public void onEvent(String event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Early teardown once the host activity is finishing; requireActivity throws if the
        // fragment is already detached.
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            release();
        }
    }
}
