/*
 * Activity-scoped holder for the Boolean that shows or hides the daily reward dialog, plus a
 * lazily created set of Rx subscriptions that is cleared when the model is cleared.
 */
package com.renririx.aiart.main.dialog.viewmodel;

import androidx.lifecycle.ViewModel;

import com.renririx.aiart.application.UnPeekLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class DailyBoundsDialogModel extends ViewModel {

    /**
     * Created on the first subscribe call; stays null if nothing is ever subscribed.
     */
    private CompositeDisposable subscriptionHolder;

    private UnPeekLiveData<Boolean> boundsLiveData = new UnPeekLiveData<>();

    /**
     * 添加订阅关系, 方便在ViewModel销毁时取消订阅
     */
    protected void subscribe(Disposable task) {
        if (this.subscriptionHolder == null) {
            this.subscriptionHolder = new CompositeDisposable();
        }
        this.subscriptionHolder.add(task);
    }

    public UnPeekLiveData<Boolean> getBoundsLiveData() {
        return boundsLiveData;
    }

    public void disposeSubscriptions() {
        // clear() disposes every added task but keeps the container usable, so subscribe can still
        // add to it afterwards.
        if (subscriptionHolder != null && subscriptionHolder.size() > 0) {
            this.subscriptionHolder.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposeSubscriptions();
    }
}
