/*
 * Holds the visible flag for an error dialog and collects the Rx subscriptions passed to
 * submitTask, so that cancelTask, or the ViewModel being cleared, disposes all of them at once.
 */
package com.renririx.aiart.avatar.dailog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ErrorDialogModel extends ViewModel {

    private MutableLiveData<Boolean> visible = new MutableLiveData<>();
    /**
     * Created on the first submitTask; clear() disposes what it holds but keeps the container
     * usable for later tasks.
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
