/*
 * Runs on the fragment's handler once the message is saved. It appends the message, scrolls down,
 * records analytics, restarts the 30-second reply timeout, then has the view model send the text
 * with the history that HistoryLoadTask collected.
 */
package com.renririx.aiart.chat;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;

class SendMessageRunnable implements Runnable{

    final HistoryLoadTask task;

    SendMessageRunnable(HistoryLoadTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.chatAdapter.addData(task.message);
        task.fragment.messages.add(task.message);
        task.fragment.scrollToBottom();
        LogUtils.i("ChatViewModel","发送");
        HashMap<String, Object> p = new HashMap<>();
        p.put("name",task.fragment.chatData.getName());
        p.put("from",task.fragment.chatData.getFrom());
        p.put("count",task.fragment.chatAdapter.getDefItemCount());
        p.put("msg",task.text);
        p.put("msg_tag",0);
        AnalyticsReporter.getInstance().trackEventWithParams("Aichat_privatechat_msg_record", p);
        // Removing any pending timeout first leaves one timeout per send, measured from this send.
        task.fragment.handler.removeMessages(ChatFragment.MSG_CHECK_TIMEOUT);
        task.fragment.handler.sendEmptyMessageDelayed(ChatFragment.MSG_CHECK_TIMEOUT, 30000L);
        // The room id is passed as characterId, and type 1 is passed as the group flag.
        // sendMessage therefore removes the offset in the request but keys the reply buffer by the
        // room id.
        task.fragment.chatViewModel.sendMessage(task.fragment.prefs.getUid(), task.fragment.chatSession.getRoomId(), task.text, task.fragment.chatSession.getType() == 1,task.history);
    }
}
