/*
 * Holds the result flag that DeleteAccountDialog observes: true asks for showing, false for
 * closing, null after a reset. Disposables given to addDisposable go into a lazily created
 * CompositeDisposable, which is cleared when the owning ViewModelStore clears this model.
 */
package com.renririx.aiart.person.dailog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DeleteAccountDialogModel extends ViewModel {
    private MutableLiveData<Boolean> result = new MutableLiveData<>();
    private CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public MutableLiveData<Boolean> getResult() {
        return result;
    }

    /**
     * clear() disposes the current members but keeps the container usable, so addDisposable still
     * works afterwards.
     */
    public void disposeAll() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposeAll();
    }
}
