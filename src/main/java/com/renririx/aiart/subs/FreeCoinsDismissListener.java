/*
 * When the loading dialog closes, this clears the activity's shared loadingDialog field, so the
 * next null check in the activity or its callbacks creates a fresh dialog.
 */
package com.renririx.aiart.subs;

import android.content.DialogInterface;

class FreeCoinsDismissListener implements DialogInterface.OnDismissListener {
    final FreeCoinsClickListener listener;

    FreeCoinsDismissListener(FreeCoinsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        listener.activity.loadingDialog = null;
    }
}
