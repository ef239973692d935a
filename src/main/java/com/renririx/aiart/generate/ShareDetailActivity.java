/*
 * Shows one shared image enlarged: the launching intent supplies up to two media strings and a
 * click-type number, the number sets the aspect ratio of the expanded image view, and the media
 * are loaded into the expanded and small image views. A tap on the expanded layout or image closes
 * the screen the same way the back button does. When a new intent arrives it replaces the stored
 * one, so later getIntent calls read the newest extras; onNewIntent does not itself call
 * initViews.
 */
package com.renririx.aiart.generate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.ShareDetailActivityBinding;

import quadarel.util.ImageLoaders;

public class ShareDetailActivity extends BaseBindingActivity<ShareDetailActivityBinding> {


    private final String TAG = ShareDetailActivity.class.getSimpleName();

    @Override
    protected ShareDetailActivityBinding createBinding() {
        return ShareDetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A colour int of 0 is fully transparent, so content can show through the status bar area.
        getWindow().setStatusBarColor(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void initViews() {
        // Leaving the system bar backgrounds out of the enter transition keeps them still while
        // the content animates in.
        getWindow().getEnterTransition().excludeTarget(android.R.id.statusBarBackground, true);
        getWindow().getEnterTransition().excludeTarget(android.R.id.navigationBarBackground, true);

        String defaultMedia = getIntent().getStringExtra("INTENT_DEFAULT_MEDIA_1");
        String defaultMedia2 = getIntent().getStringExtra("INTENT_DEFAULT_MEDIA_2");
        // A missing extra reads as 0, which falls to the final else branch and gives a square
        // image.
        int flag = getIntent().getIntExtra("INTENT_CLICK_TYPE", 0);
        // The click type selects the aspect ratio of the expanded image
        if (flag == 1) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgTopFgExpanded.getLayoutParams();
            // With the "H," prefix, ConstraintLayout derives height from width; for 3:2, a width
            // of 900 px gives a height of 600 px.
            lp.dimensionRatio = "H,3:2";
            binding.imgTopFgExpanded.setLayoutParams(lp);
        } else if (flag == 2 || flag == 3) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgTopFgExpanded.getLayoutParams();
            lp.dimensionRatio = "H,2:3";
            binding.imgTopFgExpanded.setLayoutParams(lp);
        } else if (flag == 4) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgTopFgExpanded.getLayoutParams();
            lp.dimensionRatio = "H,9:16";
            binding.imgTopFgExpanded.setLayoutParams(lp);
        } else if (flag == 5) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgTopFgExpanded.getLayoutParams();
            lp.dimensionRatio = "H,16:9";
            binding.imgTopFgExpanded.setLayoutParams(lp);
        } else if (flag == 100) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgTopFgExpanded.getLayoutParams();
            lp.dimensionRatio = "H,1:1";
            binding.imgTopFgExpanded.setLayoutParams(lp);
            // Type 100 is square like the default, but it also hides the foreground view;
            // INVISIBLE keeps that view's space in the layout.
            binding.imgTopFgForeground.setVisibility(View.INVISIBLE);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.imgTopFgExpanded.getLayoutParams();
            lp.dimensionRatio = "H,1:1";
            binding.imgTopFgExpanded.setLayoutParams(lp);
        }

        // isEmpty is true for both null and "", so without a second media string the expanded view
        // falls back to the first.
        if(TextUtils.isEmpty(defaultMedia2)){
            ImageLoaders.loadCrossFadeOriginal(getApplicationContext(), defaultMedia, binding.imgTopFgExpanded);
        }else {
            ImageLoaders.loadCrossFadeOriginal(getApplicationContext(), defaultMedia2, binding.imgTopFgExpanded);
        }
        // The small image always takes the first media string, whichever one the expanded view
        // used.
        ImageLoaders.loadOriginal(getApplicationContext(), defaultMedia, binding.imgTopFg);
        binding.layoutExpanded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.imgTopFgExpanded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
