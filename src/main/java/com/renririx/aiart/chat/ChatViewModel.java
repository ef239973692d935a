/*
 * Manages the chat WebSocket. connect creates at most one client per view model and reuses it.
 * sendMessage encrypts a JSON request and marks the room as awaiting a reply, and
 * handleServerMessage decrypts incoming frames and builds up reply text per room in replyBuffer.
 * Partial and final text is published to the LiveData handed out by loadReply, and finished or
 * failed replies are written back to the room's last stored message and its room record. Socket
 * closing, closure and failure all go through onError; the heartbeat starts on the first incoming
 * text frame and is stopped by onError or closeChat.
 */
package com.renririx.aiart.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import quadarel.analytics.AnalyticsReporter;
import io.reactivex.functions.Consumer;
import quadarel.chat.ImMessage;
import quadarel.chat.ImRoom;
import quadarel.connection.ReadyState;
import quadarel.db.MessageRepository;
import quadarel.db.RoomRepository;
import io.reactivex.disposables.Disposable;
import quadarel.model.ChatResult;
import quadarel.bus.EventBus;
import quadarel.model.GoldWallet;
import quadarel.model2.ChatRequest;
import quadarel.model3.ApiResponse;
import quadarel.network.ApiConstants;
import okio.ByteString;
import quadarel.prefs.AppPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import quadarel.socket.WebSocketClient;
import quadarel.socket.SocketListener;
import quadarel.socket.WebSocketClient2;
import io.reactivex.Observable;
import quadarel.util.CryptoUtils;

public class ChatViewModel extends BaseViewModel {

    /**
     * Built lazily by connect and reused by later calls. closeChat detaches its listener, closes
     * it and nulls it, so the next connect builds a fresh client.
     */
    private WebSocketClient webSocket = null;
    /**
     * Heartbeat subscription. startHeartbeat only creates one while this is null, so at most one
     * timer runs at a time.
     */
    private Disposable pingTask;
    private Gson gson = new Gson();
    /**
     * Created by loadReply and nulled by reset. While it is null, server frames still fill
     * replyBuffer and the database, but nothing is published.
     */
    private MutableLiveData<ChatResult> resultLiveData;
    /**
     * Keys are room ids as decimal strings, including the offset for custom roles, and values are
     * the reply text received so far. sendMessage stores "" for the room, so an empty value means
     * no chunk has arrived yet. Frames whose key is absent are ignored entirely.
     */
    private HashMap<String,String> replyBuffer = new HashMap<>();

    /**
     * Starts as NOT_YET_CONNECTED, becomes CONNECTING in connect or reconnect, then OPEN, CLOSING
     * or CLOSED from socket callbacks, and returns to NOT_YET_CONNECTED in closeChat.
     */
    private MutableLiveData<ReadyState> connectionState;

    /**
     * Written only by setEnabled and reset; nothing in this class branches on it.
     */
    private boolean enabled;

    public ChatViewModel() {
        super();
        connectionState = new MutableLiveData<>();
        connectionState.setValue(ReadyState.NOT_YET_CONNECTED);
    }

    /**
     * After this, observers of the old LiveData receive nothing further, and the next loadReply
     * creates a new instance.
     */
    public void reset(){
        resultLiveData = null;
        this.enabled = false;
    }

    /**
     * Also drops all pending reply text, so a reply that arrives after reconnecting has no buffer
     * key and is ignored.
     */
    public void closeChat(){
        if(webSocket != null){
            webSocket.setListener(null);
            webSocket.close();
            webSocket = null;
        }
        if(pingTask != null){
            pingTask.dispose();
            pingTask = null;
        }
        replyBuffer.clear();
        reset();
        connectionState.setValue(ReadyState.NOT_YET_CONNECTED);
    }

