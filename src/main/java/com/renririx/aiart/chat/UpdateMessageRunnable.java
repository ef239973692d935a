/*
 * Runs one second after BuildMessageRunnable. It marks the greeting ROLE_ADMIN, writes it back at
 * index 0 of both the adapter and the message list, and may autoplay its voice. It then either
 * saves the chat state or starts the intro sequence, depending on saveState.
 */
package com.renririx.aiart.chat;

import android.text.TextUtils;

import quadarel.chat.ImMessage;

class UpdateMessageRunnable implements Runnable{

    final BuildMessageRunnable task;

    UpdateMessageRunnable(BuildMessageRunnable task){
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.introMessage.setSendState(ImMessage.ROLE_ADMIN);
        task.fragment.chatAdapter.setData(0, task.fragment.introMessage);
        task.fragment.messages.set(0, task.fragment.introMessage);
        // Autoplay needs getFirstvoice() to be 1 and a voice URL to be present. The path played is
        // the media URL BuildMessageRunnable set: either the ".mp3" URL or the key derived from
        // the room id.
        if(task.fragment.config.getFirstvoice() == 1){
            if (!TextUtils.isEmpty(task.fragment.chatData.getVoiceUrl())){
                task.fragment.currentVoiceMessage = task.fragment.introMessage;

                task.fragment.currentVoicePosition = 0;
                task.fragment.currentVoiceMessage.setRead(true);
                task.fragment.chatAdapter.setData(0, task.fragment.currentVoiceMessage);
                String voicePath = task.fragment.currentVoiceMessage.getMediaUrl();
                task.fragment.playVoiceFile(voicePath);
            }
        }

        // Only the saving branch disables the view model and clears isLoading here.
        if (task.saveState) {
            task.fragment.saveChatState();
            task.fragment.chatViewModel.setEnabled(false);
            task.fragment.isLoading = false;
        }else{
            task.fragment.sendIntroSequence();
        }
    }
}
