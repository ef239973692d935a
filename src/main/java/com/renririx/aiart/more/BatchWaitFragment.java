/*
 * Shows the waiting screen after a batch is submitted. It reads the batch size from the shared
 * `BatchViewModel` and the per-image time from the user config to estimate the wait in minutes. It
 * sets the waiting flag that the host activity's back handler checks.
 */
package com.renririx.aiart.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.BatchWaitFragmentBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.prefs.AppPrefs;
import quadarel.model.UserConfigResponse;

public class BatchWaitFragment extends BaseBindingFragment<BatchWaitFragmentBinding> {
    private UserConfigResponse appConfig;

    private BatchViewModel viewModel;

    public static BatchWaitFragment newInstance() {
        return new BatchWaitFragment();
    }

    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("Waiting");
        appConfig = AppPrefs.getUserConfig();
        viewModel = ShareViewModelProvider.get2(this, BatchViewModel.class);
        // Setting this makes the next back press in `BatchWordActivity` post "KEY_BATCH_WAIT" and
        // clear the flag.
        viewModel.setWaiting(true);

        binding.txtDes.setText(getString(R.string.when_you_finish, String.valueOf(viewModel.getBatchSize())));
        // Rounds the total seconds up to whole minutes. For example, 10 images at 45 s each is 450
        // / 60 = 7.5, shown as 8.
        int minutes = (int) Math.ceil(viewModel.getBatchSize() * appConfig.getBatch_creat_time() / 60f);
        binding.txtMinutes.setText(getString(R.string.minutes_cast, String.valueOf(minutes)
        ));

        binding.imgClose.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        // Logs the notification click with type 1, then leaves through the same back path as the
        // close button, so the waiting event is still posted.
        binding.btnNotify.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            AnalyticsReporter.getInstance().trackEventWithParams("Click_notification", map);
            requireActivity().onBackPressed();
        });
    }

    @Override
    protected BatchWaitFragmentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BatchWaitFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }
}
