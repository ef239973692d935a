/*
 * Runs one second after the option image loads. It logs Creation_completed with the same type,
 * word and style fields as the earlier events and hands the style and image to the result page. It
 * then hides the skip and welcome texts and moves the pager to page 3.
 */
package com.renririx.aiart.welcome;

import android.view.View;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;

class LoadReadyRunnable implements Runnable {

    final ImageLoadListener imageLoadListener;

    LoadReadyRunnable(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    @Override
    public void run() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("word", imageLoadListener.imageNode.getTitle());
        params.put("style", imageLoadListener.styleNode.getStyleId());
        AnalyticsReporter.getInstance().trackEventWithParams("Creation_completed", params);

        if (imageLoadListener.createCallback.welcomeFragment.skipThreeFragment != null) {

            imageLoadListener.createCallback.welcomeFragment.skipThreeFragment.showResult(imageLoadListener.styleNode, imageLoadListener.imageNode);
        }

        // INVISIBLE keeps the space these texts take in the layout, unlike the GONE that
        // WelcomeFragment sets at start.
        imageLoadListener.createCallback.welcomeFragment.binding.txtSkip.setVisibility(View.INVISIBLE);
        imageLoadListener.createCallback.welcomeFragment.binding.txtWelcome.setVisibility(View.INVISIBLE);
        imageLoadListener.createCallback.welcomeFragment.binding.navPager.setCurrentItem(3);
        // The field is null if the dialog was already dismissed, because DismissListener clears
        // it.
        if (imageLoadListener.createCallback.welcomeFragment.waitingDialog != null) {

            imageLoadListener.createCallback.welcomeFragment.waitingDialog.hideDialog();
        }
    }
}
