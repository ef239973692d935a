/*
 * Builds the swipeable result pages for generated images: a ViewPager adapter inflates one page
 * per GeneratedImage and wires that page's controls. instantiateItem picks one of six card layouts
 * by the ratio given to the constructor. It re-anchors the loading, mask and feedback overlays to
 * that card, then loads the picture, blurring it behind a mask when the image is sensitive. It
 * also hooks up the like, HD, edit, chat and video actions. The edit, chat and video actions post
 * plain string events on the default EventBus, and HD reports to the registered ItemClickListener.
 * Two private bottom-sheet dialogs collect negative feedback, and both write the image's
 * showFeedback flag that instantiateItem reads.
 */
package com.renririx.aiart.generate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import quadarel.transform.BlurTransformation;
import org.greenrobot.eventbus.EventBus;
import quadarel.model.GeneratedImage;
import quadarel.model.AttitudeResponse;
import quadarel.model.AttitudeResponse.AttitudeItem;
import quadarel.model.UserConfigResponse;
import quadarel.model2.ModelFeedback;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.util.ClickGuard;
import quadarel.util.ImageLoaders;

/**
 * Pages are not recycled: every call to instantiateItem inflates a fresh layout, and the host
 * context must be a GenResultActivity because several click handlers cast it.
 */
public class ImageGenAdapter extends PagerAdapter {

    /**
     * Host context, used for inflation, resources and Glide, and cast to GenResultActivity on
     * click.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Stored as the same list reference the caller passed in, so changes to that list reach the
     * pager after notifyDataSetChanged.
     */
    private ArrayList<GeneratedImage> mImageList;
    /**
     * Receives HD taps; it must be set through setOnItemClickListener before an enabled HD control
     * is tapped, or the call dereferences null.
     */
    private ItemClickListener mItemListener;
    /**
     * Only read as the "style" parameter of the Hd_Click analytics event.
     */
    private String mStyleName = "";
    /**
     * Selects the card variant in instantiateItem: 1 to 5 pick the w, h, hm, hb and wm cards, and
     * any other value falls back to the s card.
     */
    private int ratio;

    /**
     * Does not validate ratio; an unknown value such as 0 or 7 silently takes the s card.
     */
    public ImageGenAdapter(Context context, ArrayList<GeneratedImage> imageList, String styleName, int ratio){
        this.context = context;
        this.mImageList = imageList;
        this.mStyleName = styleName;
        this.ratio = ratio;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One page per list entry, so an empty list yields no pages.
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The cast assumes instantiateItem returned a ConstraintLayout, which means the root of
        // image_gen_item must be one, or this throws ClassCastException.
        return view == (ConstraintLayout) o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so flag changes such as liked, sensitive or showFeedback are
        // redrawn, and each page's captured position stays current.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((ConstraintLayout) object);
    }

    /**
     * Single-choice bottom sheet with four options. The chosen index lives in a one-element array
     * so the anonymous listeners can write it. v is the page view whose layout_feedback is faded
     * out once feedback is accepted.
     */
    private void showFeedback(GeneratedImage image, View v) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        FixedHeightBottomDialog dialog = new FixedHeightBottomDialog(context, R.style.BottomSheetDialogStyle);
        dialog.setContentView(view);

