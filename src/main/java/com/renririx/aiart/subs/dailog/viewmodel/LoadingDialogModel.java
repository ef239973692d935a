/*
 * Holds a loading flag for the dialog to observe and a set of RxJava subscriptions that is
 * disposed when cancelTask runs or the ViewModel is cleared.
 */
package com.renririx.aiart.subs.dailog.viewmodel;

import androidx.lifecycle.ViewModel;

import com.renririx.aiart.application.UnPeekLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class LoadingDialogModel extends ViewModel {
    private UnPeekLiveData<Boolean> loadingState;
    private CompositeDisposable task;

    public LoadingDialogModel() {
        loadingState = new UnPeekLiveData<>();
    }

    /**
     * Subclasses register each running subscription here; the container is created on the first
     * call and reused after that.
     */
    protected void start(Disposable task2) {

        if (task == null) {
            task = new CompositeDisposable();
        }

        task.add(task2);
    }

    public UnPeekLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void cancelTask() {

        // 取消所有已注册的任务
        if (task != null && !task.isDisposed()) {

            // clear disposes the held tasks but leaves the container open, so start can still add
            // tasks after a cancel.
            task.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        cancelTask();
    }
}
