/*
 * Starts the creation step when an option is picked on the option page. It logs the Create and
 * Creating events with the same type, word and style values and makes sure the fragment has a
 * non-cancelable waiting dialog. It then preloads the option's image through Glide. The result
 * goes to ImageLoadListener, which later either moves the pager to the result page or resets the
 * option page.
 */
package com.renririx.aiart.welcome;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renririx.aiart.R;
import com.renririx.aiart.generate.dialog.WaitingDialog;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.model4.ImageNode;
import quadarel.model4.StyleNode;
import quadarel.transform.TopCropTransformation;
import quadarel.util.DensityUtils;

class CreateCallback implements WelcomeSkipTwoFragment.OnOptionSelectedListener {

    /**
     * This fragment's waitingDialog, handler, pages and binding are read and changed by this class
     * and by the listeners it creates.
     */
    final WelcomeFragment welcomeFragment;

    CreateCallback(WelcomeFragment welcomeFragment) {
        this.welcomeFragment = welcomeFragment;
    }

    @Override
    public void onOptionSelected(StyleNode styleNode, final ImageNode imageNode) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("word", imageNode.getTitle());
        params.put("style", styleNode.getStyleId());
        AnalyticsReporter.getInstance().trackEventWithParams("Create", params);

        // An existing dialog is reused; DismissListener clears the field when the dialog is
        // dismissed, so the next pick builds a fresh one.
        if (welcomeFragment.waitingDialog == null) {

            welcomeFragment.waitingDialog = new WaitingDialog();
            welcomeFragment.waitingDialog.setResultMode(true);
            welcomeFragment.waitingDialog.setCancelable(false);
            welcomeFragment.waitingDialog.setOnDismissListener(new DismissListener(this));
            welcomeFragment.waitingDialog.bindToActivity(welcomeFragment.requireActivity());
        }

        HashMap<String, Object> creatingParams = new HashMap<>();
        creatingParams.put("type", 4);
        creatingParams.put("word", imageNode.getTitle());
        creatingParams.put("style", styleNode.getStyleId());
        AnalyticsReporter.getInstance().trackEventWithParams("Creating", creatingParams);

        RequestBuilder<Drawable> glideOptions = Glide.with(welcomeFragment)
                .load(imageNode.getUrl())
                .transform(new MultiTransformation<>(new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(16.0F))))
                .placeholder(R.drawable.img_place_holder).override(Integer.MIN_VALUE);

        glideOptions.listener(new ImageLoadListener(this, imageNode, styleNode)).preload();
    }
}
