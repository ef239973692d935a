/*
 * Lists the stored chat rooms for the click type passed in the launching intent, and reopens a
 * tapped room in ChatActivity. On a tap it rebuilds a ChatCharacter from the room record, its
 * stored image entry and its first two saved messages. It then copies tags from the cached
 * character catalogue, preloads a blurred background and starts ChatActivity with request code
 * 2000. When a result comes back with that request code, the room list is queried again, so
 * changes made inside the chat show up here.
 */
package com.renririx.aiart.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.chat.adapter.ChatHistoryAdapter;
import com.renririx.aiart.databinding.ChatHistoryActivityBinding;

import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.chat.ImMessage;
import quadarel.chat.ImRoom;
import quadarel.chat.ImRoomImage;
import quadarel.db.MessageRepository;
import quadarel.db.RoomImageRepository;
import quadarel.db.RoomRepository;
import quadarel.model.ChatCharacter;
import quadarel.transform.BlurTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import quadarel.model.ChatGroupListResponse;
import quadarel.prefs.AppPrefs;
import quadarel.util.ClickGuard;

public class ChatHistoryActivity extends BaseBindingActivity<ChatHistoryActivityBinding> {

    private ChatHistoryAdapter historyAdapter;


    /**
     * Read once from the intent in initViews and reused by onActivityResult, so the reload queries
     * the same set of rooms. It is -1 when the extra is missing.
     */
    private int clickType;

    @Override
    protected ChatHistoryActivityBinding createBinding() {
        return ChatHistoryActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    @Override
    protected void initViews() {

        // 关闭按钮
        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        historyAdapter = new ChatHistoryAdapter();
        binding.recyclerHistory.setAdapter(historyAdapter);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the setList calls made on return replace rows without change
        // animations.
        binding.recyclerHistory.setItemAnimator(null);
        // Shown whenever the adapter holds no rooms: when the first query finds none, and after
        // onActivityResult clears the list.
        historyAdapter.setEmptyView(R.layout.chat_history_empty_view);

        clickType = getIntent().getIntExtra("INTENT_CLICK_TYPE", -1);
        // A null or empty result adds nothing, which leaves the empty view in place.
        List<ImRoom> rooms = RoomRepository.getInstance().queryRooms(clickType);
        if (null != rooms && rooms.size() > 0) {
            historyAdapter.addData(rooms);
        }

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeated taps, so one tap burst opens only one chat screen.
                if(ClickGuard.isFastClick()) return;
                ImRoom room = (ImRoom) historyAdapter.getData().get(position);
                HashMap<String,Object> map = new HashMap<>();
                map.put("name",room.getRoomName());
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_msg_history_click_item", map);
                // Type 1 rooms are stored with RoomRepository.GROUP_ID_OFFSET added to their id,
                // and subtracting it gives the character id. For example, a stored id of offset +
                // 42 becomes 42. Other room types keep the room id unchanged.
                long info = (room.getType() == 1)? room.getRoomId() - RoomRepository.GROUP_ID_OFFSET:room.getRoomId();
                String uid = room.getOwnerId();
                String prompt = "";
                byte[] voiceData = null;
                String background = room.getBackground();
                // A stored image record for the room replaces the owner id with that record's
                // image path.
                ImRoomImage member = RoomImageRepository.getInstance().findById(room.getRoomId());
                if(null != member) uid = member.getImagePath();
                // The first stored message is read as the greeting: its media URL becomes the
                // prompt and its content bytes the voice data, matching how BuildMessageRunnable
                // fills the greeting. A second message of type STATE_AUDIO whose getRoomId value
                // ends in ".png" replaces the room's own background.
                List<ImMessage> messages = MessageRepository.getInstance().queryMessages(room.getRoomId());
                if(null != messages){
                    if(messages.size() > 0){
                        ImMessage introduce = messages.get(0);
                        prompt = introduce.getMediaUrl();
                        voiceData = introduce.getContent();
                    }
                    if(messages.size() > 1){
                        ImMessage voice = messages.get(1);
                        if(voice.getType() == ImMessage.STATE_AUDIO){
                            if(voice.getRoomId().endsWith(".png")){
                                background = messages.get(1).getRoomId();
                            }
                        }
                    }
                }
                // Both the notice and the cover are taken from room.getNotice(), and "from" is
                // fixed at 3 for entries opened here.
                ChatCharacter chatData = new ChatCharacter();
                chatData.setCharacterId(info);chatData.setNotice(room.getNotice());
                chatData.setOwnerId(uid);chatData.setMemberCount(room.getMemberCount());
                chatData.setName(room.getRoomName());chatData.setLastMessage(room.getLastMessage());
                chatData.setCover(room.getNotice());chatData.setLastTime(room.getLastTime());
                chatData.setBackground(background);chatData.setExtraData(room.getExtraData());
                chatData.setFrom(3);chatData.setType(room.getType());chatData.setPrompt(prompt);
                chatData.setVoiceData(voiceData);

                // AppPrefs.getCharacterClass() is dereferenced directly, so it must not return
                // null. Tags are copied from any catalogue character with the same id, and only
                // for rooms whose type is not 1. If several characters match, the last one found
                // wins.
                List<ChatGroupListResponse.ChatGroup> groups = AppPrefs.getCharacterClass().getResult();
                if(null != groups && groups.size() > 0){
                    for(ChatGroupListResponse.ChatGroup group:groups){
                        List<ChatCharacter> chatCharacters = group.getChatCharacters();
                        if(null != chatCharacters && chatCharacters.size() > 0){
                            for(ChatCharacter character:chatCharacters){
                                if((character.getCharacterId() == chatData.getCharacterId()) && (chatData.getType() != 1)){
                                    chatData.setTags(character.getTags());
                                }
                            }
                        }
                    }
                }

                // Preloads the background through CenterCrop, a blur of 50 and corners of 2, 16,
                // 16 and 16 dp at a 182 by 242 dp size. A later Glide load with the same URL,
                // transformations and size can then come from the cache. The application context
                // keeps the preload from being tied to this activity's lifecycle.
                if(!TextUtils.isEmpty(chatData.getBackground())){
                    int bgWidth = getResources().getDimensionPixelSize(R.dimen.dp_182);
                    int bgHeight = getResources().getDimensionPixelSize(R.dimen.dp_242);
                    Glide.with(getApplicationContext())
                            .load(chatData.getBackground())
                            .transform(new MultiTransformation<>(
                                    new CenterCrop(),
                                    new BlurTransformation(ChatHistoryActivity.this,50),
                                    new GranularRoundedCorners((int) ChatHistoryActivity.this.getResources().getDimension(R.dimen.dp_2),
                                            (int) ChatHistoryActivity.this.getResources().getDimension(R.dimen.dp_16),
                                            (int) ChatHistoryActivity.this.getResources().getDimension(R.dimen.dp_16),
                                            (int) ChatHistoryActivity.this.getResources().getDimension(R.dimen.dp_16))
                            )).override(bgWidth,bgHeight).preload();
                }
                Intent intent = new Intent(ChatHistoryActivity.this, ChatActivity.class);
                intent.putExtra("chatData",chatData);
                // Request code 2000 is the one onActivityResult checks before reloading the list.
                ActivityUtils.startActivityForResult(ChatHistoryActivity.this, intent,2000);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a reload for the same click type; an empty query clears the
        // list.
        if(requestCode == 2000){
            List<ImRoom> rooms = RoomRepository.getInstance().queryRooms(clickType);
            if (null != rooms && rooms.size() > 0) {
                historyAdapter.setList(rooms);
            } else {
                historyAdapter.setList(null);
            }
        }
    }
}
