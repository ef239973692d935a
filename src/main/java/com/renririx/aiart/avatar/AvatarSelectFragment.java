/*
 * Shows the first screen of the avatar flow, where the user picks a single-person or couple
 * avatar. On start it posts SELECT_AVATAR so the host activity resets its header, and it clears
 * the shared selected media. Each button records the choice in SelectionState.pageNum, 0 for one
 * person and 1 for a couple, then swaps in AvatarUploadFragment on the back stack so that back
 * returns here.
 */
package com.renririx.aiart.avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarSelectFragmentBinding;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.events.PayPageEvent;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.selection.SelectionState;

public class AvatarSelectFragment extends BaseBindingFragment<AvatarSelectFragmentBinding> {
    public static AvatarSelectFragment newInstance() {
        return new AvatarSelectFragment();
    }

    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("Choos_people_show");
        EventBus.getDefault().post(new PayPageEvent(PayPageEvent.SELECT_AVATAR));
        // Emptied so that photos chosen in an earlier pass do not carry into the new upload step.
        SelectionState.selectedMedia.clear();


        // Both preview images are decoded at this fixed pixel size and scaled with fitCenter to
        // fit inside it.
        int w = getResources().getDimensionPixelSize(R.dimen.dp_310);
        int h = getResources().getDimensionPixelSize(R.dimen.dp_128);
        Glide.with(requireContext()).load("file:///android_asset/avatar/person.png").fitCenter().override(w, h).into(binding.imgPerson);
        Glide.with(requireContext()).load("file:///android_asset/avatar/couple.png").fitCenter().override(w, h).into(binding.imgCouple);

        binding.btnPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("style", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("Choos_people_click", map);
                // The upload fragment and the activity's tab logic read pageNum later, and 0 gives
                // the path that includes the Gender step.
                SelectionState.pageNum = 0;
                FragmentUtils.replace(AvatarSelectFragment.this, AvatarUploadFragment.newInstance(), true);
            }
        });
        binding.btnCouple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("style", 2);
                AnalyticsReporter.getInstance().trackEventWithParams("Choos_people_click", map);
                // 1 selects the couple path, whose tab list has no Gender step.
                SelectionState.pageNum = 1;
                FragmentUtils.replace(AvatarSelectFragment.this, AvatarUploadFragment.newInstance(), true);
            }
        });
    }

    @Override
    protected AvatarSelectFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AvatarSelectFragmentBinding.inflate(inflater, container, false);
    }
}
