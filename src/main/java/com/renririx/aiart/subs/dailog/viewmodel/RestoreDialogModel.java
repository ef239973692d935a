/*
 * Keeps a MutableLiveData loading flag for a dialog and collects RxJava subscriptions so that none
 * of them outlive the ViewModel.
 */
package com.renririx.aiart.subs.dailog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class RestoreDialogModel extends ViewModel {
    private MutableLiveData<Boolean> loadingState;
    private CompositeDisposable task;

    public RestoreDialogModel() {
        loadingState = new MutableLiveData<>();
    }

    /**
     * Creates the composite on the first call; each later call only adds the new subscription to
     * it.
     */
    protected void start(Disposable task2) {

        if (task == null) {
            task = new CompositeDisposable();
        }

        task.add(task2);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void cancelTask() {

        // 取消所有已注册的任务
        if (task != null && !task.isDisposed()) {

            // clear, unlike dispose, leaves the composite usable, so tasks started after a cancel
            // are still tracked and disposed later.
            task.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        cancelTask();
    }
}