    /**
     * For each room still awaiting a reply, the last stored message is updated only if it has
     * DIRECTION_RECEIVED status and a ROLE_OWNER or ROLE_MEMBER send state. It becomes ROLE_ADMIN
     * with type CODE_ERROR and takes the partial text, or nice_to_relationship when nothing
     * arrived. The room's join code and time are updated to match, so findRoom must return a room
     * for every buffered key. Finally the buffer and heartbeat are cleared, and an ERROR_TIME_OUT
     * error result is published.
     */
    public void onError(int errorCode,String message){
        HashMap<String,Object> p = new HashMap<>();
        p.put("reason",message);
        p.put("code",errorCode);
        AnalyticsReporter.getInstance().trackEventWithParams("Aichat_privatechat_error_toast", p);
        if(replyBuffer.size() > 0){
            for(String key:replyBuffer.keySet()){
                List<ImMessage> items = MessageRepository.getInstance().queryMessages(Long.parseLong(key));
                if(null != items && items.size() > 0){
                    ImMessage item = items.get(items.size() - 1);
                    if(item.getStatus() == ImMessage.DIRECTION_RECEIVED && (item.getSendState() == ImMessage.ROLE_OWNER || item.getSendState() == ImMessage.ROLE_MEMBER)){
                        item.setSendState(ImMessage.ROLE_ADMIN);
                        String temp = replyBuffer.get(key);
                        if(TextUtils.isEmpty(temp)){
                            temp = UserApplication.getInstance().getString(R.string.nice_to_relationship);
                            item.setRoomId(temp);
                        }else {
                            item.setRoomId(temp);
                        }
                        item.setType(ChatResult.CODE_ERROR);
                        MessageRepository.getInstance().saveMessage(item);
                        ImRoom room = RoomRepository.getInstance().findRoom(Long.parseLong(key));
                        room.setJoinCode(temp);
                        room.setCreateTime(System.currentTimeMillis());
                        RoomRepository.getInstance().saveRoom(room);
                    }
                }
            }
        }
        replyBuffer.clear();
        if(pingTask != null){
            pingTask.dispose();
            pingTask = null;
        }
        if(null != resultLiveData ){
            resultLiveData.setValue(new ChatResult(ChatResult.CODE_ERROR, "ERROR_TIME_OUT"));
        }
    }

