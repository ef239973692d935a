/*
 * Shows the avatar examples screen. initViews builds one example group for each gender listed in
 * the user config, and each group holds every style with its asset image. It feeds these groups to
 * a vertical list and wires the try button to open AvatarStartActivity. Analytics events are sent
 * on every resume and on every button tap.
 */
package com.renririx.aiart.avatar;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar.adapter.AvatarExamplesAdapter;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.model.AvatarExampleChildNode;
import quadarel.model.AvatarExamplesNode;
import quadarel.analytics.AnalyticsReporter;
import quadarel.prefs.AppPrefs;

public class AvatarFragment extends BaseBindingFragment<AvatarFragmentBinding> {
    public static AvatarFragment newInstance() {
        return new AvatarFragment();
    }

    @Override
    protected void initViews() {
        // 数据
        List<AvatarExamplesNode> list = new ArrayList<>();
        // style_name gives the display names, and style_file is read at the same index i for the
        // file name, so style_file needs at least as many entries as style_name or the loops throw
        // ArrayIndexOutOfBoundsException.
        String[] style = getResources().getStringArray(R.array.style_name);
        int i = 0;
        List<AvatarExampleChildNode> lis = new ArrayList<>();
        for (String s : style) {
            // 请求assets目录下的图片
            String path = "file:///android_asset/avatar/female/" + getResources().getStringArray(R.array.style_file)[i];
            lis.add(new AvatarExampleChildNode(s, path));
            i++;
        }
        i = 0;
        List<AvatarExampleChildNode> lls = new ArrayList<>();
        for (String s : style) {
            // 请求assets目录下的图片
            String path = "file:///android_asset/avatar/male/" + getResources().getStringArray(R.array.style_file)[i];
            lls.add(new AvatarExampleChildNode(s, path));
            i++;
        }
        i = 0;
        List<AvatarExampleChildNode> llls = new ArrayList<>();
        for (String s : style) {
            // 请求assets目录下的图片
            String path = "file:///android_asset/avatar/other/" + getResources().getStringArray(R.array.style_file)[i];
            llls.add(new AvatarExampleChildNode(s, path));
            i++;
        }

        // The config is a semicolon list, e.g. "1;0" gives a female group followed by a male
        // group. Groups follow the order of the list, tokens other than 0, 1 and 2 are skipped,
        // and a repeated token adds the same child list again.
        String[] gender = AppPrefs.getUserConfig().getAiAvaterExamples().split(";");
        for (String g : gender) {
            // 0, 1 and 2 here are male, female and other, the same coding as
            // SelectionState.position.
            if (g.equals("0")) {
                list.add(new AvatarExamplesNode(getString(R.string.male_exam), lls));
            } else if (g.equals("1")) {
                list.add(new AvatarExamplesNode(getString(R.string.female_exam), lis));
            } else if (g.equals("2")) {
                list.add(new AvatarExamplesNode(getString(R.string.other_exam), llls));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerAvatar.setLayoutManager(layoutManager);
        AvatarExamplesAdapter adapter = new AvatarExamplesAdapter();
        binding.recyclerAvatar.setAdapter(adapter);
        adapter.setList(list);
        // Header and footer are spacer views inflated with no parent, added after the data has
        // been set.
        adapter.addHeaderView(LayoutInflater.from(requireContext()).inflate(R.layout.item_avatar_empty_header, null));
        adapter.addFooterView(LayoutInflater.from(requireContext()).inflate(R.layout.item_avatar_empty_footer, null));
        binding.btnTryAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // The same -1 is sent as the analytics type and as the INTENT_CLICK_TYPE extra for
                // this button.
                map.put("type", -1);
                AnalyticsReporter.getInstance().trackEventWithParams("Personal_avatar_click_btn", map);

                Intent intent = new Intent(requireActivity(), AvatarStartActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", -1);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected AvatarFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AvatarFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this fragment counts as another show.
        AnalyticsReporter.getInstance().trackEvent("Personal_avatar_show");
    }
}
