/*
 * Saves the outgoing message off the main thread, then appends the room's stored history to the
 * caller's list as user and assistant turns. On success it posts SendMessageRunnable after 300 ms,
 * which shows the message and sends it with that history. If the save does not return a positive
 * row id, nothing is shown or sent.
 */
package com.renririx.aiart.chat;

import java.util.List;

import quadarel.chat.ImMessage;
import quadarel.db.MessageRepository;
import quadarel.model2.ChatRequest;
import quadarel.task.BackgroundTask;

class HistoryLoadTask extends BackgroundTask<Boolean> {

    final ChatFragment fragment;

    final ImMessage message;
    /**
     * Owned by the caller and filled in place; turns are appended after whatever the list already
     * holds.
     */
    final List history;
    final String text;

    HistoryLoadTask(ChatFragment fragment
    , ImMessage message, List history ,String text){
        this.fragment = fragment;
        this.message = message;
        this.history = history;
        this.text = text;
    }

    @Override
    public Boolean doInBackground() throws InterruptedException {


        long row = MessageRepository.getInstance().saveMessage(message);
        if(row > 0){
            List<ImMessage> messages = MessageRepository.getInstance().queryHistory(fragment.chatSession.getRoomId());
            if(messages != null && messages.size() > 0){
                for(ImMessage msg:messages){
                    ChatRequest.ChatTurn chatTurn = new ChatRequest.ChatTurn();
                    // Each stored message yields one turn: extraInfo is the user text, and the
                    // getRoomId value is the assistant text, which is the field
                    // handleServerMessage writes replies into.
                    chatTurn.setUserMessage(msg.getExtraInfo());
                    chatTurn.setAssistantMessage(msg.getRoomId());
                    history.add(chatTurn);
                }
            }
            // The row id is attached to the message only when the save succeeded.
            message.setMessageId(row);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public void onSuccess(Boolean ret) {
        if(ret){
            fragment.handler.postDelayed(new SendMessageRunnable(this), 300);
        }
    }
}
