/*
 * Runs one chat screen in two modes chosen by the isCall argument, both backed by a ChatViewModel
 * taken from the application's provider. initViews reads the character and the stored user data,
 * and opens or creates the room first, because the list, input and event steps after it use roomId
 * and chatSession. In text mode, sendText sets isLoading and creates replyMessage, and onReply
 * fills that same row from each result until a final code clears both. In call mode,
 * AudioChatRecorder's callbacks play answers through the single MediaPlayer, and onVoiceEnd
 * reopens the mic after each voice. MSG_CALL_TICK drives a once-a-second timer that charges each
 * minute; balances are kept in gold and key_gold and announced with GoldWallet posts.
 */
package com.renririx.aiart.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.chat.adapter.ChatAdapter;
import com.renririx.aiart.chat.dialog.ChatFreeDialog;
import com.renririx.aiart.chat.dialog.ChatPhotosDialog;
import com.renririx.aiart.databinding.ChatFragmentBinding;
import com.renririx.aiart.databinding.DialogChatSettingBinding;
import com.renririx.aiart.subs.dailog.SubsChatDialog;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiError;
import quadarel.api.ApiRequest;
import quadarel.api.ApiResponse;
import quadarel.api.ResponseCallback;
import quadarel.bus.EventAction;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.chat.ImMessage;
import quadarel.chat.ImRoom;
import quadarel.connection.ReadyState;
import quadarel.db.MessageRepository;
import quadarel.db.RoomRepository;
import quadarel.events.MessageInfo;
import quadarel.media.MicState;
import quadarel.model.ChatCharacter;
import quadarel.model.ChatResult;
import quadarel.model.ContentKind;
import quadarel.model.GoldWallet;
import quadarel.model.UserConfigResponse;
import quadarel.model.VoiceQuota;
import quadarel.model2.ChatRequest;
import quadarel.model3.UserInfoEntity;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

/**
 * The chat with one AI character, hosted by ChatActivity. Text mode: the room's stored messages
 * (or the greeting sequence for a new room), the input, replies streamed over the chat socket,
 * voice playback of the greeting and of replies, locked character photos, and the free-trial and
 * limit notices for non-VIP users. Call mode (isCall): AudioChatRecorder records, uploads and
 * answers by voice, with a call timer.
 */
public class ChatFragment extends BaseBindingFragment<ChatFragmentBinding> implements AudioChatRecorder.RecordCallback {

    /** Arms the 30 s reply timeout (SendMessageRunnable). */
    static final int MSG_CHECK_TIMEOUT = 1001;
    /**
     * Each handled tick sends itself again a second later from onCallTick. One sendEmptyMessage in
     * onFirstSentenceReady therefore keeps the timer running until onCallTick returns early
     * without sending.
     */
    private static final int MSG_CALL_TICK = 1002;
    /** Where the paywall opened from the chat is reported to come from. */
    private static final int SUBS_LOCATION = 62;
    /**
     * Passed to openInappGoldPage at all three of its calls here: the gold counter, a short
     * balance for a voice, and a short balance during a call.
     */
    private static final int GOLD_LOCATION = 69;

    ChatAdapter chatAdapter;
    ChatCharacter chatData;
    ImRoom chatSession;
    ChatViewModel chatViewModel;
    UserConfigResponse config;
    UserInfoEntity prefs;
    /**
     * Mirrors the adapter's rows. indexOf finds the reply row's position and saveChatState picks
     * the unsaved rows from it. The adds in this class pair it with the adapter, and clearChat
     * empties both.
     */
    final List<ImMessage> messages = new ArrayList<>();
    /**
     * playReplyVoice plays this message from its own media, with no text-to-speech request and no
     * charge.
     */
    ImMessage introMessage;
    ImMessage currentVoiceMessage;
    /**
     * -1 means nothing is playing. onVoiceEnd checks it against the adapter size before resetting
     * the row, because the list may have been cleared while the voice played.
     */
    int currentVoicePosition = -1;
    /**
     * True while a greeting sequence is being built or a reply is pending; sendText drops input
     * while it is set.
     */
    boolean isLoading;

    /**
     * Read from the arguments, but the voice button can later set it to true. onRelease reads the
     * argument rather than this field.
     */
    private boolean isCall;
    private boolean custom;
    private long roomId;
    /**
     * Shown balance. GoldWallet and MessageInfo events update it, and so do the charges here; the
     * MessageInfo handler and the charges also write key_gold.
     */
    private int gold;
    /** The reply row of the message in flight, null when no reply is pending. */
    private ImMessage replyMessage;
    /**
     * At most one player exists at a time, because playVoiceFile releases the previous one first.
     * A non-null value also tells onMicStateChanged that a voice is still playing.
     */
    private MediaPlayer voicePlayer;
    private AudioChatRecorder recorder;
    private int callSeconds;
    private PopupWindow settingWindow;
    private SubsChatDialog subsChatDialog;
    private ChatFreeDialog chatFreeDialog;

