/*
 * Runs the two-step character creation flow. The launching intent's image path and source go into
 * the application-scoped ChatCreateViewModel, and then the avatar step fragment fills the
 * container. That fragment calls showCreateDesFragment to move on; the call flips the step
 * indicators and slides the description fragment in. On release, the window's soft-input listener
 * and the repository's pending network subscriptions are cleared.
 */
package com.renririx.aiart.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.ChatCreateActivityBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import quadarel.network.ServerRepository;

public class ChatCreateActivity extends BaseBindingActivity<ChatCreateActivityBinding> {
    private ChatCreateViewModel chatCreateViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected ChatCreateActivityBinding createBinding() {
        return ChatCreateActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        chatCreateViewModel = UserApplication.getInstance().getViewModelProvider().get(ChatCreateViewModel.class);
        if (getIntent() != null) {
            String path = getIntent().getStringExtra("INTENT_LOCAL_MEDIA");
            // Source defaults to 1 when the extra is absent; a missing path stays null, which the
            // avatar step's isEmpty check treats as having no preselected image.
            int from = getIntent().getIntExtra("INTENT_FROM", 1);
            chatCreateViewModel.setImageUrl(path);
            chatCreateViewModel.setSource(from);
        }
        // Runs whether or not an intent exists, so the first step is always shown.
        FragmentUtils.replace(getSupportFragmentManager(), ChatCreateAvatarFragment.newInstance(), R.id.container);
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void showCreateDesFragment() {
        binding.viewStep1.setBackgroundResource(R.drawable.shape_tab_unselect);
        binding.viewStep2.setBackgroundResource(R.drawable.shape_tab_select);
        // Slides in from the right while the avatar step leaves to the left; the avatar step
        // unregisters its keyboard listener before calling this.
        FragmentUtils.replace(getSupportFragmentManager(), ChatCreateDesFragment.newInstance(), R.id.container, R.anim.fragment_right_in, R.anim.fragment_left_out);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        //清空键盘监听
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        ServerRepository.getInstance().clearDisposables();
    }
}
