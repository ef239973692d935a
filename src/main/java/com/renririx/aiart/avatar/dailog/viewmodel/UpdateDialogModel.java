/*
 * Holds an update dialog's visible flag and an integer progress value as LiveData, and gathers Rx
 * subscriptions from submitTask so that cancelTask, or the ViewModel being cleared, disposes them
 * together.
 */
package com.renririx.aiart.avatar.dailog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class UpdateDialogModel extends ViewModel {

    private MutableLiveData<Boolean> visible = new MutableLiveData<>();

    private MutableLiveData<Integer> progress = new MutableLiveData<>();

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * Built on the first submitTask; clear() disposes the current tasks but leaves the container
     * usable, so tasks can be submitted again after a cancel.
     */
    private CompositeDisposable task;

    protected void submitTask(Disposable task2) {
        if(task == null) {
            task = new CompositeDisposable();
        }
        task.add(task2);
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public void cancelTask() {
        if (task != null && !task.isDisposed()) {
            task.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelTask();
    }

}