    public static ChatFragment newInstance(ChatCharacter chatCharacter, boolean isCall) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("chatData", chatCharacter);
        args.putBoolean("isCall", isCall);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChatFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        Bundle args = requireArguments();
        chatData = (ChatCharacter) args.getSerializable("chatData");
        isCall = args.getBoolean("isCall", false);
        // Each get on the application's provider returns the same ChatViewModel, so its state does
        // not end with this fragment; close and sendIntroSequence switch its enabled flag off.
        chatViewModel = UserApplication.getInstance().getViewModelProvider().get(ChatViewModel.class);
        config = AppPrefs.getUserConfig();
        prefs = AppPrefs.getUser();
        gold = AppPrefs.getInt("key_gold", 0);

        // Must run first, because initChatList and initInput read roomId and chatSession.
        openRoom();
        initTitle();
        initChatList();
        initInput();
        observeEvents();

        binding.layoutCall.setVisibility(isCall ? View.VISIBLE : View.GONE);
        binding.layoutChat.setVisibility(isCall ? View.GONE : View.VISIBLE);
        if (isCall) {
            startCall();
        }
    }

    /**
     * The character's room: its id is the character id, plus GROUP_ID_OFFSET for a user's own
     * character (type 1). A first chat creates the room.
     */
    private void openRoom() {
        // Example: character 7 opens room 7 when built in and room 7 + GROUP_ID_OFFSET when
        // custom; playReplyVoice subtracts the offset again to send the character id.
        long characterId = chatData.getCharacterId();
        custom = chatData.getType() == 1 || chatData.getIsCustom() == 1;
        roomId = custom ? characterId + RoomRepository.GROUP_ID_OFFSET : characterId;
        chatSession = RoomRepository.getInstance().findRoom(roomId);
        // A new room copies the character's fields into ImRoom's columns. The greeting goes into
        // both the draft and the join code, and onReply later overwrites the join code for a
        // one-frame reply.
        if (chatSession == null) {
            chatSession = new ImRoom();
            chatSession.setRoomId(roomId);
            chatSession.setRoomName(chatData.getName());
            chatSession.setNotice(imageUrl());
            chatSession.setOwnerId(chatData.getAvatarUrl());
            chatSession.setMemberCount(chatData.getSexy());
            chatSession.setLastMessage(chatData.getDescription());
            chatSession.setLastTime(chatData.getTags());
            chatSession.setDraft(chatData.getGreeting());
            chatSession.setBackground(backgroundUrl());
            chatSession.setJoinCode(chatData.getGreeting());
            chatSession.setState(chatData.getFrom());
            chatSession.setType(custom ? 1 : 0);
            chatSession.setCreateTime(System.currentTimeMillis());
            RoomRepository.getInstance().saveRoom(chatSession);
        }
    }

    /**
     * The image URL when one is set, otherwise the notice field. It is used for the room, the
     * intro photo and the last background fallback.
     */
    private String imageUrl() {
        return !TextUtils.isEmpty(chatData.getImageUrl()) ? chatData.getImageUrl() : chatData.getNotice();
    }

    /**
     * Tries backgroundUrl, then background, then the image URL. An empty result leaves both header
     * images unloaded.
     */
    private String backgroundUrl() {
        if (!TextUtils.isEmpty(chatData.getBackgroundUrl())) {
            return chatData.getBackgroundUrl();
        }
        return !TextUtils.isEmpty(chatData.getBackground()) ? chatData.getBackground() : imageUrl();
    }

    private void initTitle() {
        binding.txtTitle.setText(chatData.getName());
        binding.title.setText(chatData.getName());
        binding.txtGold.setText(String.valueOf(gold));
        String background = backgroundUrl();
        if (!TextUtils.isEmpty(background)) {
            Glide.with(this).load(background).into(binding.imgTopFg);
            Glide.with(this).load(background).into(binding.imgCallTopBg);
        }
        List<?> photos = chatData.getPhotos();
        binding.layoutPhotos.setVisibility(photos != null && !photos.isEmpty() ? View.VISIBLE : View.GONE);
        binding.icClose.setOnClickListener(v -> close());
        binding.layoutClose.setOnClickListener(v -> close());
        binding.imgSetting.setOnClickListener(v -> showSettings());
        binding.layoutPhotos.setOnClickListener(v -> {
            ChatPhotosDialog dialog = new ChatPhotosDialog();
            dialog.setChatInfo(chatData);
            dialog.showFor(requireActivity());
        });
        binding.layoutGold.setOnClickListener(v ->
                AppIntents.openInappGoldPage(requireActivity(), GOLD_LOCATION, 0, chatData.getName()));
    }

    private void initChatList() {
        chatAdapter = new ChatAdapter();
        // Stacked from the end: a reply that grows as it streams in keeps its end in sight.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setStackFromEnd(true);
        binding.recyclerChat.setLayoutManager(layoutManager);
        // Without an item animator, the setData calls made on every streamed chunk redraw the row
        // in place instead of cross-fading it.
        binding.recyclerChat.setItemAnimator(null);
        binding.recyclerChat.setAdapter(chatAdapter);
        // A tap on a voice row plays its voice; btn_sub and btn_sex both open the paywall.
        chatAdapter.addChildClickViewIds(R.id.layout_voice, R.id.btn_sub, R.id.btn_sex);
        chatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImMessage message = (ImMessage) chatAdapter.getData().get(position);
                if (view.getId() == R.id.layout_voice) {
                    playReplyVoice(message, position);
                } else {
                    openPaywall();
                }
            }
        });
        chatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImMessage message = (ImMessage) chatAdapter.getData().get(position);
                // A blurred character photo: non-VIP users without free time are offered the trial
                // once, then the paywall.
                if (message.getType() == ImMessage.STATE_AUDIO && isLocked()) {
                    if (!AppPrefs.getBoolean("key_chat_free_try", false)) {
                        showFreeDialog();
                    } else {
                        openPaywall();
                    }
                }
            }
        });

        // Runs on the main thread before anything is shown. When rows exist, the adapter and
        // messages get the same rows and the list jumps to the last one, and isLoading stays
        // false.
        List<ImMessage> stored = MessageRepository.getInstance().queryMessages(roomId);
        if (stored == null || stored.isEmpty()) {
            // A new room: the greeting, then (in text mode) the character photo.
            isLoading = true;
            // setEnabled(true) together with isLoading marks the chat busy while the greeting is
            // built; sendIntroSequence switches both off.
            chatViewModel.setEnabled(true);
            handler.postDelayed(new BuildMessageRunnable(this, isCall), 300);
        } else {
            messages.addAll(stored);
            chatAdapter.setList(new ArrayList<BaseNode>(stored));
            scrollToBottom();
        }
    }

    private void initInput() {
        binding.imgSend.setOnClickListener(v -> sendText());
        binding.layoutVoice.setOnClickListener(v -> {
            // The voice button turns the chat into a call.
            if (!isCall) {
                isCall = true;
                binding.layoutCall.setVisibility(View.VISIBLE);
                binding.layoutChat.setVisibility(View.GONE);
                startCall();
            }
        });
        // Only text mode opens the chat socket here; a chat that later turns into a call keeps the
        // socket opened here.
        if (!isCall) {
            chatViewModel.connect(prefs.getUid(), roomId);
            // A dropped socket is connected again after a pause.
            chatViewModel.getConnectionState().observe(getViewLifecycleOwner(), state -> {
                if (state == ReadyState.CLOSED || state == ReadyState.CLOSING) {
                    // Each CLOSED or CLOSING value posts its own reconnect on the fragment handler
                    // after 3000 ms.
                    handler.postDelayed(chatViewModel::reconnect, 3000L);
                }
            });
            // Observing with the view's lifecycle owner stops delivery once the view is gone, and
            // onReply also checks binding.
            chatViewModel.loadReply(prefs.getUid(), roomId).observe(getViewLifecycleOwner(), new Observer<ChatResult>() {
                @Override
                public void onChanged(ChatResult result) {
                    onReply(result);
                }
            });
        }
    }

    private void observeEvents() {
        // A wallet with a lower balance than the shown one, such as the charges in this class
        // post, plays the coin-fly animation before the counter is updated.
        EventBus.getInstance().observe(this, GoldWallet.class, GoldWallet.class, new EventListener<GoldWallet>() {
            @Override
            public void onEvent(GoldWallet wallet) {
                if (binding == null) return;
                if (wallet.getGold() < gold) {
                    binding.flyGold.startFly(binding.imgGold, true, binding.getRoot());
                }
                gold = wallet.getGold();
                binding.txtGold.setText(String.valueOf(gold));
            }
        });
        // Coins bought from this chat (its counter, a call or a voice message) add to its balance.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo info) {
                // Adds the bought amount: with 40 shown and 100 bought, 140 is shown and stored in
                // key_gold.
                gold = gold + info.getGold();
                AppPrefs.putInt("key_gold", gold);
                if (binding != null) {
                    binding.txtGold.setText(String.valueOf(gold));
                }
            }
        });
        // The trial started: the locked rows open up.
        EventBus.getInstance().observeKey(this, "KEY_CHAT_FREE_START_TIME", new EventAction() {
            @Override
            public void call() {
                // Closes the free dialog when this fragment opened it, then binds every row again
                // with the new free time in place.
                if (chatFreeDialog != null) {
                    chatFreeDialog.hideDialog();
                    chatFreeDialog = null;
                }
                chatAdapter.notifyDataSetChanged();
            }
        });
        // The trial ended (MainFragment's timer): the rows lock again and the paywall follows.
        EventBus.getInstance().observeKey(this, "KEY_CHAT_FREE_END_TIME", new EventAction() {
            @Override
            public void call() {
                chatAdapter.notifyDataSetChanged();
                showSubsChatDialog();
            }
        });
        // "Start" in the free-trial dialog starts the trial on the server.
        EventBus.getInstance().observeKey(this, "KEY_CHAT_FREE_RV", new EventAction() {
            @Override
            public void call() {
                ServerRepository.getInstance().fetchCharacterTry(1, ChatFragment.this);
            }
        });
        // Closing the trial-end paywall leaves the chat.
        EventBus.getInstance().observeKey(this, "KEY_CHAT_FREE_CLOSE", new EventAction() {
            @Override
            public void call() {
                close();
            }
        });
    }

    /**
     * A message of this room, not yet stored. The arguments follow ImMessage's columns: talk
     * direction, source, kind, text, the question a reply answers, its state (ROLE_OWNER while
     * waiting, ROLE_ADMIN when done) and the notice kind (ContentKind).
     */
    ImMessage createMessage(long roomId, int direction, int source, int level, String text, String extra, int role, int kind) {
        ImMessage message = new ImMessage();
        // The text is stored with setRoomId and read back with getRoomId throughout this class,
        // while the room id goes into setUpdateTime.
        message.setUpdateTime(roomId);
        message.setStatus(direction);
        message.setReadState(source);
        message.setType(level);
        message.setRoomId(text);
        message.setExtraInfo(extra);
        message.setSendState(role);
        message.setDirection(kind);
        message.setCreateTime(System.currentTimeMillis());
        return message;
    }

    /**
     * After the greeting: the character photo (blurred for non-VIP users without free time) and,
     * for non-VIP users, the notice under it. Then the sequence is stored.
     */
    void sendIntroSequence() {
        // An empty or GIF image posts no photo and no notice; the sequence still ends by saving
        // and clearing the busy state.
        String image = imageUrl();
        if (!TextUtils.isEmpty(image) && !image.endsWith(".gif")) {
            ImMessage photo = createMessage(roomId, ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL,
                    ImMessage.STATE_AUDIO, image, "", ImMessage.ROLE_ADMIN, 0);
            photo.setPinned(true);
            chatAdapter.addData(photo);
            messages.add(photo);
            // Only non-VIP users get the notice row, with MSG_IMG_LOCK in its extra field.
            if (!AppPrefs.getBoolean("key_vip", false)) {
                ImMessage notice = createMessage(roomId, ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL,
                        ImMessage.LEVEL_LOW, getString(R.string.chat_img_lock_msg), "MSG_IMG_LOCK", ImMessage.ROLE_ADMIN, 0);
                chatAdapter.addData(notice);
                messages.add(notice);
            }
        }
        scrollToBottom();
        // Saved only after every intro row exists, so one pass covers all unsaved rows. The busy
        // flags are cleared last, so no text can be sent mid-sequence.
        saveChatState();
        chatViewModel.setEnabled(false);
        isLoading = false;
    }

    /**
     * Stores the shown messages that are not stored yet (the greeting sequence) and the room's
     * last message.
     */
    void saveChatState() {
        // The unsaved rows are picked on the main thread, and only this fixed list goes to the
        // background task, so later changes to messages do not change what is saved.
        final List<ImMessage> unsaved = new ArrayList<>();
        for (ImMessage message : messages) {
            if (message.getMessageId() == null) {
                unsaved.add(message);
            }
        }
        TaskScheduler.execute(new quadarel.task.BackgroundTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                for (ImMessage message : unsaved) {
                    MessageRepository.getInstance().saveMessage(message);
                }
                return Boolean.TRUE;
            }

        });
    }

    void scrollToBottom() {
        // With no view or no rows there is nothing to scroll; otherwise count - 1 is the last row,
        // for example row 4 of 5.
        if (binding != null && chatAdapter.getItemCount() > 0) {
            binding.recyclerChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    private boolean isLocked() {
        // Locked means not VIP and the key_chat_free_time value is already past. With the default
        // of 0, every non-VIP user is locked until a time in the future is stored there.
        return !AppPrefs.getBoolean("key_vip", false)
                && AppPrefs.getLong("key_chat_free_time", 0L) < System.currentTimeMillis();
    }

    private void sendText() {
        String text = binding.editPrompt.getText() == null ? "" : binding.editPrompt.getText().toString().trim();
        // Empty text, a running sequence or a pending reply each drop the send, and the text stays
        // in the field because it is cleared only after this check.
        if (TextUtils.isEmpty(text) || isLoading || replyMessage != null) {
            return;
        }
        binding.editPrompt.setText("");
        isLoading = true;
        chatViewModel.setEnabled(true);
        // The sent message is done at once (ROLE_ADMIN). The reply row below starts as waiting
        // (ROLE_OWNER) and carries the question in its extra field.
        ImMessage message = createMessage(roomId, ImMessage.DIRECTION_SENT, ImMessage.SOURCE_LOCAL,
                ImMessage.LEVEL_LOW, text, "", ImMessage.ROLE_ADMIN, 0);
        // The reply row waits under the message; it is stored once the reply starts.
        replyMessage = createMessage(roomId, ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_REMOTE,
                ImMessage.LEVEL_LOW, "", text, ImMessage.ROLE_OWNER, 0);
        List<ChatRequest.ChatTurn> history = new ArrayList<>();
        // Kept in a local, so the delayed post checks and adds this exact row even if replyMessage
        // has since been cleared.
        final ImMessage reply = replyMessage;
        TaskScheduler.execute(new HistoryLoadTask(this, message, history, text) {
            @Override
            public void onSuccess(Boolean ret) {
                super.onSuccess(ret);
                if (ret) {
                    // Right after SendMessageRunnable has shown the message; a reply that was
                    // quicker is shown as it ended.
                    handler.postDelayed(() -> {
                        // The contains check stops a second add of the same row, and a null
                        // binding means the view is gone.
                        if (binding != null && !messages.contains(reply)) {
                            chatAdapter.addData(reply);
                            messages.add(reply);
                            scrollToBottom();
                        }
                    }, 350);
                } else {
                    // A false result undoes the pending row and the busy state, so the next send
                    // is accepted.
                    replyMessage = null;
                    isLoading = false;
                    chatViewModel.setEnabled(false);
                }
            }
        });
    }

    /**
     * A reply chunk, the end of a reply or an error (ChatViewModel).
     */
    private void onReply(ChatResult result) {
        // With no reply pending, a result changes nothing, so a late chunk after clearChat or
        // after a final result is dropped.
        if (result == null || replyMessage == null || binding == null) {
            return;
        }
        // Stays -1 until sendText's delayed add has put the row in. Earlier chunks update only the
        // row object, and the add then shows the row with its text so far.
        int position = messages.indexOf(replyMessage);
        // A loading result changes nothing, and the timeout message stays armed.
        if (result.getCode() == ChatResult.CODE_LOADING) {
            return;
        }
        if (result.getCode() == ChatResult.CODE_STREAMING) {
            // Each chunk replaces the row's text rather than appending to it.
            replyMessage.setRoomId(result.getText());
            if (replyMessage.getMessageId() == null) {
                // Stored now, so that the view model writes the finished text into this row.
                replyMessage.setSendState(ImMessage.ROLE_MEMBER);
                MessageRepository.getInstance().saveMessage(replyMessage);
            }
            replyMessage.setSendState(ImMessage.ROLE_MEMBER);
            if (position >= 0) {
                chatAdapter.setData(position, replyMessage);
            }
            scrollToBottom();
            return;
        }
        // Any other code ends the reply. The timeout is removed and the busy state cleared before
        // the row is finished, so a new send is accepted right after.
        handler.removeMessages(MSG_CHECK_TIMEOUT);
        ImMessage reply = replyMessage;
        replyMessage = null;
        isLoading = false;
        chatViewModel.setEnabled(false);
        reply.setSendState(ImMessage.ROLE_ADMIN);
        if (result.getCode() == ChatResult.CODE_FINISHED) {
            reply.setRoomId(result.getText());
            // A finished reply from a character whose getSexy() is 1 is marked KIND_D while the
            // user is locked.
            if (chatData.getSexy() == 1 && isLocked()) {
                reply.setDirection(ContentKind.KIND_D);
            }
        } else {
            // An error keeps any streamed text. Only an empty row gets the fallback string, and
            // the row is set to KIND_F.
            if (TextUtils.isEmpty(reply.getRoomId())) {
                reply.setRoomId(getString(R.string.nice_to_relationship));
            }
            reply.setDirection(ContentKind.KIND_F);
        }
        if (reply.getMessageId() == null) {
            // A one-frame reply: the view model found no row to write into.
            chatSession.setJoinCode(reply.getRoomId());
            chatSession.setCreateTime(System.currentTimeMillis());
            RoomRepository.getInstance().saveRoom(chatSession);
        }
        // Saved in both cases; a one-frame reply still has no id at this point.
        MessageRepository.getInstance().saveMessage(reply);
        if (position >= 0) {
            chatAdapter.setData(position, reply);
        }
        // The server said the user sends too fast: non-VIP users get the limit notice.
        if (AppPrefs.getBoolean("key_chat_limit", false)) {
            // The flag is cleared first, so each time it is set, at most one notice shows; VIP
            // users only have the flag cleared.
            AppPrefs.putBoolean("key_chat_limit", false);
            if (!AppPrefs.getBoolean("key_vip", false)) {
                ImMessage limit = createMessage(roomId, ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL,
                        ImMessage.LEVEL_LOW, "", "", ImMessage.ROLE_ADMIN, ContentKind.KIND_C);
                chatAdapter.addData(limit);
                messages.add(limit);
            }
        }
        scrollToBottom();
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_CHECK_TIMEOUT) {
            // The timeout counts only while a reply is pending, and is reported as CODE_ERROR with
            // ERROR_TIME_OUT through the view model.
            if (replyMessage != null) {
                chatViewModel.onError(ChatResult.CODE_ERROR, "ERROR_TIME_OUT");
            }
        } else if (msg.what == MSG_CALL_TICK) {
            onCallTick();
        }
    }

    /**
     * A reply's voice: the stored one, else text-to-speech (free for VIP users and for the free
     * count, otherwise chat_voice credits).
     */
    private void playReplyVoice(final ImMessage message, final int position) {
        // The intro message and any message that already has a media URL play at once, with no
        // request and no charge.
        if (message == introMessage || !TextUtils.isEmpty(message.getMediaUrl())) {
            startVoice(message, position);
            return;
        }
        final boolean vip = AppPrefs.getBoolean("key_vip", false);
        final boolean free = AppPrefs.getInt("key_chat_times", 0) > 0;
        // Example with chat_voice 10: a non-VIP user with no free count and 8 coins is sent to the
        // gold page; with 12 coins the request runs, and 2 remain after a success.
        if (!vip && !free && gold < config.getChat_voice()) {
            AppIntents.openInappGoldPage(requireActivity(), GOLD_LOCATION, 0, chatData.getName());
            return;
        }
        // The row shows as playing before the request, and is set back on failure or when no voice
        // comes back.
        message.setRead(true);
        chatAdapter.setData(position, message);
        // The server gets the character id, which is the room id minus the offset for a custom
        // character.
        ServerRepository.getInstance().fetchChatVoice(message.getRoomId(), roomId - (custom ? RoomRepository.GROUP_ID_OFFSET : 0),
                custom, this, new ResponseCallback<ApiResponse<VoiceQuota>>() {
                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<VoiceQuota>> request, ApiResponse<VoiceQuota> response) {
                        if (binding == null) return;
                        if (response.isSuccess() && response.getData() != null && !TextUtils.isEmpty(response.getData().getVoice())) {
                            AppPrefs.putInt("key_chat_times", response.getData().getFreeCount());
                            // vip and free were read before the request, so the charge follows the
                            // state at the time of the tap.
                            if (!vip && !free) {
                                gold -= config.getChat_voice();
                                AppPrefs.putInt("key_gold", gold);
                                GoldWallet wallet = new GoldWallet();
                                wallet.setGold(gold);
                                EventBus.getInstance().post(wallet, GoldWallet.class);
                            }
                            message.setMediaUrl(response.getData().getVoice());
                            // Storing the voice URL with the message means the next tap plays it
                            // without a new request or charge.
                            MessageRepository.getInstance().saveMessage(message);
                            startVoice(message, position);
                        } else {
                            message.setRead(false);
                            chatAdapter.setData(position, message);
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest<ApiResponse<VoiceQuota>> request, ApiError error) {
                        super.onFailure(request, error);
                        if (binding == null) return;
                        message.setRead(false);
                        chatAdapter.setData(position, message);
                    }
                });
    }

    private void startVoice(ImMessage message, int position) {
        // Records the playing row, so onVoiceEnd can reset that row.
        currentVoiceMessage = message;
        currentVoicePosition = position;
        currentVoiceMessage.setRead(true);
        chatAdapter.setData(position, currentVoiceMessage);
        playVoiceFile(message.getMediaUrl());
    }

    /**
     * Plays a voice: a URL, or the name under which the current message's voice bytes are cached.
     */
    void playVoiceFile(String path) {
        if (TextUtils.isEmpty(path)) {
            onVoiceEnd();
            return;
        }
        String source = path;
        // A path that is neither an http URL nor an absolute path is taken as a cache name, but
        // only when the current message has content bytes; otherwise MediaPlayer gets the path
        // unchanged.
        if (!path.startsWith("http") && !path.startsWith("/") && currentVoiceMessage != null
                && currentVoiceMessage.getContent() != null) {
            // Example: the name abc becomes cache/voice/abc.mp3, and an existing file is reused
            // without writing.
            File file = new File(requireContext().getCacheDir(), "voice" + File.separator + path + ".mp3");
            try {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(currentVoiceMessage.getContent());
                    out.close();
                }
                source = file.getAbsolutePath();
            } catch (Exception e) {
                // Any error while making the file ends the voice at once, the same way a playback
                // error does.
                onVoiceEnd();
                return;
            }
        }
        // The previous player is released before the new one is made, so only one voice plays.
        stopVoice();
        try {
            voicePlayer = new MediaPlayer();
            voicePlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            voicePlayer.setDataSource(source);
            // Playback starts from the prepared callback, because prepareAsync returns before the
            // source is ready; completion and errors both end in onVoiceEnd.
            voicePlayer.setOnPreparedListener(MediaPlayer::start);
            voicePlayer.setOnCompletionListener(mp -> onVoiceEnd());
            voicePlayer.setOnErrorListener((mp, what, extra) -> {
                onVoiceEnd();
                return true;
            });
            voicePlayer.prepareAsync();
            // The playing animation runs only in call mode, and onVoiceEnd stops it.
            if (isCall) {
                binding.imgPlay.start();
            }
        } catch (Exception e) {
            onVoiceEnd();
        }
    }

    private void stopVoice() {
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    private void onVoiceEnd() {
        stopVoice();
        if (binding == null) return;
        // The bounds check covers a list that was cleared while the voice played.
        if (currentVoiceMessage != null && currentVoicePosition >= 0
                && currentVoicePosition < chatAdapter.getData().size()) {
            currentVoiceMessage.setRead(false);
            chatAdapter.setData(currentVoicePosition, currentVoiceMessage);
        }
        currentVoiceMessage = null;
        currentVoicePosition = -1;
        if (isCall) {
            binding.imgPlay.stop();
            // In a call, the mic reopens after each voice unless the user paused it or it was
            // turned off for lack of gold.
            if (recorder != null && recorder.getMicState() != MicState.MIC_GOLD_OFF
                    && recorder.getMicState() != MicState.MIC_PAUSE) {
                recorder.setMicState(MicState.MIC_CAN_ON);
                startListening();
            }
        }
    }

    // ---- call mode ----

    private void startCall() {
        // The view model's enabled flag is switched off for the call. Talk goes through
        // AudioChatRecorder, which first fetches the first sentence and then answers through the
        // RecordCallback methods below.
        chatViewModel.setEnabled(false);
        binding.layoutConnecting.setVisibility(View.VISIBLE);
        binding.layoutMic.setOnClickListener(v -> toggleMic());
        binding.imgMic.setOnClickListener(v -> toggleMic());
        binding.layoutHang.setOnClickListener(v -> close());
        binding.imgHang.setOnClickListener(v -> close());
        recorder = new AudioChatRecorder(chatData);
        recorder.setCallback(this);
        recorder.fetchFirstSentence();
    }

    private void startListening() {
        if (recorder == null || binding == null) return;
        // Without the record permission nothing starts and the mic state stays as it is; this
        // method does not ask for the permission.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        recorder.startRecord();
    }

    private void toggleMic() {
        if (recorder == null) return;
        // From pause, the mic becomes available and listening starts. From any other state,
        // recording stops, the mic is paused and the button shows as selected.
        if (recorder.getMicState() == MicState.MIC_PAUSE) {
            recorder.setMicState(MicState.MIC_CAN_ON);
            binding.imgMic.setSelected(false);
            startListening();
        } else {
            recorder.stopRecord();
            recorder.setMicState(MicState.MIC_PAUSE);
            binding.imgMic.setSelected(true);
        }
    }

    /**
     * One second of the call: the timer; each started minute costs chat_video credits for
     * non-VIP users and is reported to the server.
     */
    private void onCallTick() {
        if (binding == null || recorder == null) return;
        // Charges at seconds 0, 60, 120 and so on, so the first minute is paid when the call
        // starts. Example with chat_video 5 and 12 coins: minutes one and two are paid, and at
        // second 120 only 2 remain, so the mic goes to MIC_GOLD_OFF, the gold page opens and no
        // tick is sent again.
        if (callSeconds % 60 == 0) {
            if (!AppPrefs.getBoolean("key_vip", false)) {
                if (gold < config.getChat_video()) {
                    recorder.stopRecord();
                    recorder.setMicState(MicState.MIC_GOLD_OFF);
                    AppIntents.openInappGoldPage(requireActivity(), GOLD_LOCATION, 0, chatData.getName());
                    return;
                }
                gold -= config.getChat_video();
                AppPrefs.putInt("key_gold", gold);
                GoldWallet wallet = new GoldWallet();
                wallet.setGold(gold);
                EventBus.getInstance().post(wallet, GoldWallet.class);
            }
            recorder.requestSpeechAnalysis();
        }
        // Example: at callSeconds 75 the label reads 01:15. The counter goes up after the label,
        // so the first tick shows 00:00.
        binding.txtTime.setText(String.format("%02d:%02d", callSeconds / 60, callSeconds % 60));
        callSeconds++;
        handler.sendEmptyMessageDelayed(MSG_CALL_TICK, 1000L);
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Called on the recording thread; the wave's animator runs on the main thread.
        handler.post(() -> {
            if (binding != null) {
                binding.viewWave.animateToLevel(volume);
            }
        });
    }

    @Override
    public void onReplyReceived(String firstSentence, String replyText) {
        // Shows the reply text and plays its first sentence, which playVoiceFile takes as a URL, a
        // file path or a cache name.
        if (binding == null) return;
        binding.txtMsg.setText(replyText);
        playVoiceFile(firstSentence);
    }

    @Override
    public void onFirstSentenceReady() {
        if (binding == null) return;
        // Ends the connecting state and starts the tick chain with a single message. The mic is
        // set to MIC_PLAY_ON while the first sentence plays, and onVoiceEnd reopens it afterwards.
        binding.layoutConnecting.setVisibility(View.GONE);
        handler.sendEmptyMessage(MSG_CALL_TICK);
        recorder.setMicState(MicState.MIC_PLAY_ON);
        playVoiceFile(recorder.getFirstSentence());
    }

    @Override
    public void onError(int code) {
        if (binding == null) return;
        // Only hides the connecting view and reports the code; the call layout stays open.
        binding.layoutConnecting.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        AnalyticsReporter.getInstance().trackEventWithParams("Aichat_voicecall_error", params);
    }

    @Override
    public void onMicStateChanged(MicState micState) {
        if (binding == null) return;
        binding.txtMic.setSelected(micState == MicState.MIC_ON);
        // Listening starts on MIC_CAN_ON only when no player exists, so the mic does not start
        // while a voice is playing.
        if (micState == MicState.MIC_CAN_ON && (voicePlayer == null)) {
            startListening();
        }
    }

    // ---- dialogs and settings ----

    private void showFreeDialog() {
        chatFreeDialog = new ChatFreeDialog();
        chatFreeDialog.observeAndShow(requireActivity());
    }

    private void showSubsChatDialog() {
        // VIP users, and a fragment that is not resumed, get no sheet when the trial ends.
        if (AppPrefs.getBoolean("key_vip", false) || !isResumed()) return;
        // One sheet until it is closed: its show is posted, so a second end in the meantime
        // (isAdded still false) would add a second sheet on the same shared show state.
        if (subsChatDialog == null) {
            subsChatDialog = new SubsChatDialog();
            subsChatDialog.setLocation(SUBS_LOCATION);
            subsChatDialog.setCancelable(false);
            // The dismiss listener clears the field, so the next trial end can show a new sheet.
            subsChatDialog.setDismissListener(dialog -> subsChatDialog = null);
            subsChatDialog.showDialog(requireActivity());
        }
    }

    private void openPaywall() {
        AppIntents.openSubscriptionPage(requireActivity(), SUBS_LOCATION, 1, chatData.getName());
    }

    /**
     * The settings popup under the settings button: delete the chat, or reset it to the greeting.
     */
    private void showSettings() {
        DialogChatSettingBinding setting = DialogChatSettingBinding.inflate(getLayoutInflater());
        settingWindow = new PopupWindow(setting.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setting.layoutDelete.setOnClickListener(v -> {
            // Delete removes the stored messages and the room, then leaves the chat.
            settingWindow.dismiss();
            clearChat();
            RoomRepository.getInstance().deleteRoom(roomId);
            close();
        });
        setting.layoutReset.setOnClickListener(v -> {
            // Reset keeps the room, saving it again, and rebuilds the greeting in text mode after
            // 300 ms, the same way a new room does.
            settingWindow.dismiss();
            clearChat();
            RoomRepository.getInstance().saveRoom(chatSession);
            isLoading = true;
            chatViewModel.setEnabled(true);
            handler.postDelayed(new BuildMessageRunnable(this, false), 300);
        });
        settingWindow.showAsDropDown(binding.imgSetting);
    }

    private void clearChat() {
        // Stops the voice and drops any pending reply and its timeout first, so a late result
        // finds replyMessage null and is ignored.
        stopVoice();
        handler.removeMessages(MSG_CHECK_TIMEOUT);
        replyMessage = null;
        MessageRepository.getInstance().deleteMessages(roomId);
        messages.clear();
        chatAdapter.setList(new ArrayList<BaseNode>());
    }

    private void close() {
        // Disables the view model before leaving, and the activity's back handling does the rest.
        chatViewModel.setEnabled(false);
        requireActivity().onBackPressed();
    }

    @Override
    protected void onRelease() {
        // Frees the player, the popup and the recorder. The recorder's callback is cleared before
        // it stops, so no call callback reaches a released fragment.
        stopVoice();
        if (settingWindow != null) {
            settingWindow.dismiss();
        }
        if (recorder != null) {
            recorder.setCallback(null);
            recorder.stopRecord();
            recorder = null;
        }
        // Closes the chat socket only for a chat opened in text mode, as read from the argument; a
        // text chat switched to a call still reads false here.
        if (!requireArguments().getBoolean("isCall", false)) {
            chatViewModel.closeChat();
        }
    }
}
