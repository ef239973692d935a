/*
 * Hosts a private chat with one character: it reads a ChatCharacter and a call flag from the
 * launching intent, reports a show event, and places a ChatFragment in the container.
 * ChatViewModel comes from the application-wide provider, so its enabled flag and reset state are
 * shared with other code that uses it. initViews clears that flag before anything else, and back
 * navigation goes ahead only while the flag is false.
 */
package com.renririx.aiart.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.ChatActivityBinding;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.model.ChatCharacter;

public class ChatActivity extends BaseBindingActivity<ChatActivityBinding> {
    private ChatViewModel chatViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Assigned before either onBackPressed call below, because onBackPressed reads it;
        // clearing the flag on the next line lets those early exits actually leave the screen.
        chatViewModel = UserApplication.getInstance().getViewModelProvider().get(ChatViewModel.class);
        chatViewModel.setEnabled(false);
        if (intent != null) {
            ChatCharacter chatCharacter = (ChatCharacter) intent.getSerializableExtra("chatData");
            boolean isCall = intent.getBooleanExtra("isCall", false);
            if (chatCharacter != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("tab", chatCharacter.getTab());
                // A type of 1 is reported as "-sexy"; any other value, for example 0 or 2, is
                // reported as "-ordinary".
                params.put("type", (chatCharacter.getType() == 1 ? "-sexy" : "-ordinary"));
                params.put("from", chatCharacter.getFrom());
                params.put("name", chatCharacter.getName());
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_privatechat_show", params);
                FragmentUtils.replace(getSupportFragmentManager(), ChatFragment.newInstance(chatCharacter, isCall), R.id.container);
                return;
            }
            // A missing character or intent ends the screen through the same back path, which
            // finishes because the flag was just cleared.
            onBackPressed();
            return;
        }
        onBackPressed();
    }

    @Override
    protected ChatActivityBinding createBinding() {
        return ChatActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // While the view model is enabled, back presses are ignored; once they are allowed, the
        // shared view model is reset so the next chat starts from fresh state.
        if (!chatViewModel.isEnabled()) {
            super.onBackPressed();
            chatViewModel.reset();
        }
    }
}
