/*
 * Base bottom-sheet dialog fragment built on a view binding. onCreate applies the sheet style.
 * onCreateView registers with EventBus, turns the dialog window into a transparent, full-size,
 * bottom-aligned frame and inflates the subclass binding. onStart sizes the sheet and, once the
 * view is measured, sets its peek height. release detaches EventBus, registry callbacks and
 * handler messages once per created view, from onDestroyView or earlier when the host activity is
 * finishing.
 */
package com.renririx.aiart.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renririx.aiart.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import quadarel.callback.CallbackRegistry;
import org.greenrobot.eventbus.EventBus;
import quadarel.api.EventCallback;
import quadarel.util.DensityUtils;
import quadarel.util.MessageHandlers;

public abstract class BaseBindingBottomDialog<T extends ViewBinding> extends BottomSheetDialogFragment implements MessageHandlers.MessageCallback, EventCallback, LifecycleObserver {

    /**
     * Reset in onCreateView, so each recreated view gets exactly one teardown.
     */
    private boolean released;

    public T binding;
    public FragmentActivity activity;
    public MessageHandlers.WeakHandler handler = new MessageHandlers.WeakHandler(this);

    @GuardedBy("mLock")
    private final ArrayList<Event> observers = new ArrayList<>();
    @GuardedBy("mLock")
    @Nullable
    private Lifecycle.Event lastEvent;

    public boolean shown;

    /**
     * Null throws and duplicates are ignored; a new observer is handed the last recorded event at
     * once when one exists.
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

    protected abstract String getTitle();

    @Override
    public void onMessage(Message msg) {
        // Override me
    }

    protected void release() {
        if (released)
            return;
        released = true;
        onRelease();
        // Unregistering here pairs with the register in onCreateView, which EventBus would reject
        // if this instance were still registered.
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
            // Walks backwards under the lock so an observer removing itself does not cause another
            // to be skipped.
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onLifecycleEvent(event);
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    public void applyStyle() {
        // Called from onCreate, before the dialog is built, so the theme applies to it.
        int dialogTheme = R.style.BottomSheetDialogStyle;
        setStyle(STYLE_NO_TITLE, dialogTheme);
    }

    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Screen height in pixels, with 1920 used when the display reports zero. For example,
            // 2400 px minus 56 dp at density 3 (168 px) gives a 2232 px sheet.
            int tempWidth = getScreenHeight(getContext());
            if (tempWidth == 0) {
                tempWidth = 1920;
            }
            // 底部sheet在页面上方留出56dp的空余
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = tempWidth - DensityUtils.dpToPx(56.0F);
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        released = false;
        EventBus.getDefault().register(this);
        // getDialog() is dereferenced without a check, so this fragment must be shown as a dialog.
        Window window = getDialog().getWindow();
        // Clearing the background and the decor padding lets the sheet's own layout reach the
        // window edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with full width and height lets the sheet container span the screen and
        // sit at its bottom.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        binding = createBinding(inflater, container);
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
        // Tears down early when the host activity is finishing; requireActivity throws if the
        // fragment is detached.
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so the sheet container exists to resize.
        adjustSheetHeight();
        final View view = getView();
        // Posting defers the work until after layout, when the content has a measured height. The
        // peek height is set to that full height so the sheet opens showing all of it.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                // The view's parent is the sheet container, whose CoordinatorLayout params carry
                // the BottomSheetBehavior.
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            release();
        }
    }
}
