/*
 * Shows the waiting screen that replaces the create page after a request is submitted. It logs
 * Aivideo_creating, gets GenerateVideoModel from ShareViewModelProvider.get2 as the create page
 * does, marks it as generating and fills txtMinutes from the minutes_cast string with the value
 * 30. The close and notify buttons both leave through the activity's back handling.
 */
package com.renririx.aiart.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.VideoWaitFragmentBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;

public class VideoWaitFragment extends BaseBindingFragment<VideoWaitFragmentBinding> {
    public static VideoWaitFragment newInstance() {
        return new VideoWaitFragment();
    }

    private GenerateVideoModel viewModel;
    private UserConfigResponse userConfig;

    @Override
    protected void initViews() {
        HashMap<String, Object> defaultParams = new HashMap<>();
        defaultParams.put("source", AppPrefs.getInt("key_video_source", 1));
        AnalyticsReporter.getInstance().trackEventWithParams("Aivideo_creating", defaultParams);
        userConfig = AppPrefs.getUserConfig();
        viewModel = ShareViewModelProvider.get2(this, GenerateVideoModel.class);
        // Set each time the views are built, before either button can be tapped.
        viewModel.setGenerating(true);
        binding.txtMinutes.setText(getString(R.string.minutes_cast, "30"));
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        binding.btnNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the notification click with type 1 before leaving the same way the close
                // button does.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("Click_notification", map);
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    protected VideoWaitFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VideoWaitFragmentBinding.inflate(inflater, container, false);
    }
}
