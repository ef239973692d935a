/*
 * Shows the characters of one scene group in a two-column grid. The group comes from the
 * Serializable "chatData" argument that `newInstance` sets. Tapping a card or its `img_chat` view
 * stamps the character with the current `Defaults` level and tab name and attaches any stored
 * image path. It then logs an analytics event, preloads the character's images through Glide and
 * opens `ChatActivity` with the character. When scrolling stops, and 500 ms after a resume, each
 * card more than half on screen is logged as an impression. The `visible` flag allows this only
 * between `onResume` and `onPause`.
 */
package com.renririx.aiart.chat;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.chat.adapter.SceneItemAdapter;
import com.renririx.aiart.databinding.ScenesFragmentBinding;

import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.db.RoomImageRepository;
import quadarel.transform.BlurTransformation;
import quadarel.transform.TopCropTransformation;
import quadarel.util.ClickGuard;
import quadarel.model.ChatGroupListResponse;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.chat.ImRoomImage;
import quadarel.sound.Defaults;
import quadarel.model.ChatCharacter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

public class SceneFragment extends BaseBindingFragment<ScenesFragmentBinding> {

    /**
     * Filled from the arguments in `initViews`. When the arguments or the group are missing, the
     * grid stays empty.
     */
    private ChatGroupListResponse.ChatGroup chatData;

    /**
     * The group is stored in the arguments Bundle and not in a field, so `initViews` reads it back
     * from `getArguments()`.
     */
    public static SceneFragment newInstance(ChatGroupListResponse.ChatGroup data) {
        SceneFragment fragment = new SceneFragment();
        Bundle args = new Bundle();
        args.putSerializable("chatData", data);
        fragment.setArguments(args);
        return fragment;
    }

    SceneItemAdapter itemAdapter;
    GridLayoutManager gridManager;

