/*
 * Serves generated images as ViewPager pages built from the shared image list and the VIP flag in
 * AppPrefs. instantiateItem inflates a page, loads its picture through Glide or ImageLoaders, and
 * shows or hides the feedback area, HD button and lock mask from each GeneratedImage's flags.
 * Feedback runs in bottom sheets. showFeedback offers four options: 1 and 2 lead on to the tag
 * sheet of showFeedbackMsg, and 3 and 4 finish at once. A page's feedback area opens the tag sheet
 * directly. Finishing clears the image's feedback flag and hides that area, and HD taps go to the
 * listener from setOnItemClickListener.
 */
package com.renririx.aiart.generate;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;
import com.renririx.rabbit.ui.FlowingLightView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.model.UserConfigResponse;
import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.request.target.Target;
import quadarel.bus.EventBus;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;
import quadarel.util.ImageLoaders;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import quadarel.avatar3.TitleNode;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.prefs.AppPrefs;
import quadarel.model.GeneratedImage;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class ImageAdapter extends PagerAdapter {
    // Declare Variables
    private Context context;
    /**
     * Style name sent as the "style" or "model" parameter of the HD and unlock analytics events,
     * and passed on to the subscription page.
     */
    private String mStyleName = "";
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list itself rather than a copy. Page count and per-page data come from
     * it, and changes to it or its items appear only when pages are rebuilt.
     */
    private ArrayList<GeneratedImage> mImageList;
    /**
     * Receives the page position when an HD button is tapped. The click calls it without a null
     * check, so it must be set before any HD page can be tapped.
     */
    private OnItemClickListener2 mItemListener;

    public ImageAdapter(Context context, ArrayList<GeneratedImage> mImageList, String mStyleName) {
        this.context = context;
        this.mImageList = mImageList;
        this.mStyleName = mStyleName;
        // Caches the inflater service once, for the page inflation in instantiateItem.
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Opens the first feedback sheet for one page, where four option rows act as a single-choice
     * group. image and itemView are that page's data and view, and both are updated when feedback
     * finishes.
     */
    private void showFeedback(final GeneratedImage image, View itemView) {
        final View feedbackView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        final FixedHeightBottomDialog dialog = new FixedHeightBottomDialog(context, R.style.BottomSheetDialogStyle);
        dialog.setContentView(feedbackView);
        // The send button starts with rectangle_8, and every option click switches it to
        // rectangle_1 to show that a choice now exists.
        feedbackView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_8);
        // One-element array so the anonymous listeners can change it. 0 means nothing is chosen,
        // and 1 to 4 match the option rows.
        final int[] selectedIndex = {0};
        // Each of the four handlers stores its index, gives its own row the selected background
        // and gives the other three the unselected one. Clicking row 2 after row 1 leaves only row
        // 2 highlighted and selectedIndex at 2.
        feedbackView.findViewById(R.id.layout_feedback_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex[0] = 1;
                feedbackView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_select);
                feedbackView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });
        feedbackView.findViewById(R.id.layout_feedback_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex[0] = 2;
                feedbackView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_select);
                feedbackView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });
        feedbackView.findViewById(R.id.layout_feedback_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex[0] = 3;
                feedbackView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_select);
                feedbackView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });
        feedbackView.findViewById(R.id.layout_feedback_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex[0] = 4;
                feedbackView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
                feedbackView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_select);
                feedbackView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });
        // With index 1 or 2 this sheet stays open and the tag sheet opens over it, receiving this
        // dialog so it can close both. With 3 or 4 the feedback ends here. At 0 a tap does
        // nothing.
        feedbackView.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex[0] == 1 || selectedIndex[0] == 2) {
                    showFeedbackMsg(dialog, image, itemView);
                } else if (selectedIndex[0] == 3 || selectedIndex[0] == 4) {
                    // Clearing the flag keeps the feedback area hidden when the page is rebuilt.
                    // The direct visibility change hides it on the page already on screen.
                    image.setShowFeedback(false);
                    itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.INVISIBLE);
                    dialog.dismiss();
                    Toast.makeText(UserApplication.getInstance(), context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The parent is the container that setContentView placed the view in, so this must come
        // after setContentView; before it, getParent would be null.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) feedbackView.getParent());
        // A peek height equal to the content's height, together with the expanded state, makes the
        // sheet open fully. Dragging it down to collapsed dismisses the dialog instead of leaving
        // it half shown.
        behavior.setPeekHeight(feedbackView.getLayoutParams().height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.show();
        // Runs after show and replaces the dialog window's default background with a transparent
        // one.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Opens the tag sheet, where the user picks one or more reasons from the feedback_prompt array
     * and may type text. dialog is the first sheet, or null when opened from a page's feedback
     * area. A successful send closes both.
     */
    private void showFeedbackMsg(final FixedHeightBottomDialog dialog, final GeneratedImage image, View itemView) {
        final View feedbackView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_sorry, null);
        final BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        sheet.setContentView(feedbackView);
        final Button sendButton = feedbackView.findViewById(R.id.btn_send);
        sendButton.setBackgroundResource(R.drawable.rectangle_8);
        // Shared by the text watcher, the chip clicks and the send handler. It is true while at
        // least one chip is selected and is recomputed by scanning chapterList rather than
        // counted.
        final boolean[] hasSelected = {false};
        EditText editText = feedbackView.findViewById(R.id.txt_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button shows rectangle_1 when text is present or a chip is selected, and
                // rectangle_8 otherwise. Typed text only changes this look, since the send handler
                // checks the chips alone.
                if (editable.length() > 0) {
                    sendButton.setBackgroundResource(R.drawable.rectangle_1);
                } else {
                    sendButton.setBackgroundResource(R.drawable.rectangle_8);
                    if (hasSelected[0]) {
                        sendButton.setBackgroundResource(R.drawable.rectangle_1);
                    } else {
                        sendButton.setBackgroundResource(R.drawable.rectangle_8);
                    }
                }
            }
        });
        String[] prompts = context.getResources().getStringArray(R.array.feedback_prompt);

        // One TitleNode per prompt string. Its expanded flag serves as that chip's selected state.
        List<TitleNode> chapterList = new ArrayList<>();
        // get titles
        for (String prompt : prompts) {
            TitleNode title = new TitleNode();
            title.setTitle(prompt);
            chapterList.add(title);
        }

        FlexboxLayout flexboxLayout = feedbackView.findViewById(R.id.txt_rv);
        // Chips run in a row from left to right and wrap onto new lines, with the divider drawable
        // only between chips.
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        // 设置主轴对齐
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        // 设置换行
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        //设置分割线
        flexboxLayout.setDividerDrawable(context.getDrawable(R.drawable.feed_back_divier));
        flexboxLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        // Each chip gets wrap-content FlexboxLayout params so it sizes to its text and the layout
        // can wrap it.
        for (TitleNode titleNode : chapterList) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_txt, null);
            TextView titleView = view.findViewById(R.id.title);
            titleView.setText(titleNode.getTitle());
            if (titleNode.isExpanded()) {
                titleView.setSelected(true);
            } else {
                titleView.setSelected(false);
            }
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            flexboxLayout.addView(view);
            // Toggles this chip, then rescans every node for hasSelected. With chips A and B
            // selected, deselecting A leaves it true because B is still expanded.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleNode.isExpanded()) {
                        titleNode.setExpanded(false);
                        titleView.setSelected(false);
                    } else {
                        titleNode.setExpanded(true);
                        titleView.setSelected(true);
                    }
                    hasSelected[0] = false;
                    for (TitleNode node : chapterList) {
                        if (node.isExpanded()) {
                            hasSelected[0] = true;
                        }
                    }
                    // Applies the text watcher's rule after a chip change, so the button look
                    // follows both inputs.
                    if (editText.getText().toString().length() > 0) {
                        sendButton.setBackgroundResource(R.drawable.rectangle_1);
                    } else {
                        sendButton.setBackgroundResource(R.drawable.rectangle_8);
                        if (hasSelected[0]) {
                            sendButton.setBackgroundResource(R.drawable.rectangle_1);
                        } else {
                            sendButton.setBackgroundResource(R.drawable.rectangle_8);
                        }
                    }
                }
            });

        }

        // Sends only when at least one chip is selected, recomputing the flag first. With none
        // selected a tap does nothing, even if text was typed.
        feedbackView.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasSelected[0] = false;
                for (TitleNode node : chapterList) {
                    if (node.isExpanded()) {
                        hasSelected[0] = true;
                    }
                }
                if (hasSelected[0]) {
                    image.setShowFeedback(false);
                    itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.INVISIBLE);
                    // Null when the sheet was opened from the page's feedback area, where there is
                    // no first sheet to close.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    sheet.dismiss();
                    Toast.makeText(UserApplication.getInstance(), context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same sheet setup as in showFeedback: it must follow setContentView, opens expanded and
        // dismisses on collapse.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) feedbackView.getParent());
        behavior.setPeekHeight(feedbackView.getLayoutParams().height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheet.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        sheet.show();
        sheet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public int getCount() {
        // One page per entry of the shared list.
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object is the page view returned by instantiateItem, so this cast needs image_item's
        // root to be a ConstraintLayout. Any other root throws ClassCastException.
        return view == ((ConstraintLayout) object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Declare Variables
        View itemView = mLayoutInflater.inflate(R.layout.image_item, container, false);
        // Pages are inflated fresh on each call, so any view not set below keeps the layout's
        // default state.
        ImageView slideImg = itemView.findViewById(R.id.image_item);
        LogUtils.d("TAO", "Result " + mImageList.get(position));
        LogUtils.d("SLIDE", "========== " + position + " ===============");

        GeneratedImage image = mImageList.get(position);
        // INVISIBLE rather than GONE keeps the area's space in the layout whether it is shown or
        // not.
        if (image.isShowFeedback()) {
            itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.INVISIBLE);
        }

        // When isLoaded() is false nothing is loaded here, and slideImg keeps its inflated
        // content unless the locked branch below loads it.
        if (image.isLoaded()) {
            // Page 0 goes through ImageLoaders without the memory cache. Other pages go through
            // Glide with a top crop and 12 dp rounded corners, keeping the source data in the disk
            // cache.
            if (position == 0) {
                ImageLoaders.loadNoMemoryCache(context, image.getImageUrl(), slideImg);
            } else {
                Glide.with(context).load(image.getImageUrl())
                        .transform(new MultiTransformation<>(
                                new TopCropTransformation(),
                                new RoundedCorners(DensityUtils.dpToPx(12.0F))
                        ))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(new RequestListener<Drawable>() {
                            // Returning false from both callbacks lets Glide handle the failure or
                            // set the loaded drawable into slideImg as usual.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // When the image at position 2, the third page, is ready,
                                // "KEY_SLIDE_ENABLE" is posted on the EventBus. No other position
                                // posts it.
                                if (position == 2) {
                                    EventBus.getInstance().post("KEY_SLIDE_ENABLE");
                                }
                                return false;
                            }
                        })
                        .into(slideImg);
            }

        }


        // Opens the tag sheet with no first sheet, so a send dismisses only that sheet.
        itemView.findViewById(R.id.image_feedback_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFeedbackMsg(null, image, itemView);
            }
        });

        // The HD button shows whenever the image's flag is set. For non-VIP users whose config has
        // hdRv equal to "1", its background becomes ic_hd_ad; otherwise it keeps the layout's
        // default.
        if (image.isShowHd()) {
            UserConfigResponse mConfig = AppPrefs.getUserConfig();
            if (!AppPrefs.getBoolean("key_vip", false) && TextUtils.equals(mConfig.getHdRv(), "1")) {
                itemView.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_hd_ad);
            }

            itemView.findViewById(R.id.image_hd_layout).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.image_hd_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeat taps that ClickGuard judges too fast are dropped before tracking and
                    // before the listener call.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("style", mStyleName);
                    AnalyticsReporter.getInstance().trackEventWithParams("Hd_Click", params);
                    // position is the page index captured when this page was built.
                    mItemListener.onItemClick(position);
                }
            });
        } else {
            itemView.findViewById(R.id.image_hd_layout).setVisibility(View.INVISIBLE);
        }


        // 非会员时锁定的图片出现遮罩和解锁按钮
        if (!AppPrefs.getBoolean("key_vip", false)) {
            // Only non-VIP users get the mask and unlock button, and only for locked images. VIP
            // users have the mask hidden, and non-VIP users with an unlocked image keep the
            // layout's mask state.
            if (image.isLocked()) {
                itemView.findViewById(R.id.vip_mask).setVisibility(View.VISIBLE);
                // This runs after the load above, so a locked image gets a second request on the
                // same slideImg with a corner value of 80. It also runs when isLoaded() is
                // false.
                ImageLoaders.loadRounded(context, mImageList.get(position).getImageUrl(), slideImg, 80);
                ((FlowingLightView) itemView.findViewById(R.id.btn_unlock)).startAnim();
                // Tracks the unlock event with the style name, then opens the subscription page
                // for a result on the Activity, passing the fixed arguments 4, 15 and 2 and the
                // style name.
                itemView.findViewById(R.id.btn_unlock).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("model", mStyleName);
                        AnalyticsReporter.getInstance().trackEventWithParams("Generate_unlock", params);
                        AppIntents.openSubscriptionPageForResult((Activity) context,
                                4,
                                15,
                                2,
                                mStyleName);
                    }
                });
            }
        } else {
            itemView.findViewById(R.id.vip_mask).setVisibility(View.INVISIBLE);
        }

        // The view is added to the container and returned as the page object, which
        // isViewFromObject and destroyItem later cast back.
        container.addView(itemView);
        itemView.setTag(position);
        return itemView;
    }

    /**
     * Removes the view that instantiateItem added. The same ConstraintLayout cast rule applies.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        container.removeView((ConstraintLayout) object);

    }

    /**
     * Must be called before any HD button is tapped, since the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.mItemListener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no existing page is kept, so each
        // notifyDataSetChanged destroys and re-creates every page from the current list and flags.
        return POSITION_NONE;
    }

    // 获取item 点击监听接口
    public interface OnItemClickListener2 {
        /**
         * Called with the page position when that page's HD button is tapped.
         */
        void onItemClick(int position);
    }


}