        // rectangle_8 is the send button's idle background until an option is picked, and each
        // option handler switches it to rectangle_1.
        view.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_8);
        // 0 means nothing chosen yet; the option handlers set 1 to 4.
        final int[] selected = {0};

        View btnFeedback1 = view.findViewById(R.id.layout_feedback_1);
        // Each of the four handlers marks its own row selected and resets the other three, keeping
        // exactly one highlighted.
        btnFeedback1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected[0] = 1;
                view.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_select);
                view.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });

        View btnFeedback2 = view.findViewById(R.id.layout_feedback_2);
        btnFeedback2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected[0] = 2;
                view.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_select);
                view.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });

        View btnFeedback3 = view.findViewById(R.id.layout_feedback_3);
        btnFeedback3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected[0] = 3;
                view.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_select);
                view.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });

        View btnFeedback4 = view.findViewById(R.id.layout_feedback_4);
        btnFeedback4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected[0] = 4;
                view.findViewById(R.id.layout_feedback_1).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_2).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_3).setBackgroundResource(R.drawable.ic_feedback_un_select);
                view.findViewById(R.id.layout_feedback_4).setBackgroundResource(R.drawable.ic_feedback_select);
                view.findViewById(R.id.btn_send).setBackgroundResource(R.drawable.rectangle_1);
            }
        });

        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {

                // Only options 3 and 4 send feedback from this dialog
                if (selected[0] == 3) {
                    // Clearing the flag keeps the feedback strip hidden when this page is rebuilt,
                    // since instantiateItem only shows it while isShowFeedback is true.
                    image.setShowFeedback(false);

                    // A fade to alpha 0 only; the view stays laid out and could still take
                    // touches.
                    v.findViewById(R.id.layout_feedback).animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(null);

                    dialog.dismiss();
                    Toast toast = Toast.makeText(UserApplication.getInstance(),
                            context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT);
                    toast.show();
                } else if (selected[0] == 4) {
                    // Same handling as option 3: clear the flag, fade the strip, dismiss, then
                    // thank the user.
                    image.setShowFeedback(false);

                    v.findViewById(R.id.layout_feedback).animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(null);

                    dialog.dismiss();
                    Toast toast = Toast.makeText(UserApplication.getInstance(),
                            context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // The parent only exists after setContentView wraps the content in the sheet container, so
        // this call must follow setContentView.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());

        // Peeks at the content's own layout height and starts expanded, so the whole sheet shows
        // at once.
        behavior.setPeekHeight(view.getLayoutParams().height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet down to collapsed closes it, rather than leaving a partly
                // visible sheet.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        dialog.show();
        // Set after show so the window exists; the transparent background lets the layout's own
        // shape show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Bottom sheet for free text plus multi-select reason tags. dialog0, when non-null, is a
     * parent dialog closed together with this one on a successful send. listener is told about a
     * dismissal only when nothing was sent, and it must be non-null for that path.
     */
    private void showFeedbackMsg(FixedHeightBottomDialog dialog0, GeneratedImage image, View v, DialogInterface.OnDismissListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_sorry, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        dialog.setContentView(view);

        Button sendButton = (Button) view.findViewById(R.id.btn_send);
        sendButton.setBackgroundResource(R.drawable.rectangle_8);
        // True while at least one tag is selected; both the text watcher and the tag handlers read
        // it to colour the send button.
        final boolean[] isSelectedTags = {false};

        EditText editText = (EditText) view.findViewById(R.id.txt_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button looks active (rectangle_1) when there is text or a selected tag, else
                // idle (rectangle_8). In the empty-text branch the first call is overridden by the
                // tag check.
                if (s.length() > 0) {
                    sendButton.setBackgroundResource(R.drawable.rectangle_1);
                } else {
                    sendButton.setBackgroundResource(R.drawable.rectangle_8);
                    if (isSelectedTags[0]) {
                        sendButton.setBackgroundResource(R.drawable.rectangle_1);
                    } else {
                        sendButton.setBackgroundResource(R.drawable.rectangle_8);
                    }
                }
            }
        });

        // Tag titles come from the stored attitude list, and when that list is empty they come
        // from the bundled feedback_prompt array. getResult() must not be null here.
        List<TitleNode> options = new ArrayList<>();
        AttitudeResponse attitudeResponse = AppPrefs.getAttitudeStyle();
        if (attitudeResponse.getResult().size() > 0) {
            for (AttitudeItem item : attitudeResponse.getResult()) {
                TitleNode node = new TitleNode();
                node.setTitle(item.getAttitude());
                options.add(node);
            }
        } else {
            String[] resArray = context.getResources().getStringArray(R.array.feedback_prompt);
            for (String option : resArray) {
                TitleNode node = new TitleNode();
                node.setTitle(option);
                options.add(node);
            }
        }

        // Row direction with wrapping lays the tags out like words in a paragraph, with the
        // divider drawable spacing neighbours.
        FlexboxLayout flexboxLayout = (FlexboxLayout)view.findViewById(R.id.txt_rv);
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setDividerDrawable(context.getDrawable(R.drawable.feed_back_divier));
        flexboxLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);

        for (TitleNode node : options) {
            View titleView = LayoutInflater.from(context).inflate(R.layout.item_feedback_txt, null);

            TextView titleTextView = (TextView)titleView.findViewById(R.id.title);
            titleTextView.setText(node.getTitle());

            // TitleNode's expanded flag is reused as the tag's selected state, and the view
            // mirrors it on creation.
            if (node.isExpanded()) {
                titleTextView.setSelected(true);
            } else {
                titleTextView.setSelected(false);
            }

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this tag, then recomputes isSelectedTags over all tags, since
                    // deselecting one tag may leave others selected.
                    if (node.isExpanded()) {
                        node.setExpanded(false);
                        titleTextView.setSelected(false);
                    } else {
                        node.setExpanded(true);
                        titleTextView.setSelected(true);
                    }

                    isSelectedTags[0] = false;
                    for (TitleNode node0 : options) {
                        if (node0.isExpanded()) {
                            isSelectedTags[0] = true;
                        }
                    }

                    // Same button colouring rule as the text watcher, so either input can enable
                    // or disable it.
                    if (editText.getText().toString().length() > 0) {
                        sendButton.setBackgroundResource(R.drawable.rectangle_1);
                    } else {
                        sendButton.setBackgroundResource(R.drawable.rectangle_8);
                        if (isSelectedTags[0]) {
                            sendButton.setBackgroundResource(R.drawable.rectangle_1);
                        } else {
                            sendButton.setBackgroundResource(R.drawable.rectangle_8);
                        }
                    }
                }
            });

            titleView.setLayoutParams(new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            flexboxLayout.addView(titleView);
        }

        // Set on a successful send so the dismiss listener below does not forward this dismissal
        // to the caller's listener.
        final boolean[] isOnSendClick = {false};
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Recomputed from the nodes at click time instead of trusting the cached flag.
                // Selected titles are joined with a trailing comma each.
                isSelectedTags[0] = false;
                StringBuilder titles = new StringBuilder();
                for (TitleNode node : options) {
                    if (node.isExpanded()) {
                        isSelectedTags[0] = true;
                        titles.append(node.getTitle());
                        titles.append(",");
                    }
                }
                String tmpText = editText.getText().toString();
                // Needs at least one tag or non-blank text. With neither, the tap does nothing and
                // the dialog stays open.
                if (isSelectedTags[0] || !TextUtils.isEmpty(tmpText)) {
                    image.setShowFeedback(false);
                    // Must be set before dialog.dismiss() below, because dismissal fires the
                    // dismiss listener synchronously.
                    isOnSendClick[0] = true;

                    if (dialog0 != null) {
                        dialog0.dismiss();
                    }

                    dialog.dismiss();

                    ModelFeedback feedback = new ModelFeedback();
                    // isGood 0 marks a negative review, the counterpart of the like button's
                    // isGood 1.
                    feedback.setIsGood(0);
                    feedback.setType(0);
                    String titleStrings =  titles.toString();
                    // Strips the final comma: tags "A" and "B" build "A,B," with length 4, and
                    // substring(0, 3) gives "A,B". titles and titleStrings have the same length,
                    // so either bound works.
                    if (titleStrings.endsWith(",")) {
                        titleStrings = titleStrings.substring(0, titles.length() - 1);
                    }
                    feedback.setAttitude(titleStrings);
                    feedback.setComment(tmpText);
                    feedback.setPromptWord(image.getPromptWord());
                    feedback.setModelId(image.getModelId());
                    feedback.setImgUrl(image.getImageUrl());
                    // Sent with an empty e-mail, since this dialog has no e-mail field.
                    feedback.setEmail("");

                    ServerRepository.getInstance().addRenririxComment(feedback);

                    // The 200 ms start delay lets the sheets begin closing before the page's
                    // feedback strip fades.
                    v.findViewById(R.id.layout_feedback).animate()
                            .alpha(0f)
                            .setStartDelay(200)
                            .setDuration(500)
                            .setListener(null);

                    Toast toast = Toast.makeText(UserApplication.getInstance(),
                            context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(view.getLayoutParams().height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // As in showFeedback, collapsing closes the sheet instead of leaving it at peek
                // height.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        dialog.show();
        // Registered after show(); it still applies, because the dialog has not been dismissed yet
        // at that point.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only dismissals without a send, such as a back press, an outside tap or a
                // collapse, reach the caller's listener.
                if (!isOnSendClick[0]) {
                    listener.onDismiss(dialogInterface);
                }
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LogUtils.d("JUNO", "Result " + mImageList.get(position));

        LogUtils.d("SLIDE", "========== " + position + " ===============");

        GeneratedImage image = mImageList.get(position);
        // The user config is read once per page and later drives the HD icon and the chat card's
        // visibility.
        UserConfigResponse userConfig = AppPrefs.getUserConfig();

        // attachToRoot is false so the view can be added explicitly at the end, after it is fully
        // set up.
        View itemView = mLayoutInflater.inflate(R.layout.image_gen_item, container, false);

        ConstraintLayout feedback = (ConstraintLayout) itemView.findViewById(R.id.image_feedback_layout);
        ConstraintLayout.LayoutParams feedbackLayoutParams =
                (ConstraintLayout.LayoutParams) feedback.getLayoutParams();

        ConstraintLayout loadingHb = (ConstraintLayout) itemView.findViewById(R.id.layout_loading_hb);
        ConstraintLayout.LayoutParams loadingParams = (ConstraintLayout.LayoutParams) loadingHb.getLayoutParams();

        ConstraintLayout maskLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_mask);
        ConstraintLayout.LayoutParams maskLayoutParams = (ConstraintLayout.LayoutParams) maskLayout.getLayoutParams();
        ImageView maskImg = (ImageView) itemView.findViewById(R.id.mask);

        // Pick the card matching the aspect ratio and anchor the overlays to it
        ImageView hdShowImg;
        ImageView showImg;
        ImageView hdImg;
        FrameLayout cardView;
        // Each branch points the same three overlays at one card and picks that card's three image
        // views. The loading and mask overlays are pinned on all four sides so they cover the card
        // exactly, while feedback only aligns its end edge.
        if (ratio == 1) {
            feedbackLayoutParams.endToEnd = R.id.w_card;

            loadingParams.topToTop = R.id.w_card;
            loadingParams.bottomToBottom = R.id.w_card;
            loadingParams.startToStart = R.id.w_card;
            loadingParams.endToEnd = R.id.w_card;

            maskLayoutParams.topToTop = R.id.w_card;
            maskLayoutParams.bottomToBottom = R.id.w_card;
            maskLayoutParams.startToStart = R.id.w_card;
            maskLayoutParams.endToEnd = R.id.w_card;

            hdShowImg = (ImageView) itemView.findViewById(R.id.w_image_item_hd);
            showImg = (ImageView) itemView.findViewById(R.id.w_image_item);
            hdImg = (ImageView) itemView.findViewById(R.id.w_image_hd);
            cardView = (FrameLayout) itemView.findViewById(R.id.w_card);
        } else if (ratio == 2) {
            feedbackLayoutParams.endToEnd = R.id.h_card;

            loadingParams.topToTop = R.id.h_card;
            loadingParams.bottomToBottom = R.id.h_card;
            loadingParams.startToStart = R.id.h_card;
            loadingParams.endToEnd = R.id.h_card;

            maskLayoutParams.topToTop = R.id.h_card;
            maskLayoutParams.bottomToBottom = R.id.h_card;
            maskLayoutParams.startToStart = R.id.h_card;
            maskLayoutParams.endToEnd = R.id.h_card;

            hdShowImg = (ImageView) itemView.findViewById(R.id.h_image_item_hd);
            showImg = (ImageView) itemView.findViewById(R.id.h_image_item);
            hdImg = (ImageView) itemView.findViewById(R.id.h_image_hd);
            cardView = (FrameLayout) itemView.findViewById(R.id.h_card);
        } else if (ratio == 3) {
            feedbackLayoutParams.endToEnd = R.id.hm_card;

            loadingParams.topToTop = R.id.hm_card;
            loadingParams.bottomToBottom = R.id.hm_card;
            loadingParams.startToStart = R.id.hm_card;
            loadingParams.endToEnd = R.id.hm_card;

            maskLayoutParams.topToTop = R.id.hm_card;
            maskLayoutParams.bottomToBottom = R.id.hm_card;
            maskLayoutParams.startToStart = R.id.hm_card;
            maskLayoutParams.endToEnd = R.id.hm_card;

            hdShowImg = (ImageView) itemView.findViewById(R.id.hm_image_item_hd);
            showImg = (ImageView) itemView.findViewById(R.id.hm_image_item);
            hdImg = (ImageView) itemView.findViewById(R.id.hm_image_hd);
            cardView = (FrameLayout) itemView.findViewById(R.id.hm_card);
        } else if (ratio == 4) {
            feedbackLayoutParams.endToEnd = R.id.hb_card;

            loadingParams.topToTop = R.id.hb_card;
            loadingParams.bottomToBottom = R.id.hb_card;
            loadingParams.startToStart = R.id.hb_card;
            loadingParams.endToEnd = R.id.hb_card;

            maskLayoutParams.topToTop = R.id.hb_card;
            maskLayoutParams.bottomToBottom = R.id.hb_card;
            maskLayoutParams.startToStart = R.id.hb_card;
            maskLayoutParams.endToEnd = R.id.hb_card;

            hdShowImg = (ImageView) itemView.findViewById(R.id.hb_image_item_hd);
            showImg = (ImageView) itemView.findViewById(R.id.hb_image_item);
            hdImg = (ImageView) itemView.findViewById(R.id.hb_image_hd);
            cardView = (FrameLayout) itemView.findViewById(R.id.hb_card);
        } else if (ratio == 5) {
            feedbackLayoutParams.endToEnd = R.id.wm_card;

            loadingParams.topToTop = R.id.wm_card;
            loadingParams.bottomToBottom = R.id.wm_card;
            loadingParams.startToStart = R.id.wm_card;
            loadingParams.endToEnd = R.id.wm_card;

            maskLayoutParams.topToTop = R.id.wm_card;
            maskLayoutParams.bottomToBottom = R.id.wm_card;
            maskLayoutParams.startToStart = R.id.wm_card;
            maskLayoutParams.endToEnd = R.id.wm_card;

            hdShowImg = (ImageView) itemView.findViewById(R.id.wm_image_item_hd);
            showImg = (ImageView) itemView.findViewById(R.id.wm_image_item);
            hdImg = (ImageView) itemView.findViewById(R.id.wm_image_hd);
            cardView = (FrameLayout) itemView.findViewById(R.id.wm_card);
        } else {
            feedbackLayoutParams.endToEnd = R.id.s_card;

            loadingParams.topToTop = R.id.s_card;
            loadingParams.bottomToBottom = R.id.s_card;
            loadingParams.startToStart = R.id.s_card;
            loadingParams.endToEnd = R.id.s_card;

            maskLayoutParams.topToTop = R.id.s_card;
            maskLayoutParams.bottomToBottom = R.id.s_card;
            maskLayoutParams.startToStart = R.id.s_card;
            maskLayoutParams.endToEnd = R.id.s_card;

            hdShowImg = (ImageView) itemView.findViewById(R.id.s_image_item_hd);
            showImg = (ImageView) itemView.findViewById(R.id.s_image_item);
            hdImg = (ImageView) itemView.findViewById(R.id.s_image_hd);
            cardView = (FrameLayout) itemView.findViewById(R.id.s_card);
        }

        // The edited params must be set back for the new constraints to take effect.
        feedback.setLayoutParams(feedbackLayoutParams);

        loadingHb.setLayoutParams(loadingParams);
        // The loading overlay starts hidden, and nothing in this method shows it.
        loadingHb.setVisibility(View.INVISIBLE);

        maskLayout.setLayoutParams(maskLayoutParams);

        cardView.setVisibility(View.VISIBLE);
        // The card-specific HD view starts hidden for every page.
        hdImg.setVisibility(View.INVISIBLE);
        if (image.isSensitive()) {

            // The sensitive preview is centre-cropped, blurred at radius 60 and given 12dp rounded
            // corners on all four sides, matching the card shape.
            Glide.with(context)
                    .load(image.getImageUrl())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new BlurTransformation(context,60),
                            new GranularRoundedCorners(
                                    (int)context.getResources().getDimension(R.dimen.dp_12),
                                    (int)context.getResources().getDimension(R.dimen.dp_12),
                                    (int)context.getResources().getDimension(R.dimen.dp_12),
                                    (int)context.getResources().getDimension(R.dimen.dp_12)))
                    )
                    .into(maskImg);

            View showView = itemView.findViewById(R.id.btn_show);
            showView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Revealing stores the sensitive switch as true, clears the image's flag so
                    // later rebuilds skip the mask, and reveals the feedback strip that was held
                    // back while masked.
                    AppPrefs.putBoolean("key_sensitive_switch", true);
                    image.setSensitive(false);
                    maskLayout.setVisibility(View.INVISIBLE);
                    (itemView.findViewById(R.id.image_feedback_layout)).setVisibility(View.VISIBLE);

                    AnalyticsReporter.getInstance().trackEvent("Sensitive_content_confirmed");

                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("action", "10");
                    AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", hashMap);
                }
            });

            // The confirmation-show analytics event fires each time a sensitive page is built,
            // including rebuilds after notifyDataSetChanged.
            maskLayout.setVisibility(View.VISIBLE);

            AnalyticsReporter.getInstance().trackEvent("Sensitive_content_confirmation_show");
        } else {
            maskLayout.setVisibility(View.GONE);
        }

        showImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ClickGuard drops rapid repeat taps so the share detail screen isn't opened
                // twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // Hands both the thumbnail and the card view to the activity along with the normal
                // and HD URLs.
                GenResultActivity genResultActivity = (GenResultActivity) context;
                genResultActivity.openShareDetail(showImg, cardView, image.getImageUrl(), image.getHdImgUrl());
            }
        });

        // The feedback strip is visible only when feedback is still wanted and the image is not
        // masked as sensitive.
        if (image.isShowFeedback()) {
            if (image.isSensitive()) {
                itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.INVISIBLE);
            } else {
                itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.VISIBLE);
            }
        } else {
            itemView.findViewById(R.id.image_feedback_layout).setVisibility(View.INVISIBLE);
        }
        // Pages whose image is not loaded yet get no picture here. Once loaded, the HD URL wins
        // when present: hdShowImg becomes opaque and showImg transparent, otherwise the reverse.
        if (image.isLoaded()) {
            if (!TextUtils.isEmpty(image.getHdImgUrl())) {
                hdShowImg.setAlpha(1.0f);
                showImg.setAlpha(0.0f);

                ImageLoaders.loadCrossFadeOriginal(context, image.getHdImgUrl(), hdShowImg);
            } else {
                hdShowImg.setAlpha(0.0f);
                showImg.setAlpha(1.0f);

                ImageLoaders.loadCrossFadeOriginal(context, image.getImageUrl(), showImg);
            }
        }

        LottieAnimationView feedback0 = (LottieAnimationView) itemView.findViewById(R.id.img_feedback);
        // Starts the like animation at its first frame, because a rebuilt page is a new view.
        feedback0.setProgress(0.0f);
        feedback0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes are ignored while the activity reports a generation in progress.
                if (((GenResultActivity)context).isGenerating()) {
                    return;
                }

                // The liked flag allows one positive review per image. It is set before the
                // isAnimating check, so an animation already running records the like without
                // sending a review.
                if (!image.isLiked()) {
                    image.setLiked(true);
                    if (!feedback0.isAnimating()) {

                        ModelFeedback feedback = new ModelFeedback();
                        feedback.setIsGood(1);
                        feedback.setType(0);
                        feedback.setAttitude("Good review");
                        feedback.setComment("Good review");
                        feedback.setPromptWord(image.getPromptWord());
                        feedback.setModelId(image.getModelId());
                        feedback.setImgUrl(image.getImageUrl());
                        feedback.setEmail("");

                        // The review is sent before the animation plays; the end listener then
                        // hides the strip and thanks the user.
                        ServerRepository.getInstance().addRenririxComment(feedback);
                        feedback0.playAnimation();
                        // The listener is added after playAnimation and never removed, but the
                        // isLiked guard keeps this block to a single run per image and page.
                        feedback0.addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                image.setShowFeedback(false);

                                itemView.findViewById(R.id.img_feedback).animate()
                                        .alpha(0f)
                                        .setDuration(500)
                                        .setListener(null);

                                // The first positive review after key_show_rate is unset posts
                                // KEY_SHOW_RATE so a subscriber can ask for a rating; once it is
                                // true, a thank-you toast shows instead.
                                if (!AppPrefs.getBoolean("key_show_rate", false)) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post("KEY_SHOW_RATE");
                                } else {
                                    Toast toast = Toast.makeText(UserApplication.getInstance(),
                                            context.getResources().getString(R.string.thank_your), Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                            }
                        });
                    }
                }
            }
        });

        // HD is offered only when the image allows it. Non-VIP users with the hdRv setting "1" see
        // the ad variant of the HD icon.
        if (image.isShowHd()) {
            ((TextView) itemView.findViewById(R.id.text_hd)).setTextColor(Color.WHITE);

            if (!AppPrefs.getBoolean("key_vip", false)) {
                if(TextUtils.equals(userConfig.getHdRv(), "1")) {
                    (itemView.findViewById(R.id.image_hd)).setBackgroundResource(R.drawable.ic_new_hd_ad);
                }
            }

            View hdView = itemView.findViewById(R.id.card_hd_prompt);
            hdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("style", mStyleName);
                    AnalyticsReporter.getInstance().trackEventWithParams("Hd_Click", hashMap);
                    // position is fixed when this page is built, which stays correct because
                    // POSITION_NONE rebuilds pages on every data change.
                    mItemListener.onItemClick(position);
                }
            });
            // Re-enabled explicitly because the disabled branch below disables the same view.
            hdView.setEnabled(true);
        } else {
            ((TextView) itemView.findViewById(R.id.text_hd)).setTextColor(context.getResources().getColor(R.color.color_4DFFFFFF));
            View hdView = itemView.findViewById(R.id.card_hd_prompt);
            hdView.setEnabled(false);

            if (!AppPrefs.getBoolean("key_vip", false)) {
                if(TextUtils.equals(userConfig.getHdRv(), "1")) {
                    (itemView.findViewById(R.id.image_hd)).setBackgroundResource(R.drawable.ic_new_hd_ad_dis);
                } else {
                    (itemView.findViewById(R.id.image_hd)).setBackgroundResource(R.drawable.ic_new_hd_dis);
                }
            } else {
                (itemView.findViewById(R.id.image_hd)).setBackgroundResource(R.drawable.ic_new_hd_dis);
            }
        }

        // Edit, chat and video do not call the activity directly; they post string keys that an
        // EventBus subscriber must handle.
        itemView.findViewById(R.id.card_edit_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post("KEY_SHOW_EDIT");
            }
        });

        // The chat card shows only when the config's chat-create switch is exactly 1, and any
        // other value hides it with GONE.
        if (userConfig.getChatCreateSwitch() == 1) {
            itemView.findViewById(R.id.card_chat_create).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.card_chat_create).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("KEY_SHOW_CHAT");
                }
            });
        } else {
            itemView.findViewById(R.id.card_chat_create).setVisibility(View.GONE);
        }

        itemView.findViewById(R.id.card_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post("KEY_SHOW_VIDEO");
            }
        });

        // Added only after all wiring, so the pager never shows a half-built page.
        container.addView(itemView);

        // The position tag lets code holding only the view find its page index.
        itemView.setTag(Integer.valueOf(position));

        return itemView;
    }

    /**
     * Callback for HD taps, receiving the tapped page's index in the image list.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemListener = listener;
    }
}
