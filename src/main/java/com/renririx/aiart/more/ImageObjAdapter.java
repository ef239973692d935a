/*
 * Supplies one ViewPager page per GeneratedImage in the list handed to the constructor, inflating
 * image_obj_item and choosing one of its six card variants by the ratio value. instantiateItem
 * loads the picture with Glide and wires three controls. A thumbs-up Lottie button sends positive
 * feedback at once. A thumbs-down button opens the showFeedbackMsg bottom sheet. An HD button
 * reports an analytics event and passes the page position to the registered ItemClickListener.
 * Both feedback paths clear the image's showFeedback flag, and because getItemPosition returns
 * POSITION_NONE, pages rebuilt after notifyDataSetChanged read the updated flags.
 * setOnItemClickListener must be called before any HD button is tapped.
 */
package com.renririx.aiart.more;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.avatar3.TitleNode;
import quadarel.model.GeneratedImage;
import com.bumptech.glide.request.target.Target;
import quadarel.bus.EventBus;
import quadarel.model.AttitudeResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model2.ModelFeedback;
import quadarel.network.ServerRepository;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import quadarel.transform.TopCropTransformation;
import quadarel.util.ClickGuard;
import quadarel.util.ImageLoaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageObjAdapter extends PagerAdapter {
    private Context context;
    /**
     * Stored by reference, so the caller's list and this adapter share the same GeneratedImage
     * objects, and flag changes made here are seen by the caller.
     */
    private ArrayList<GeneratedImage> mImageList;
    private LayoutInflater mLayoutInflater;

    /**
     * Receives the page position when a page's HD button is tapped; the adapter does no HD work
     * itself.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Selects the card variant in image_obj_item: 1 to 5 pick the w, h, hm, hb and wm ids, and any
     * other value falls back to the s ids.
     */
    private int ratio;
    private ItemClickListener mItemListener;
    /**
     * Sent as the "style" parameter of the Hd_Click analytics event.
     */
    private String mStyleName = "";

    public ImageObjAdapter(Context context, ArrayList<GeneratedImage> allImage, String StyleName, int ratio) {

        this.context = context;
        this.mImageList = allImage;
        mStyleName = StyleName;
        this.ratio = ratio;
        // Obtained once and reused for every page this adapter inflates.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        mItemListener = clickListener;
    }

    @Override
    public int getCount() {
        // Read live from the shared list, so a caller that changes the list must call
        // notifyDataSetChanged for the pager to see it.
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated root itself as the page key, so identity comparison
        // is enough; the cast requires that root to be a ConstraintLayout, as destroyItem also
        // assumes.
        return view == ((ConstraintLayout) o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LogUtils.d("TAO","Result "+mImageList.get(position));
        LogUtils.d("SLIDE", "========== " + position + " ===============");
        final GeneratedImage image = mImageList.get(position);
        View imgLayout = mLayoutInflater.inflate(R.layout.image_obj_item, container, false);

        // The HD badge layout's end constraint is pointed at whichever card is chosen below, so
        // the badge lines up with the visible variant; the edited params are applied after the
        // branch.
        ConstraintLayout imgHdLayout = (ConstraintLayout) imgLayout.findViewById(R.id.image_hd_layout);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgHdLayout.getLayoutParams();
        ImageView mImageView;
        ImageView mImageHd;
        FrameLayout mCardView;
        // Worked example: ratio 3 selects hm_card, hm_image_item and hm_image_hd, while ratio 0 or
        // 7 falls through to s_card, s_image_item and s_image_hd.
        if (ratio == 1) {
            layoutParams.endToEnd = R.id.w_card;
            mImageView = (ImageView) imgLayout.findViewById(R.id.w_image_item);
            mImageHd = (ImageView) imgLayout.findViewById(R.id.w_image_hd);
            mCardView = (CardView) imgLayout.findViewById(R.id.w_card);
        } else if (ratio == 2) {
            layoutParams.endToEnd = R.id.h_card;
            mImageView = (ImageView) imgLayout.findViewById(R.id.h_image_item);
            mImageHd = (ImageView) imgLayout.findViewById(R.id.h_image_hd);
            mCardView = (CardView) imgLayout.findViewById(R.id.h_card);
        } else if (ratio == 3) {
            layoutParams.endToEnd = R.id.hm_card;
            mImageView = (ImageView) imgLayout.findViewById(R.id.hm_image_item);
            mImageHd = (ImageView) imgLayout.findViewById(R.id.hm_image_hd);
            mCardView = (CardView) imgLayout.findViewById(R.id.hm_card);
        } else if (ratio == 4) {
            layoutParams.endToEnd = R.id.hb_card;
            mImageView = (ImageView) imgLayout.findViewById(R.id.hb_image_item);
            mImageHd = (ImageView) imgLayout.findViewById(R.id.hb_image_hd);
            mCardView = (CardView) imgLayout.findViewById(R.id.hb_card);
        } else if (ratio == 5) {
            layoutParams.endToEnd = R.id.wm_card;
            mImageView = (ImageView) imgLayout.findViewById(R.id.wm_image_item);
            mImageHd = (ImageView) imgLayout.findViewById(R.id.wm_image_hd);
            mCardView = (CardView) imgLayout.findViewById(R.id.wm_card);
        } else {
            layoutParams.endToEnd = R.id.s_card;
            mImageView = (ImageView) imgLayout.findViewById(R.id.s_image_item);
            mImageHd = (ImageView) imgLayout.findViewById(R.id.s_image_hd);
            mCardView = (CardView) imgLayout.findViewById(R.id.s_card);
        }
        imgHdLayout.setLayoutParams(layoutParams);
        // Only the chosen card is made visible here; the other variants keep the visibility
        // declared in the layout.
        mCardView.setVisibility(View.VISIBLE);
        mImageHd.setVisibility(View.INVISIBLE);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The feedback row follows the image's showFeedback flag, which both feedback submit paths
        // set to false.
        if (image.isShowFeedback()) {
            imgLayout.findViewById(R.id.layout_feedback).setVisibility(View.VISIBLE);
        } else {
            imgLayout.findViewById(R.id.layout_feedback).setVisibility(View.INVISIBLE);
        }
        String mImageUrl = "";
        // Only loaded images start a request. The HD URL wins when it is non-empty: with imageUrl
        // "a" and an empty hdImgUrl the page loads "a", and with hdImgUrl "b" it loads "b".
        if (image.isLoaded()) {
            mImageUrl = image.getImageUrl();
            if (!TextUtils.isEmpty(image.getHdImgUrl())) {
                mImageUrl = image.getHdImgUrl();
            }

            // Page 0 uses the cross-fade loader. Every other page top-crops, rounds its corners by
            // the dp_12 dimension, caches on disk and shows a placeholder while loading.
            if (position == 0) {
                ImageLoaders.loadCrossFadeOriginal(context, mImageUrl, mImageView);
            } else {
                int radius = (int) context.getResources().getDimension(R.dimen.dp_12);
                Glide.with(context)
                        .load(mImageUrl)
                        .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(radius)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                // When page 2's image is ready, "KEY_SLIDE_ENABLE" is posted on
                                // the app EventBus. Returning false from both callbacks lets Glide
                                // carry on and update the target as usual.
                                if (position == 2) {
                                    EventBus.getInstance().post("KEY_SLIDE_ENABLE");
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .placeholder(R.drawable.img_place_holder)
                        .into(mImageView);
            }

        }


        // A one-element array so both thumbs lambdas can share and change it. It blocks a second
        // tap while a feedback action is under way. The thumbs-down dismiss listener resets it
        // only when the sheet closes without a submit, so after a submit or a thumbs-up neither
        // button on this page reacts until the page is rebuilt.
        final boolean[] isClick = {false};
        imgLayout.findViewById(R.id.img_bottom).setOnClickListener(v -> {
            if (isClick[0]) {
                return;
            }
            isClick[0] = true;
            // Passes null as the outer dialog because no other dialog is open from the page.
            showFeedbackMsg(null, image, imgLayout, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isClick[0] = false;
                }
            });
        });

        LottieAnimationView top = imgLayout.findViewById(R.id.img_top);
        // Rewinds the animation to its first frame so a rebuilt page does not show a finished
        // state.
        top.setProgress(0f);
        top.setOnClickListener(v -> {
            if (isClick[0]) {
                return;
            }
            isClick[0] = true;
            if (top.isAnimating()) {
                return;
            }
            // Positive feedback uses isGood 1 and type 0 with fixed attitude and comment text. It
            // is sent before the animation plays, and the visible changes wait for the animation
            // to end.
            ModelFeedback modelFeedback = new ModelFeedback();
            modelFeedback.setIsGood(1);
            modelFeedback.setType(0);
            modelFeedback.setAttitude("Good review");
            modelFeedback.setComment("Good review");
            modelFeedback.setPromptWord(image.getPromptWord());
            modelFeedback.setModelId(image.getModelId());
            modelFeedback.setImgUrl(image.getImageUrl());
            modelFeedback.setEmail("");
            ServerRepository.getInstance().addRenririxComment(modelFeedback);
            top.playAnimation();
            // When the animation ends, the image's flag is cleared and the feedback row fades to
            // alpha 0 over 500 ms. If "key_show_rate" is still false, "KEY_SHOW_RATE" is posted on
            // the greenrobot default bus, which is a different bus from the one used for
            // KEY_SLIDE_ENABLE; otherwise a thank-you toast appears.
            top.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    image.setShowFeedback(false);
                    imgLayout.findViewById(R.id.layout_feedback).animate().
                            alpha(0f).
                            setDuration(500).
                            setListener(null);

                    if (!AppPrefs.getBoolean("key_show_rate", false)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post("KEY_SHOW_RATE");
                    } else {
                        Toast.makeText(UserApplication.getInstance(), context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        });

        if (image.isShowHd()) {
            UserConfigResponse config = AppPrefs.getUserConfig();
            // Non-VIP users see the ad badge on the HD button only when the stored config's hdRv
            // equals "1".
            if (!AppPrefs.getBoolean("key_vip", false) && TextUtils.equals(config.getHdRv(), "1")) {
                //广告图标
                imgLayout.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_hd_ad);
            }
            imgLayout.findViewById(R.id.image_hd_layout).setVisibility(View.VISIBLE);
            // Fast repeat taps are dropped by ClickGuard. The event carries the adapter's style
            // name, and position is captured per page so the listener receives this page's index.
            imgLayout.findViewById(R.id.image_hd_layout).setOnClickListener(v -> {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("style", mStyleName);
                AnalyticsReporter.getInstance().trackEventWithParams("Hd_Click", params);
                mItemListener.onItemClick(position);
            });
        } else {
            imgLayout.findViewById(R.id.image_hd_layout).setVisibility(View.INVISIBLE);
        }
        if (!image.isShowFeedback()) {
            imgLayout.findViewById(R.id.layout_feedback).setVisibility(View.INVISIBLE);
        }
        if (!image.isShowHd()) {
            imgLayout.findViewById(R.id.image_hd_layout).setVisibility(View.INVISIBLE);
        }
        // The page is added to the container before it is returned, and it is tagged with its
        // position.
        container.addView(imgLayout);
        imgLayout.setTag(position);
        return imgLayout;
    }



    /**
     * Shows a four-option bottom sheet. Tapping an option stores its number 1 to 4 in isSelect,
     * highlights only that option and switches the send button's background from rectangle_8 to
     * rectangle_1.
     */
    private void showFeedback(GeneratedImage image, View imgLayout) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        FixedHeightBottomDialog dialog = new FixedHeightBottomDialog(context, R.style.BottomSheetDialogStyle);
        dialog.setContentView(layoutView);
        layoutView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_8);
        // Zero means no option has been picked yet; send does nothing in that state.
        final int[] isSelect = {0};
        layoutView.findViewById(R.id.layout_feedback_1).setOnClickListener(v -> {
            isSelect[0] = 1;
            layoutView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_select);
            layoutView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
        });
        layoutView.findViewById(R.id.layout_feedback_2).setOnClickListener(v -> {
            isSelect[0] = 2;
            layoutView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_select);
            layoutView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
        });
        layoutView.findViewById(R.id.layout_feedback_3).setOnClickListener(v -> {
            isSelect[0] = 3;
            layoutView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_select);
            layoutView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
        });

        layoutView.findViewById(R.id.layout_feedback_4).setOnClickListener(v -> {
            isSelect[0] = 4;
            layoutView.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
            layoutView.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_select);
            layoutView.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
        });

        layoutView.findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (isSelect[0] == 1) {

            } else if (isSelect[0] == 2) {

            } else if (isSelect[0] == 3 || isSelect[0] == 4 ) {
                // For options 3 and 4, the flag is cleared and the page's feedback row fades out
                // over 500 ms before the sheet closes with a toast.
                image.setShowFeedback(false);
                imgLayout.findViewById(R.id.layout_feedback).animate().
                        alpha(0f).
                        setDuration(500).
                        setListener(null);
                dialog.dismiss();
                Toast.makeText(UserApplication.getInstance(), context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT).show();
            }
        });
        // BottomSheetBehavior.from needs the sheet container, which exists only after
        // setContentView has run. The peek height is set to the content height and the state to
        // expanded, so the sheet opens fully, and any collapse dismisses it.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) layoutView.getParent());
        bottomSheetBehavior.setPeekHeight(layoutView.getLayoutParams().height);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //设置BottomSheetDialog状态为：折叠
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.show();
        // The transparent window background is set after show so the sheet's own background shapes
        // are visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Negative-feedback sheet. The user can pick reason chips, type free text, or both, and send
     * is accepted when either is present. iGenerateImage, if not null, is dismissed together with
     * this sheet on submit. onDismissListener runs only when the sheet closes without a submit.
     */
    private void showFeedbackMsg(FixedHeightBottomDialog iGenerateImage, final GeneratedImage image, View imgLayout, DialogInterface.OnDismissListener onDismissListener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_sorry, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        dialog.setContentView(layoutView);
        final Button btnSend = (Button) layoutView.findViewById(R.id.btn_send);
        btnSend.setBackgroundResource(R.drawable.rectangle_8);
        // True when at least one reason chip is selected; it is recomputed on every chip tap and
        // on send.
        final boolean[] isFeedBackMsg = {false};
        //输入完反馈内容
        final EditText mFeedbackEd = (EditText) layoutView.findViewById(R.id.txt_edit);
        mFeedbackEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send background rule: rectangle_1 when the text is non-empty or any chip is
                // selected, otherwise rectangle_8. For example, with empty text and one chip
                // selected, the button shows rectangle_1.
                if (s.length() > 0) {
                    btnSend.setBackgroundResource(R.drawable.rectangle_1);
                } else {
                    btnSend.setBackgroundResource(R.drawable.rectangle_8);
                    if (isFeedBackMsg[0]) {
                        btnSend.setBackgroundResource(R.drawable.rectangle_1);
                    } else {
                        btnSend.setBackgroundResource(R.drawable.rectangle_8);
                    }

                }
            }
        });

        final List<TitleNode> mResultSource = new ArrayList<>();

        // Reason chips come from the stored attitude list when it has items, otherwise from the
        // feedback_prompt string array. A TitleNode's expanded flag serves as its chip's selected
        // state.
        AttitudeResponse response = AppPrefs.getAttitudeStyle();
        if (response.getResult().size() > 0) {
            for (AttitudeResponse.AttitudeItem item : response.getResult()) {
                TitleNode titleNode3 = new TitleNode();
                titleNode3.setTitle(item.getAttitude());
                mResultSource.add(titleNode3);
            }
        } else {
            String[] str = context.getResources().getStringArray(R.array.feedback_prompt);
            //默认给数据
            for (String ss : str) {
                TitleNode titleNode3 = new TitleNode();
                titleNode3.setTitle(ss);
                mResultSource.add(titleNode3);
            }
        }

        //反馈提示语
        FlexboxLayout resultRv = (FlexboxLayout) layoutView.findViewById(R.id.txt_rv);
        // Chips flow left to right, wrap onto new rows and have a divider drawable between
        // neighbours.
        resultRv.setFlexDirection(FlexDirection.ROW);
        resultRv.setJustifyContent(JustifyContent.FLEX_START);
        resultRv.setFlexWrap(FlexWrap.WRAP);
        resultRv.setDividerDrawable(context.getDrawable(R.drawable.feed_back_divier));
        resultRv.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        for (TitleNode mTitleNode : mResultSource) {
            View layoutItem = LayoutInflater.from(context).inflate(R.layout.item_feedback_txt, null);
            TextView txtPrompt = layoutItem.findViewById(R.id.title);
            txtPrompt.setText(mTitleNode.getTitle());
            if (mTitleNode.isExpanded()) {
                txtPrompt.setSelected(true);
            } else {
                txtPrompt.setSelected(false);
            }
            // A tap toggles this chip, rescans every node to recompute isFeedBackMsg, then applies
            // the same send background rule as the text watcher.
            layoutItem.setOnClickListener(v -> {
                if (mTitleNode.isExpanded()) {
                    mTitleNode.setExpanded(false);
                    txtPrompt.setSelected(false);
                } else {
                    mTitleNode.setExpanded(true);
                    txtPrompt.setSelected(true);
                }
                isFeedBackMsg[0] = false;
                for (TitleNode node : mResultSource) {
                    if (node.isExpanded()) {
                        isFeedBackMsg[0] = true;
                    }
                }
                if (mFeedbackEd.getText().toString().length() > 0) {
                    btnSend.setBackgroundResource(R.drawable.rectangle_1);
                } else {
                    btnSend.setBackgroundResource(R.drawable.rectangle_8);
                    if (isFeedBackMsg[0]) {
                        btnSend.setBackgroundResource(R.drawable.rectangle_1);
                    } else {
                        btnSend.setBackgroundResource(R.drawable.rectangle_8);
                    }

                }
            });
            // Wrap-content params let each chip size to its text so the flexbox can wrap them.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutItem.setLayoutParams(layoutParams);
            resultRv.addView(layoutItem);
        }

        //反馈的内容提交
        final boolean[] isSubmitMsg = {false};
        // Builds a comma-joined list of the selected chip titles. With "Blurry" and "Dark"
        // selected, sb is "Blurry,Dark," and the trailing comma is cut to give "Blurry,Dark". If
        // no chip is selected and the text is empty, nothing happens and the sheet stays open.
        layoutView.findViewById(R.id.btn_send).setOnClickListener(v -> {
            isFeedBackMsg[0] = false;
            StringBuilder sb = new StringBuilder();
            for (TitleNode node : mResultSource) {
                if (node.isExpanded()) {
                    isFeedBackMsg[0] = true;
                    sb.append(node.getTitle()).append(",");
                }
            }
            String content = mFeedbackEd.getText().toString();
            if (isFeedBackMsg[0] || !TextUtils.isEmpty(content)) {
                image.setShowFeedback(false);
                // isSubmitMsg is set before dismiss because dismiss triggers the listener
                // registered below, which checks it.
                isSubmitMsg[0] = true;
                if (iGenerateImage != null) {
                    iGenerateImage.dismiss();
                }
                dialog.dismiss();
                // Negative feedback uses isGood 0 and type 0, the joined chip titles as attitude
                // and the typed text as comment.
                ModelFeedback modelFeedback = new ModelFeedback();
                modelFeedback.setIsGood(0);
                modelFeedback.setType(0);
                String attitude = sb.toString();
                if (attitude.endsWith(",")) {
                    // sb.length() equals attitude's length here because attitude was built from
                    // sb, so this drops exactly the final comma.
                    attitude = attitude.substring(0, sb.length() - 1);
                }
                modelFeedback.setAttitude(attitude);
                modelFeedback.setComment(content);
                modelFeedback.setPromptWord(image.getPromptWord());
                modelFeedback.setModelId(image.getModelId());
                modelFeedback.setImgUrl(image.getImageUrl());
                modelFeedback.setEmail("");
                ServerRepository.getInstance().addRenririxComment(modelFeedback);

                // The fade starts 200 ms after the sheet begins closing and lasts 500 ms.
                imgLayout.findViewById(R.id.layout_feedback).animate().
                        alpha(0f).
                        setStartDelay(200).
                        setDuration(500).
                        setListener(null);
                Toast.makeText(UserApplication.getInstance(), context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT).show();
            }
        });

        // Same sheet setup as in showFeedback: peek at full content height, open expanded, dismiss
        // on collapse.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) layoutView.getParent());
        bottomSheetBehavior.setPeekHeight(layoutView.getLayoutParams().height);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //设置BottomSheetDialog状态为：折叠
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.show();
        // Runs for every kind of dismissal, including collapse, back press or a touch outside, but
        // forwards to the caller only when nothing was submitted, which lets the page's thumbs
        // buttons be tapped again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isSubmitMsg[0]) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so pages pick up changed loaded, showFeedback and showHd flags.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page root that instantiateItem added; the cast matches the ConstraintLayout
        // key that isViewFromObject compares.
        container.removeView((ConstraintLayout) object);
    }
}
