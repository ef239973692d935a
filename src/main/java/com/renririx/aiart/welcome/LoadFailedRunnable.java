/*
 * Runs one second after a failed option image load: it clears the clicked state on the option page
 * and hides the waiting dialog, leaving the pager on its current page.
 */
package com.renririx.aiart.welcome;

class LoadFailedRunnable implements Runnable {

    final ImageLoadListener imageLoadListener;

    LoadFailedRunnable(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    @Override
    public void run() {
        WelcomeSkipTwoFragment skipTwoFragment = imageLoadListener.createCallback.welcomeFragment.skipTwoFragment;
        if (skipTwoFragment != null) {

            skipTwoFragment.setItemClicked(false);
        }
        if (imageLoadListener.createCallback.welcomeFragment.waitingDialog != null) {

            imageLoadListener.createCallback.welcomeFragment.waitingDialog.hideDialog();
        }
    }
}