    /**
     * Only JsonSyntaxException is caught here; any other exception from decryption or parsing
     * propagates to the caller.
     */
    public void handleServerMessage(String message) {
        try{
            // 解密消息
            String decryptedMessage = CryptoUtils.decryptAes(message);
            // 解析JSON
            ApiResponse serverMessage = gson.fromJson(decryptedMessage,ApiResponse.class);
            if(null != serverMessage && null != serverMessage.getData()){
                long roomId;
                // Custom-role frames carry the bare character id, so the offset is added back to
                // reach the stored room id used as the buffer key. For example, 42 maps to offset
                // + 42, which undoes the subtraction in sendMessage.
                if(serverMessage.getData().isCustomRole()){
                    roomId = serverMessage.getData().getCharacterId() + RoomRepository.GROUP_ID_OFFSET;
                }else{
                    roomId = serverMessage.getData().getCharacterId();
                }
                String key = roomId + "";
                LogUtils.i("ChatViewModel", "key:" + key,"code:" + serverMessage.getCode(),"gold:" + serverMessage.getData().getUseGold());
                // The frame's result is appended for every code before the code checks. For
                // example, after sendMessage stores "", streaming chunks "Hel" and "lo" publish
                // "Hel" and then "Hello", and a finishing frame appends its own result before the
                // full text is stored.
                if(replyBuffer.containsKey(key)){
                    String temp = replyBuffer.get(key) + serverMessage.getData().getResult();
                    replyBuffer.put(key,temp);
                    if(serverMessage.getCode() == ChatResult.CODE_STREAMING){
                        if(null != resultLiveData){
                            resultLiveData.setValue(new ChatResult(ChatResult.CODE_STREAMING, temp));
                        }
                    }
                    // Only sets a persistent flag. For this code the text is still accumulated,
                    // but nothing is published or saved.
                    if(serverMessage.getCode() == ChatResult.CODE_TOO_FAST){
                        //聊天太快
                        if(!AppPrefs.getBoolean("key_chat_limit", false)){
                            AppPrefs.putBoolean("key_chat_limit", true);
                        }
                    }
                    // The key is not removed here, so a later loadReply for the room republishes
                    // this text as CODE_STREAMING. That lasts until sendMessage resets the key or
                    // onError or closeChat clears the buffer.
                    if(serverMessage.getCode() == ChatResult.CODE_FINISHED){
                        List<ImMessage> items = MessageRepository.getInstance().queryMessages(roomId);
                        if(null != items && items.size() > 0){
                            ImMessage item = items.get(items.size() - 1);
                            if(item.getStatus() == ImMessage.DIRECTION_RECEIVED){
                                item.setSendState(ImMessage.ROLE_ADMIN);
                                item.setRoomId(temp);
                                item.setCreateTime(System.currentTimeMillis());
                                MessageRepository.getInstance().saveMessage(item);
                                ImRoom room = RoomRepository.getInstance().findRoom(roomId);
                                room.setJoinCode(temp);
                                room.setCreateTime(System.currentTimeMillis());
                                RoomRepository.getInstance().saveRoom(room);
                                HashMap<String,Object> p = new HashMap<>();
                                p.put("name",room.getRoomName());
                                p.put("from",room.getState());
                                p.put("count",items.size());
                                p.put("msg",temp);
                                p.put("code",serverMessage.getCode());
                                p.put("msg_tag",1);
                                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_privatechat_msg_record", p);
                            }
                        }
                        if(null != resultLiveData){
                            resultLiveData.setValue(new ChatResult(serverMessage.getCode(),temp));
                        }

                        // Charges the cost against the locally stored balance. For example, a
                        // stored 100 with useGold 5 gives 95, which is saved and posted as a
                        // GoldWallet event.
                        if(serverMessage.getData().getUseGold() != 0){
                            int oldGold = AppPrefs.getInt("key_gold", 0);
                            int goldPrice = serverMessage.getData().getUseGold();
                            int newGold = oldGold - goldPrice;
                            AppPrefs.putInt("key_gold", newGold);
                            GoldWallet wallet = new GoldWallet();
                            wallet.setGold(newGold);
                            EventBus.getInstance().post(wallet, GoldWallet.class);
                            //添加埋点
                            HashMap<String,Object> p = new HashMap<>();
                            p.put("from",6);
                            p.put("credits",serverMessage.getData().getUseGold());
                            AnalyticsReporter.getInstance().trackEventWithParams("Credits_consumed",p);
                        }
                    }
                    // Any other code is treated as a failure: the server's message text replaces
                    // the reply, and the code becomes the message type. The published result still
                    // carries the accumulated reply text, not the server message.
                    if(serverMessage.getCode() != ChatResult.CODE_STREAMING && serverMessage.getCode() != ChatResult.CODE_FINISHED && serverMessage.getCode() != ChatResult.CODE_TOO_FAST){
                        List<ImMessage> items = MessageRepository.getInstance().queryMessages(roomId);
                        if(null != items && items.size() > 0){
                            ImMessage item = items.get(items.size() - 1);
                            if(item.getStatus() == ImMessage.DIRECTION_RECEIVED){
                                item.setSendState(ImMessage.ROLE_ADMIN);
                                item.setRoomId(serverMessage.getMessage());
                                item.setType(serverMessage.getCode());
                                MessageRepository.getInstance().saveMessage(item);
                                ImRoom room = RoomRepository.getInstance().findRoom(roomId);
                                room.setJoinCode(serverMessage.getMessage());
                                room.setCreateTime(System.currentTimeMillis());
                                RoomRepository.getInstance().saveRoom(room);
                                HashMap<String,Object> p = new HashMap<>();
                                p.put("name",room.getRoomName());
                                p.put("from",room.getState());
                                p.put("count",items.size());
                                p.put("msg",serverMessage.getMessage());
                                p.put("msg_tag",1);
                                p.put("code",serverMessage.getCode());
                                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_privatechat_msg_record", p);
                            }
                        }
                        if(null != resultLiveData){
                            resultLiveData.setValue(new ChatResult(serverMessage.getCode(),temp));
                        }
                    }
                }
            }
        }catch (JsonSyntaxException ignored){
        }
    }

