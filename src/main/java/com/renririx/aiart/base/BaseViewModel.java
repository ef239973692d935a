/*
 * ViewModel base that gathers RxJava subscriptions in a lazily created CompositeDisposable and
 * disposes them when the ViewModel is cleared.
 */
package com.renririx.aiart.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    private CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes the held items but leaves the container usable for later additions.
     */
    public void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposables();
    }
}
