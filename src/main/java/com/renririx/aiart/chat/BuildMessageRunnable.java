/*
 * Builds the local greeting message for the fragment's current room, attaches any intro voice to
 * it, and appends it to both the adapter and the fragment's message list. After a one-second delay
 * it hands off to UpdateMessageRunnable, which reaches the fragment and saveState through this
 * object. That runnable overwrites index 0 of both lists with introMessage, so the greeting is
 * expected to sit first in each list.
 */
package com.renririx.aiart.chat;

import android.text.TextUtils;

import quadarel.chat.ImMessage;
import quadarel.util.CryptoUtils;

class BuildMessageRunnable implements Runnable{

    final ChatFragment fragment;
    /**
     * Read by UpdateMessageRunnable: true saves the chat state once the greeting is shown, false
     * continues with the intro sequence instead.
     */
    final boolean saveState;

    BuildMessageRunnable(ChatFragment fragment, boolean saveState){
        this.fragment = fragment;
        this.saveState = saveState;
    }

    @Override
    public void run() {
        // 初始化引导信息
        fragment.introMessage = fragment
                      .createMessage(fragment.chatSession.getRoomId()
                                   , ImMessage.DIRECTION_RECEIVED
                                   , ImMessage.SOURCE_LOCAL
                                   , ImMessage.LEVEL_LOW
                                   , fragment.chatData.getGreeting()
                                   , ""
                                   , ImMessage.ROLE_OWNER, 0);

        if (!TextUtils.isEmpty(fragment.chatData.getVoiceUrl())){
            String voicePath = fragment.chatData.getVoiceUrl();
            // 处理引导音频
            if (fragment.chatData.getVoiceUrl().endsWith(".mp3")){
                byte[] md5 = fragment.chatData.getVoiceUrl().getBytes();
                fragment.introMessage.setContent(md5);
                fragment.introMessage.setMediaUrl(voicePath);
            }else if (fragment.chatData.getVoiceData() != null){
                String md5 = CryptoUtils.md5(fragment.introMessage.getRoomId());
                // 如果MD5过短，使用时间戳作为替代
                if (TextUtils.isEmpty(md5) || md5.length() < 3) {
                    md5 = "" + fragment.introMessage.getCreateTime();
                }

                fragment.introMessage.setContent(fragment.chatData.getVoiceData());
                fragment.introMessage.setMediaUrl(md5);
            }
        }
        // 添加到列表并显示
        fragment.chatAdapter.addData(fragment.introMessage);
        fragment.messages.add(fragment.introMessage);
        // The delayed follow-up changes the send state of this same introMessage object rather
        // than building a new one.
        fragment.handler.postDelayed(new UpdateMessageRunnable(this), 1000);
    }
}
