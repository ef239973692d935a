/*
 * Base activity for screens built on a view binding. onCreate registers it with EventBus, asks the
 * subclass for the binding, shows its root, starts observing its own lifecycle and then lets the
 * subclass set up views. Each lifecycle event is stored and passed on to registered observers, and
 * an observer added late gets the latest event at once. Teardown runs through release, which a
 * flag limits to once per creation. It fires from onPause or onStop when the activity is
 * finishing, or else from onDestroy.
 */
package com.renririx.aiart.base;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renririx.aiart.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.callback.CallbackRegistry;
import org.greenrobot.eventbus.EventBus;
import quadarel.api.EventCallback;
import quadarel.util.MessageHandlers;

public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity implements MessageHandlers.MessageCallback, EventCallback,
        LifecycleObserver {
    /**
     * Set by release and cleared in onCreate, so repeated calls from onPause, onStop and onDestroy
     * tear down only once.
     */
    private boolean released;

    /**
     * Holds the subclass's binding from onCreate until onDestroy, then null, so views must not be
     * touched outside that window.
     */
    public T binding;
    protected MessageHandlers.WeakHandler handler = new MessageHandlers.WeakHandler(this);

    @GuardedBy("mLock")
    private final ArrayList<Event> observers = new ArrayList<>();
    @GuardedBy("mLock")
    @Nullable
    private Lifecycle.Event lastEvent;

    protected List<ValueAnimator> animators = new ArrayList<>();

    /**
     * Null throws and a duplicate is ignored. Otherwise the observer is appended and, if any event
     * has arrived, is handed the last one at once, so an observer added after ON_RESUME starts out
     * knowing the screen is resumed.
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

    /**
     * Removes the first equal entry under the same lock; an observer not in the list is a no-op,
     * and null throws.
     */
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

    protected abstract T createBinding();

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
        for (ValueAnimator animator : animators) {
            // Listeners are removed before cancel, since cancel would otherwise fire their cancel
            // and end callbacks during teardown.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        EventBus.getDefault().unregister(this);
        CallbackRegistry.getInstance().removeAll(this);
        if (handler != null) {
            // Drops whatever is still queued on the handler, so no message is delivered after
            // teardown.
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected void onRelease() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
        synchronized (LOCK) {
            lastEvent = event;
            // Iterates from the end while holding the lock, so an observer that removes itself
            // during its callback does not make the loop skip another.
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onLifecycleEvent(event);
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        released = false;
        EventBus.getDefault().register(this);
        // The binding must exist before setContentView uses its root, and initViews runs last so
        // subclasses find the binding and the lifecycle hook already in place.
        binding = createBinding();
        setContentView(binding.getRoot());
        getLifecycle().addObserver(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
        binding = null;
    }

    @Subscribe
    public void onEvent(String event) {
        // Any EventBus post of the string finishActivity closes each registered instance;
        // TextUtils.equals also accepts a null event.
        if (TextUtils.equals(event, "finishActivity")) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starts teardown as soon as a finishing activity pauses, without waiting for onDestroy;
        // the released flag turns the later calls into no-ops.
        if (isFinishing() || isDestroyed()) {
            release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing() || isDestroyed()) {
            release();
        }
    }

    public void finishWithSuccess() {
        ToastUtils.showShort(R.string.success);
        finish();
    }
}
