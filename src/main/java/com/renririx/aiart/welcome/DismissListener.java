/*
 * Clears the fragment's waitingDialog reference once the dialog is dismissed, so CreateCallback
 * builds a new dialog on the next option pick.
 */
package com.renririx.aiart.welcome;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final CreateCallback createCallback;

    DismissListener(CreateCallback createCallback) {
        this.createCallback = createCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        createCallback.welcomeFragment.waitingDialog = null;
    }
}
