/*
 * Shows GalleryVideoFragment in the R.id.container view of the video layout, added directly
 * through FragmentUtils rather than through a pager. The window is marked secure and given a
 * transparent status bar.
 */
package com.renririx.aiart.person;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.VideoGenerateActivityBinding;

import java.util.ArrayList;

import com.blankj.utilcode.util.FragmentUtils;

public class PersonalVideoActivity extends BaseBindingActivity<VideoGenerateActivityBinding> {

    private final String tag = PersonalVideoActivity.class.getSimpleName();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initViews() {

        // Each call adds another GalleryVideoFragment instance into the container.
        FragmentUtils.add(getSupportFragmentManager(), GalleryVideoFragment.newInstance(), R.id.container);
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots, recordings and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }


    @Override
    protected VideoGenerateActivityBinding createBinding() {
        return VideoGenerateActivityBinding.inflate(getLayoutInflater());
    }
}