    /**
     * Only userId shapes the URL. On a repeat call the existing client and listener are kept,
     * connect is called again, and the state is not set back to CONNECTING.
     */
    public void connect(long userId, long characterId) {
        String baseUrl = ApiConstants.CHAT_SOCKET_URL + userId;
        if(webSocket == null){
            webSocket = new WebSocketClient(baseUrl);
            webSocket.setListener(new SocketListener() {
                @Override
                public void onOpen(@NonNull WebSocketClient2 webSocket, @NonNull Response response) {
                    super.onOpen(webSocket, response);
                    connectionState.setValue(ReadyState.OPEN);
                }

                @Override
                public void onMessage(@NonNull WebSocketClient2 webSocket, @NonNull String text) {
                    super.onMessage(webSocket, text);
                    // startHeartbeat does nothing once a timer exists, so the heartbeat begins
                    // with the first text frame rather than on open.
                    startHeartbeat();
                    handleServerMessage(text);
                }

                @Override
                public void onMessage(@NonNull WebSocketClient2 webSocket, @NonNull ByteString bytes) {
                    super.onMessage(webSocket, bytes);

                }

                @Override
                public void onClosing(@NonNull WebSocketClient2 webSocket, int code, @NonNull String reason) {
                    super.onClosing(webSocket, code, reason);
                    connectionState.setValue(ReadyState.CLOSING);
                    // onClosing and onClosed both run onError. By the second call the buffer is
                    // already empty, so only another error result is published.
                    onError(code, reason);
                }

                @Override
                public void onClosed(@NonNull WebSocketClient2 webSocket, int code, @NonNull String reason) {
                    super.onClosed(webSocket, code, reason);
                    connectionState.setValue(ReadyState.CLOSED);
                    onError(code, reason);
                }

                @Override
                public void onFailure(@NonNull WebSocketClient2 webSocket, @NonNull Throwable t, @Nullable Response response) {
                    super.onFailure(webSocket, t, response);
                    connectionState.setValue(ReadyState.CLOSED);
                    // Without a response, onError receives code 0 and an empty message.
                    int code = 0;
                    String message = "";
                    if(null != response){
                        code = response.code();
                        message = response.message();
                    }
                    onError(code, message);
                }
            });

            connectionState.setValue(ReadyState.CONNECTING);
        }
        webSocket.connect();
    }

    /**
     * Seeds the LiveData with the current state: CODE_STREAMING with the text so far if part of a
     * reply has arrived, otherwise CODE_LOADING. The same instance is returned until reset, and
     * characterId must be in buffer-key form, including the offset for group rooms.
     */
    public MutableLiveData<ChatResult> loadReply(long userId,long characterId){
        if(resultLiveData == null) resultLiveData = new MutableLiveData<>();
        String key = characterId + "";
        if(replyBuffer.containsKey(key)){
            String temp = replyBuffer.get(key);
            if(TextUtils.isEmpty(temp)){
                resultLiveData.setValue(new ChatResult(ChatResult.CODE_LOADING, "ERROR_LOADING"));
            }else{
                resultLiveData.setValue(new ChatResult(ChatResult.CODE_STREAMING, temp));
            }
        }else{
            resultLiveData.setValue(new ChatResult(ChatResult.CODE_LOADING, "ERROR_LOADING"));
        }
        return resultLiveData;
    }

    public LiveData<ReadyState> getConnectionState(){
        return connectionState;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Does nothing before connect has built a client, or while the client reports CONNECTING, so
     * repeated calls do not stack reconnect attempts.
     */
    public void reconnect(){
        if(null != webSocket){
            if(webSocket.getState() != ReadyState.CONNECTING){
                webSocket.reconnect();
                connectionState.setValue(ReadyState.CONNECTING);
            }
        }
    }

    /**
     * Does nothing until connect has created a client. For groups, the request carries the id
     * minus the offset, while the buffer key keeps the full id, matching what handleServerMessage
     * rebuilds. Storing "" clears any earlier text for the room.
     */
    public void sendMessage(long userId,long characterId,String msg,boolean isGroup,List<ChatRequest.ChatTurn> history){
        if(webSocket != null ){
            ChatRequest request = new ChatRequest();
            request.setPrompt(msg);
            request.setUid(userId);
            if(isGroup){
                request.setCharacterId(characterId - RoomRepository.GROUP_ID_OFFSET);
            }else{
                request.setCharacterId(characterId);
            }
            request.setIsCustomRole(isGroup);
            request.setHistory(history);
            String sendMsg = CryptoUtils.encryptAes( gson.toJson(request));
            CryptoUtils.decryptAes(sendMsg);
            webSocket.send(sendMsg);
            String key = characterId + "";
            replyBuffer.put(key,"");
        }
    }

    public void startHeartbeat() {
        if (pingTask == null) {
            // Ticks every 30 seconds, the first after 30 seconds, on the main thread, and sends
            // "ping" while a client exists. An error is reported to analytics and ends the
            // subscription. pingTask stays set after that, so no new timer starts until onError or
            // closeChat clears it.
            pingTask = Observable.interval(30L,30L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long time) throws Exception {
                            // 发送心跳命令
                            if (webSocket != null) {
                                webSocket.send("ping");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            AnalyticsReporter.getInstance().trackEventWithValue("Flowable_Error",throwable.getMessage());
                        }
                    });
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
