package com.renririx.aiart.generate.dialog.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped show state of the dialog: true shows it, false hides it, null means no request.
 */
public class NSFWDialogModel extends ViewModel {

    private final MutableLiveData<Boolean> showState = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowState() {
        return showState;
    }
}