    /**
     * True between `onResume` and `onPause`. `reportVisibleItems` returns at once while it is
     * false.
     */
    private boolean visible = false;

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            chatData = (ChatGroupListResponse.ChatGroup) args.getSerializable("chatData");
        }
        itemAdapter = new SceneItemAdapter();
        binding.recyclerScene.setAdapter(itemAdapter);
        gridManager = new GridLayoutManager(requireContext(), 2);
        binding.recyclerScene.setLayoutManager(gridManager);
        // With no item animator, data changes redraw the cards without change animations.
        binding.recyclerScene.setItemAnimator(null);
        if (chatData != null) {
            List<ChatCharacter> datas = chatData.getChatCharacters();
            if (datas != null && datas.size() > 0) {
                itemAdapter.addData(datas);
            }
        }
        // Impressions are reported only when a scroll comes to rest, not on every scroll step.
        binding.recyclerScene.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems(gridManager);
                }
            }
        });

        // Registers `img_chat` for child clicks. A tap on it fires `onItemChildClick` and logs
        // "Aichat_cover_chat_click". A tap elsewhere on the card fires `onItemClick` and logs
        // "Aichat_character_click".
        itemAdapter.addChildClickViewIds(R.id.img_chat);
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // `ClickGuard.isFastClick()` drops taps that come too close together, so one tap
                // burst opens only one chat screen.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.img_chat) {
                    // The character taken from the adapter's list is changed in place. The `from`,
                    // `tab` and `fromId` values set here stay on that list item after the chat
                    // opens.
                    ChatCharacter data = (ChatCharacter) itemAdapter.getData().get(position);
                    data.setFrom(Defaults.defaultLevel);
                    data.setTab(Defaults.defaultName);
                    ImRoomImage io = RoomImageRepository.getInstance().findById(data.getId());
                    if (io != null) {
                        data.setFromId(io.getImagePath());
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tab", data.getTab());
                    // `getSexy()` equal to 1 reports "-sexy". Any other value reports "-ordinary".
                    params.put("type", data.getSexy() == 1 ? "-sexy" : "-ordinary");
                    params.put("from", data.getFrom());
                    params.put("name", data.getName());
                    AnalyticsReporter.getInstance().trackEventWithParams("Aichat_cover_chat_click", params);

                    //预加载一下图片
                    Glide.with(requireContext().getApplicationContext())
                            .load(data.getImageUrl())
                            .transform(new MultiTransformation<>(new TopCropTransformation()))
                            .override(Target.SIZE_ORIGINAL)
                            .preload();

                    // The background is preloaded only when a URL is present. It is
                    // center-cropped, blurred with radius 50 and given rounded corners, at the
                    // `dp_182` by `dp_242` size. A later Glide load gets this cached result only
                    // if it asks for the same transformations and size.
                    if (!TextUtils.isEmpty(data.getBackgroundUrl())) {
                        int width = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
                        int height = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_242);
                        Glide.with(requireContext().getApplicationContext())
                                .load(data.getBackgroundUrl())
                                .transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(requireContext(), 50), new GranularRoundedCorners((int) requireContext().getResources().getDimension(R.dimen.dp_2),
                                        (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                        (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                        (int) requireContext().getResources().getDimension(R.dimen.dp_16))))
                                .override(width, height)
                                .preload();
                    }

                    // The whole character goes to `ChatActivity` as the "chatData" extra.
                    Intent intent = new Intent(requireActivity(), ChatActivity.class);
                    intent.putExtra("chatData", data);
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Same flow as the child click above. This one reads the `tab` and `from` values
                // straight from `Defaults`, which equal what was just set on the character.
                ChatCharacter data = (ChatCharacter) itemAdapter.getData().get(position);
                data.setFrom(Defaults.defaultLevel);
                data.setTab(Defaults.defaultName);
                ImRoomImage io = RoomImageRepository.getInstance().findById(data.getId());
                if (io != null) {
                    data.setFromId(io.getImagePath());
                }

                HashMap<String, Object> params = new HashMap<>();
                params.put("tab", Defaults.defaultName);
                params.put("type", data.getSexy() == 1 ? "-sexy" : "-ordinary");
                params.put("from", Defaults.defaultLevel);
                params.put("name", data.getName());
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_click", params);

                //预加载一下图片
                Glide.with(requireContext().getApplicationContext())
                        .load(data.getImageUrl())
                        .transform(new MultiTransformation<>(new TopCropTransformation()))
                        .override(Target.SIZE_ORIGINAL)
                        .preload();
                // Same blurred, rounded, sized preload of the background as in the child click,
                // skipped when the URL is empty.
                if (!TextUtils.isEmpty(data.getBackgroundUrl())) {
                    int width = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
                    int height = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_242);
                    Glide.with(requireContext().getApplicationContext())
                            .load(data.getBackgroundUrl())
                            .transform(new MultiTransformation<>(new CenterCrop(),
                                    new BlurTransformation(requireContext(), 50),
                                    new GranularRoundedCorners((int) requireContext().getResources().getDimension(R.dimen.dp_2),
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_16))))
                            .override(width, height)
                            .preload();
                }
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("chatData", data);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Walks the positions from the first to the last visible one. For each card that has a view,
     * it compares the card's on-screen rectangle with its full size.
     */
    public void reportVisibleItems(GridLayoutManager layoutManager) {
        if (!visible) {
            return;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View view = layoutManager.findViewByPosition(i);
            Rect rect = new Rect();
            if (view != null) {
                // `getGlobalVisibleRect` returns false when no part of the view is on screen, and
                // such cards are skipped.
                boolean isVisible = view.getGlobalVisibleRect(rect);
                if (isVisible) {
                    int width = rect.right - rect.left;
                    int height = rect.bottom - rect.top;
                    float visibleArea = (float) (width * height);
                    float totalArea = (float) (view.getWidth() * view.getHeight());
                    // Percent of the card on screen. For example, a 200×300 card with a 200×160
                    // visible part gives 32000 / 60000 × 100 ≈ 53.3, which is above 50, so it is
                    // logged.
                    float visibility = visibleArea / totalArea * 100;
                    if (visibility > 50) {
                        // The loop index is also the adapter position, so it picks the character
                        // drawn in that card.
                        ChatCharacter data = (ChatCharacter) itemAdapter.getData().get(i);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("tab", Defaults.defaultName);
                        params.put("type", data.getSexy() == 1 ? "-sexy" : "-ordinary");
                        params.put("from", Defaults.defaultLevel);
                        params.put("name", data.getName());
                        AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_show", params);
                    }
                }
            }
        }
    }

    @Override
    protected ScenesFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ScenesFragmentBinding.inflate(inflater, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops scroll-end reports. It also makes a delayed report from
        // `onResume` that hasn't run yet return without logging.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a change from not visible to visible schedules the report. It runs 500 ms later on
        // the handler and logs only if the fragment is still resumed then.
        if (!visible) {
            visible = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportVisibleItems(gridManager);
                }
            }, 500);
        }
    }
}
