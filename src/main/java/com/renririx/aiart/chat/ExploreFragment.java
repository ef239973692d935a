/*
 * Shows the stored chat scene groups as tabs over a pager and keeps `Defaults.defaultName` set to
 * the name of the chosen group, which the analytics events read. Event bus listeners keep the
 * pager in step with stored data. `"KEY_UPDATE_CHAT"` reloads the groups. A `ChatStateEvent` with
 * action 1 marks matching state events unlocked and saves the groups back. While the fragment is
 * resumed, a handler message repeats every `config.getCallInterval()` seconds. Each time it picks
 * a random stored room, turns it into a `ChatCharacter` and shows it in a `ChatCallDialog` when
 * none is open. `onPause` cancels the pending message and `onResume` starts it again.
 */
package com.renririx.aiart.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.chat.adapter.ScenesAdapter;
import com.renririx.aiart.chat.dialog.ChatCallDialog;
import com.renririx.aiart.databinding.ExploreFragmentBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import quadarel.analytics.AnalyticsReporter;
import quadarel.chat.ImRoom;
import quadarel.chat.ImRoomImage;
import quadarel.model.ChatGroupListResponse;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import quadarel.model.ChatCharacter;
import quadarel.model.ChatStateEvent;
import quadarel.bus.EventAction;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.db.RoomImageRepository;
import quadarel.db.RoomRepository;
import quadarel.sound.Defaults;

public class ExploreFragment extends BaseBindingFragment<ExploreFragmentBinding> {

    /**
     * Scene groups behind the tabs. Each reload from `AppPrefs` replaces this list, and the tab
     * callbacks and `onResume` index into it by position.
     */
    private List<ChatGroupListResponse.ChatGroup> chatScenes;
    private ScenesAdapter scenesAdapter;

    /**
     * Handler `what` code that marks the repeating call check handled in `onMessage`.
     */
    private static int CALL_CHECK_WHAT = 100002;
    /**
     * Non-null while a call dialog is showing. The dismiss listener sets it back to null, and only
     * then can a later check open another call.
     */
    private ChatCallDialog callDialog;
    /**
     * Read in `initViews` and supplies the call interval in seconds for both `onMessage` and
     * `onResume`.
     */
    private UserConfigResponse config;

