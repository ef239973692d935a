/*
 * A ViewModel that gives observers loading and count LiveData and collects RxJava subscriptions,
 * which it disposes when the ViewModel is cleared.
 */
package com.renririx.aiart.chat.dialog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ChatCallDialogModel extends ViewModel {
    private CompositeDisposable worker;

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    /**
     * Creates the CompositeDisposable on first use, so calling stop before any start does nothing.
     */
    protected void start(Disposable worker) {
        if (this.worker == null) this.worker = new CompositeDisposable();
        this.worker.add(worker);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * clear, unlike dispose, leaves the container open, so start can still add new work
     * afterwards.
     */
    public void stop() {
        if (worker != null) {
            if (!worker.isDisposed()) {
                worker.clear();
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        stop();
    }
}
