package com.renririx.aiart.person.dailog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import quadarel.ag.b;
import quadarel.ag.c;

/**
 * Activity-scoped holder whose result is true to show the delete-account dialog, false to close
 * it, and null when idle.
 */
public class DeleteAccountDialogModel extends ViewModel {
    private MutableLiveData<Boolean> result = new MutableLiveData<>();
    private b disposables;

    /**
     * The container is created on the first add; onCleared disposes whatever was added.
     */
    protected void addDisposable(c disposable) {
        if (disposables == null) {
            disposables = new b();
        }
        disposables.c(disposable);
    }

    public MutableLiveData<Boolean> getResult() {
        return result;
    }

    public void disposeAll() {
        if (disposables != null && disposables.a()) {
            disposables.f();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposeAll();
    }
}
