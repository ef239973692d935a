/*
 * Base view model that gathers Rx subscriptions in a lazily created composite and disposes them
 * when the model is cleared. It also holds a live loading flag for observers.
 */
package com.renririx.aiart.more.dialog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class AdvancedDialogModel extends ViewModel {


    private CompositeDisposable disposables;

    /**
     * 加载状态
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();


    /**
     * Subclasses register subscriptions here; once disposeTasks has run, RxJava's
     * CompositeDisposable disposes any newly added task at once.
     */
    protected void addTask(Disposable task) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(task);
    }


    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }


    public void disposeTasks() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposeTasks();
    }

}
