/*
 * A ViewModel exposing loading LiveData and tracking RxJava subscriptions so they are disposed
 * when the ViewModel is cleared.
 */
package com.renririx.aiart.chat.dialog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ChatPhotosDialogModel extends ViewModel {
    private CompositeDisposable worker;

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * The CompositeDisposable is created on first use, so stop before any start has nothing to
     * clear.
     */
    protected void start(Disposable worker) {
        if (this.worker == null) this.worker = new CompositeDisposable();
        this.worker.add(worker);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * clear disposes the held work but still accepts new additions through start.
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
