/*
 * Waiting screen that logs a Waiting event, fills the description with a count chosen from
 * SelectionState.pageSize, and offers two buttons that both trigger back navigation.
 */
package com.renririx.aiart.avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarWaitFragmentBinding;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.selection.SelectionState;

public class AvatarWaitFragment extends BaseBindingFragment<AvatarWaitFragmentBinding> {

    public static AvatarWaitFragment newInstance() {
        return new AvatarWaitFragment();
    }

    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("Waiting");
        // pageSize 0, 1 and 2 fill the description with 50, 100 and 200; any other value leaves
        // the text from the layout.
        if (SelectionState.pageSize == 0){
            binding.txtDes.setText(getString(R.string.when_you_finish,"50"));
        }else if (SelectionState.pageSize == 1){
            binding.txtDes.setText(getString(R.string.when_you_finish,"100"));
        }else if (SelectionState.pageSize == 2){
            binding.txtDes.setText(getString(R.string.when_you_finish,"200"));
        }

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // Same back navigation as the close icon, but it first logs Click_notification with type
        // 0.
        binding.btnNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 0);
                AnalyticsReporter.getInstance().trackEventWithParams("Click_notification", params);
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    protected AvatarWaitFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container here; the container only supplies layout parameters for
        // inflation.
        return AvatarWaitFragmentBinding.inflate(inflater, container, false);
    }

}
