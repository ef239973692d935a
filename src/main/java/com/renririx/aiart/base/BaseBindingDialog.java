package com.renririx.aiart.base;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import quadarel.callback.CallbackRegistry;
import org.greenrobot.eventbus.EventBus;
import quadarel.api.EventCallback;
import quadarel.util.MessageHandlers;

/**
 * Centered dialog base with a transparent, full-width window. Subclasses are shown through an
 * activity-scoped LiveData: activity is the host they observe from, and dismissed tells onDismiss
 * that the observer itself closed the dialog.
 */
public abstract class BaseBindingDialog<T extends ViewBinding> extends DialogFragment implements MessageHandlers.MessageCallback, EventCallback, LifecycleObserver {

    private boolean released;

    public T binding;
    public FragmentActivity activity;
    public boolean dismissed;
    protected MessageHandlers.WeakHandler handler = new MessageHandlers.WeakHandler(this);

    private final Object LOCK = new Object();
    @GuardedBy("mLock")
    private final ArrayList<Event> observers = new ArrayList<>();
    @GuardedBy("mLock")
    @Nullable
    private Lifecycle.Event lastEvent;

    /**
     * A null observer throws, and adding the same observer twice is ignored. A late observer is
     * sent the most recent event at once. Its callback runs under the lock.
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

    protected abstract String getDialogTag();

    @Override
    public void onMessage(Message msg) {
        // Override me
    }

    /**
     * Runs at most once per view. onCreateView resets the flag.
     */
    protected void release() {
        if (released)
            return;
        released = true;
        onRelease();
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
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onLifecycleEvent(event);
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is used directly here, so this fragment must be shown as a dialog.
        released = false;
        EventBus.getDefault().register(this);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        binding = createBinding(inflater, container);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size set before the content was attached is reset by the dialog, so it is
        // applied again once the dialog is showing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
        // a subclass's release may still post (an animation ended by it), after which binding is gone
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Subscribe
    public void onEvent(String event) {
    }

    @Override
    public void onPause() {
        super.onPause();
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
