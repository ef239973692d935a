/*
 * Holds an upload dialog's visible flag and integer progress in UnPeekLiveData rather than plain
 * MutableLiveData, and collects Rx subscriptions from submitTask so that cancelTask, or the
 * ViewModel being cleared, disposes them all together.
 */
package com.renririx.aiart.avatar.dailog.viewmodel;

import androidx.lifecycle.ViewModel;

import com.renririx.aiart.application.UnPeekLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class UploadDialogModel extends ViewModel {

    private UnPeekLiveData<Boolean> visible = new UnPeekLiveData<>();

    private UnPeekLiveData<Integer> progress = new UnPeekLiveData<>();

    public UnPeekLiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * Made on the first submitTask; clear() disposes its current tasks and keeps it open for new
     * ones, so a cancelled upload can be followed by another.
     */
    private CompositeDisposable task;

    protected void submitTask(Disposable task2) {
        if(task == null) {
            task = new CompositeDisposable();
        }
        task.add(task2);
    }

    public UnPeekLiveData<Boolean> getVisible() {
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