    /**
     * Builds a tag of the form "f" followed by the position, for example position 2 gives "f2".
     */
    private String makeFragmentTag(int position) {
        return "f" + position;
    }

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }


    /**
     * When the stored groups are null or empty, no tabs are built and `Defaults.defaultName` keeps
     * its old value.
     */
    private void loadScenes() {
        chatScenes = AppPrefs.getCharacterClass().getResult();
        if (chatScenes != null && chatScenes.size() > 0) {
            // The first group's name serves as the current tab label until another tab is selected
            // or `onResume` picks one.
            Defaults.defaultName = chatScenes.get(0).getName();
            setupTabs();
        }
    }

    /**
     * `TabLayoutMediator` creates one tab per adapter page and calls `onConfigureTab` for each.
     * The selection listener added after it restyles tabs as the user moves between them.
     */
    private void setupTabs() {
        if (chatScenes.size() > 0) {
            scenesAdapter = new ScenesAdapter(this, chatScenes);
            binding.viewPager.setAdapter(scenesAdapter);

            new TabLayoutMediator(binding.tab, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    // Each tab gets its own inflated view. The selection listener finds it again
                    // through `getCustomView()`, so both places must use the same `tab_text` and
                    // `tab_layout` ids.
                    View tabView = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item, null);
                    tab.setCustomView(tabView);

                    TextView tabTextView = tabView.findViewById(R.id.tab_text);
                    tabTextView.setText(chatScenes.get(position).getName());
                    ConstraintLayout linearLayout = tabView.findViewById(R.id.tab_layout);

                    // 初始状态设置
                    if (binding.viewPager.getCurrentItem() == position) {
                        tabTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                        linearLayout.setBackgroundResource(R.drawable.tab_txt_selected);
                    } else {
                        tabTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                        linearLayout.setBackgroundResource(R.drawable.tab_txt_unselected);
                    }
                }
            }).attach();

            // 设置TabLayout的监听器以更新样式
            binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Keeps `Defaults.defaultName` in step with the visible group. `SceneFragment`
                    // and the `onResume` report read it as the "tab" value.
                    Defaults.defaultName = chatScenes.get(tab.getPosition()).getName();
                    View view = tab.getCustomView();
                    ConstraintLayout lay = view.findViewById(R.id.tab_layout);
                    lay.setBackgroundResource(R.drawable.tab_txt_selected);
                    TextView textView = view.findViewById(R.id.tab_text);
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Mirror of `onTabSelected`: white text and the unselected background. The
                    // name is not touched here, because the newly selected tab sets it.
                    View view = tab.getCustomView();
                    ConstraintLayout lay = view.findViewById(R.id.tab_layout);
                    lay.setBackgroundResource(R.drawable.tab_txt_unselected);
                    TextView textView = view.findViewById(R.id.tab_text);
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                }

                // Reselecting the current tab has no effect.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }


    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // Only the call check message is handled here. Other codes are left to the base class.
        if (msg.what == CALL_CHECK_WHAT) {
            // When the room list is null or empty, no dialog is shown and nothing is rescheduled.
            // Checks then start again only at the next `onResume`.
            List<ImRoom> list = RoomRepository.getInstance().queryRooms(-1);
            if (list != null && list.size() > 0) {
                // While a dialog is already open, no new room is picked, but the check is still
                // rescheduled below.
                if (callDialog == null) {
                    Random random = new Random();
                    // `nextInt(size)` gives an index from 0 to size−1. For example, with 3 rooms
                    // it gives 0, 1 or 2, each equally likely.
                    int index = random.nextInt(list.size());
                    ImRoom room = list.get(index);
                    // For type 1 rooms the room id carries RoomRepository.GROUP_ID_OFFSET. Subtracting
                    // it gives the id that the image lookup and the scene character matching below
                    // use. Other room types use the room id as is.
                    long id = room.getType() == 1 ? room.getRoomId() - RoomRepository.GROUP_ID_OFFSET : room.getRoomId();
                    // `fromId` starts as the room owner id. It is replaced by the stored image
                    // path when `RoomImageRepository` has an entry for the adjusted id.
                    String fromId = room.getOwnerId();
                    ImRoomImage io = RoomImageRepository.getInstance().findById(id);
                    if (io != null) {
                        fromId = io.getImagePath();
                    }

                    // Room fields are mapped onto character fields: the last message becomes the
                    // description, the notice becomes the image URL, the draft becomes the
                    // greeting, and the extra data becomes the tab.
                    ChatCharacter character = new ChatCharacter();
                    character.setId(id);
                    character.setName(room.getRoomName());
                    character.setFromId(fromId);
                    character.setDescription(room.getLastMessage());
                    character.setImageUrl(room.getNotice());
                    character.setBackgroundUrl(room.getBackground());
                    character.setGreeting(room.getDraft());
                    character.setTab(room.getExtraData());
                    character.setFrom(3);
                    character.setType(room.getType());
                    // This local list hides the field of the same name and is read fresh from
                    // `AppPrefs` for every check.
                    List<ChatGroupListResponse.ChatGroup> chatScenes = AppPrefs.getCharacterClass().getResult();
                    if (chatScenes != null && chatScenes.size() > 0) {
                        for (ChatGroupListResponse.ChatGroup scene : chatScenes) {
                            List<ChatCharacter> characters = scene.getChatCharacters();
                            if (characters != null && characters.size() > 0) {
                                for (ChatCharacter s : characters) {
                                    // Copies the state events of a catalog character with the same
                                    // id, but only for rooms not of type 1. The loops don't stop
                                    // at a match, so a later match in a later group overwrites an
                                    // earlier one.
                                    if (s.getId() == character.getId() && character.getType() != 1) {
                                        character.setStateEvents(s.getStateEvents());
                                    }
                                }
                            }
                        }
                    }

                    callDialog = new ChatCallDialog();
                    callDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            callDialog = null;
                        }
                    });
                    callDialog.setCallData(character);
                    callDialog.observeAndShow(requireActivity());
                    // The stored gold balance is read only to be sent as "current_credits" with
                    // the call analytics event.
                    int gold = AppPrefs.getInt("key_gold", 0);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("current_credits", gold);
                    params.put("name", character.getName());
                    AnalyticsReporter.getInstance().trackEventWithParams("Aichat_voicecall_received", params);
                }

                // Removing first keeps at most one pending check in the queue. For example, an
                // interval of 30 gives a delay of 30 × 1000 = 30000 ms.
                handler.removeMessages(CALL_CHECK_WHAT);
                handler.sendEmptyMessageDelayed(CALL_CHECK_WHAT, config.getCallInterval() * 1000L);
            }
        }
    }


    @Override
    protected void initViews() {
        // The scenes load before `config` is assigned. `onResume` and `onMessage` then use
        // `config` for the call interval.
        loadScenes();
        config = AppPrefs.getUserConfig();
        // A `getSexyIcon()` value of exactly "1" selects the alternate create icon. Any other
        // value, including null, selects the default one.
        if (TextUtils.equals("1", config.getSexyIcon())) {
            binding.imgCreate.setImageResource(R.drawable.ic_add_chat_sex);
        } else {
            binding.imgCreate.setImageResource(R.drawable.ic_add_chat);
        }
        binding.imgCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> para = new HashMap<>();
                para.put("from", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_click_create", para);
                Intent intents = new Intent(requireActivity(), ChatCreateActivity.class);
                // The create screen starts with an empty local media extra and `INTENT_FROM` 1,
                // the same `from` value sent in the click event.
                intents.putExtra("INTENT_LOCAL_MEDIA", "");
                intents.putExtra("INTENT_FROM", 1);
                ActivityUtils.startActivity(requireActivity(), intents);
            }
        });

        //监听更新
        EventBus.getInstance().observeKey(this, "KEY_UPDATE_CHAT", new EventAction() {
            @Override
            public void call() {
                // The first reload with data builds the tabs when none exist. Later reloads hand
                // the new list to the existing adapter. In both cases the pager goes back to page
                // 0 and `defaultName` resets to the first group. A null or empty reload changes
                // nothing.
                ChatGroupListResponse data = AppPrefs.getCharacterClass();
                chatScenes = data.getResult();
                if (chatScenes != null && chatScenes.size() > 0) {
                    Defaults.defaultName = chatScenes.get(0).getName();
                    if (scenesAdapter == null) {
                        setupTabs();
                    } else {
                        scenesAdapter.updateScenes(chatScenes);
                        scenesAdapter.notifyDataSetChanged();
                    }
                    binding.viewPager.setCurrentItem(0);
                }
            }
        });

        EventBus.getInstance().observe(this, ChatStateEvent.class, ChatStateEvent.class, new EventListener<ChatStateEvent>() {
            @Override
            public void onEvent(ChatStateEvent event) {
                // Only action 1 is handled. Every state event in every group whose id equals the
                // event's id is marked unlocked and takes the event's unlock time.
                if (event.getAction() == 1) {
                    ChatGroupListResponse data = AppPrefs.getCharacterClass();
                    chatScenes = data.getResult();
                    // The page the user was on is captured before the adapter refresh and restored
                    // afterwards, so the unlock doesn't move the pager.
                    int currentPager = binding.viewPager.getCurrentItem();
                    if (chatScenes != null && chatScenes.size() > 0) {
                        for (ChatGroupListResponse.ChatGroup scene : chatScenes) {
                            List<ChatCharacter> characters = scene.getChatCharacters();
                            if (characters != null && characters.size() > 0) {
                                for (ChatCharacter chatCharacter : characters) {
                                    List<ChatStateEvent> events = chatCharacter.getStateEvents();
                                    if (events != null && events.size() > 0) {
                                        for (ChatStateEvent event1 : events) {
                                            if (event1.getId() == event.getId()) {
                                                event1.setUnlocked(true);
                                                event1.setUnlockTime(event.getUnlockTime());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This assumes the adapter already exists. It is created in `setupTabs`
                        // whenever the groups are non-empty, which is the same condition checked
                        // above.
                        scenesAdapter.updateScenes(chatScenes);
                        scenesAdapter.notifyDataSetChanged();
                        binding.viewPager.setCurrentItem(currentPager);
                        //保存到本地
                        AppPrefs.saveCharacterClass(data);
                    }
                }
            }
        });

    }


    @Override
    protected ExploreFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExploreFragmentBinding.inflate(inflater, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending call check, so no call dialog appears while the fragment is paused.
        handler.removeMessages(CALL_CHECK_WHAT);
    }

    @Override
    public void onResume() {
        super.onResume();

        // `Defaults.defaultIndex` other than -1 asks for a particular group to be shown. It is
        // matched against the group ids as text.
        if (chatScenes != null && chatScenes.size() > 0 && Defaults.defaultIndex != -1) {
            boolean isFind = false;
            for (int i = 0; i < chatScenes.size(); i++) {
                ChatGroupListResponse.ChatGroup scene = chatScenes.get(i);
                // For example, `defaultIndex` 5 matches a group whose id is "5". The loop doesn't
                // break, so if several ids match, the last one decides the page and the name.
                if (TextUtils.equals("" + Defaults.defaultIndex, scene.getId())) {
                    Defaults.defaultName = scene.getName();
                    binding.viewPager.setCurrentItem(i, false);
                    isFind = true;
                }
            }
            if (!isFind) {
                // When no group id matches, the page stays as it is, but the label falls back to
                // the first group's name.
                Defaults.defaultName = chatScenes.get(0).getName();
            }
            // Resetting to -1 means the requested jump happens only once and not on every resume.
            Defaults.defaultIndex = -1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", Defaults.defaultLevel);
        params.put("tab", Defaults.defaultName);

        AnalyticsReporter.getInstance().trackEventWithParams("Aichat_homeshow", params);
        handler.removeMessages(CALL_CHECK_WHAT);
        // Restarts the call timer, so the first call check comes one full interval after each
        // resume.
        handler.sendEmptyMessageDelayed(CALL_CHECK_WHAT, config.getCallInterval() * 1000L);
    }


}
