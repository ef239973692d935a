/*
 * Shows a bottom-sheet preview of a chat character with a background image and a chat list. The
 * list has a collapsible description header, a greeting, an optional image and, for non-VIP users,
 * a lock notice; close, send and see buttons sit below. Callers pass the data with setChatData and
 * then call attachToActivity, which gets an activity-scoped ChatRecommendDialogModel and observes
 * its loading LiveData. A true value shows the sheet; false removes the observers, clears the
 * value and dismisses it. Each of the three buttons closes through hideRecommend, which posts
 * false, and onDismiss clears the image preload and resets the LiveData when the sheet closed
 * another way.
 */
package com.renririx.aiart.chat.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.Avatar2SelectFragment;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.chat.ChatActivity;
import com.renririx.aiart.chat.adapter.ChatAdapter;
import com.renririx.aiart.chat.dialog.viewmodel.ChatRecommendDialogModel;
import com.renririx.aiart.chat.view.ExpandTextView;
import com.renririx.aiart.chat.view.RealtimeBlurViewForDialogs;
import com.renririx.aiart.databinding.DialogChatRecommendBinding;
import com.renririx.rabbit.ui.BottomNotTouchDialog;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import quadarel.model.ChatCharacter;
import quadarel.events.PayPageEvent;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.chat.ImMessage;
import quadarel.prefs.AppPrefs;
import quadarel.sound.Defaults;
import com.bumptech.glide.request.target.Target;
import quadarel.transform.BlurTransformation;
import quadarel.transform.TopCropTransformation;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;

public class ChatRecommendDialog extends BaseBindingBottomDialog<DialogChatRecommendBinding> {

    /**
     * Scoped to the activity, so its loading LiveData outlives this fragment; it is assigned only
     * once, by the first attachToActivity call.
     */
    private ChatRecommendDialogModel viewModel;
    /**
     * Must be set through setChatData before initViews runs, since initViews and every click
     * handler read it without a null check.
     */
    ChatCharacter chatData;
    /**
     * Copied into Defaults.defaultIndex when the see button is tapped.
     */
    int position;
    /**
     * Whether the description header is expanded; reset to false in initViews and flipped by the
     * header arrow.
     */
    private boolean headerExpanded;
    /**
     * Handle to the image preload, kept so onDismiss can clear it; it stays null when the
     * character has no image URL.
     */
    private Target<Drawable> imageTarget;

    @Override
    protected DialogChatRecommendBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogChatRecommendBinding.inflate(inflater, container, false);
    }

    /**
     * Only stores the values and triggers no redraw, so it has to be called before the sheet is
     * shown.
     */
    public void setChatData(ChatCharacter chatData, int position) {
        this.chatData = chatData;
        this.position = position;
    }

    @Override
    protected String getTitle() {
        // Also used as the fragment tag when the loading observer shows the sheet.
        return "ChatRecommendDialog";
    }

    /**
     * createTime becomes the send time, while the creation time is always the current clock. The
     * arguments fill ImMessage by position (talk direction, source, kind, text, extra info, state,
     * notice kind), as ChatAdapter reads them. The to argument is stored as extra info, which is
     * how the lock notice is tagged "MSG_IMG_LOCK".
     */
    private ImMessage createMessage(long createTime, int direction, int status, int readState,
                                    String msgId, String to, int type, int conversationType) {
        ImMessage message = new ImMessage();
        message.setStatus(direction);
        message.setRoomId(msgId);
        message.setSendTime(createTime);
        message.setReadState(status);
        message.setType(readState);
        message.setCreateTime(System.currentTimeMillis());
        message.setSendState(type);
        message.setDirection(conversationType);
        message.setExtraInfo(to);
        return message;
    }

    @Override
    protected void initViews() {
        // Bottom fade in one dark gray: alpha rises from 00 to FF over the first 0.309 of the
        // gradient and stays opaque from there to 1.
        ShapeDrawable background = ClickGuard.createLinearGradient(
                new int[]{Color.parseColor("#001D1D1D"), Color.parseColor("#1A1D1D1D"),
                        Color.parseColor("#521D1D1D"), Color.parseColor("#A61D1D1D"),
                        Color.parseColor("#D91D1D1D"), Color.parseColor("#FF1D1D1D"), Color.parseColor("#FF1D1D1D")},
                new float[]{0.f, 0.054f, 0.106f, 0.175f, 0.238f, 0.309f, 1f}, 0, 0);
        binding.layoutBottomBg.setBackground(background);

        // Top shade fading from black at 0x73 alpha to fully transparent.
        ShapeDrawable backgroundTop = ClickGuard.createLinearGradient(
                new int[]{Color.parseColor("#73000000"), Color.parseColor("#00000000")},
                new float[]{0.f, 1f}, 0, 0);
        binding.layoutTopBg.setBackground(backgroundTop);

        // Loaded with the application context, so the request follows the application lifecycle
        // rather than this fragment's.
        Glide.with(requireContext().getApplicationContext())
                .load(chatData.getBackgroundUrl())
                .transform(new MultiTransformation<>(new TopCropTransformation()))
                .override(Integer.MIN_VALUE).into(
                        binding.imgBg);

        binding.topTitle.setText(chatData.getName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps a short conversation against the lower edge, the way a chat
        // reads.
        layoutManager.setStackFromEnd(true);
        ChatAdapter adapter = new ChatAdapter();
        binding.recyclerChat.setLayoutManager(layoutManager);
        binding.recyclerChat.setAdapter(adapter);
        // With no item animator, ShowImageTask's in-place replacement of the image message runs no
        // change animation.
        binding.recyclerChat.setItemAnimator(null);

        View headerLayout = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_chat_des_dialog_header, null);
        ExpandTextView textView = headerLayout.findViewById(R.id.txt_msg);
        ImageView up = headerLayout.findViewById(R.id.img_txt);
        // Reset so each run of initViews starts collapsed and the first arrow tap expands the
        // text.
        headerExpanded = false;
        textView.setContent(chatData.getDescription(), false, new ExpandTextView.ExpandCallback() {
            @Override
            public void onTruncated() {
            }

            @Override
            public void onFits() {
                // The description fits untruncated, so the arrow is hidden; INVISIBLE keeps its
                // space in the layout.
                up.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onExpanded() {
            }
        });
        headerLayout.findViewById(R.id.layout_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, hands it to the text view and picks the up icon when
                // expanded, the down icon when collapsed.
                headerExpanded = !headerExpanded;
                textView.setChanged(headerExpanded);
                if (headerExpanded) {
                    up.setImageResource(R.drawable.ic_chat_header_up);
                } else {
                    up.setImageResource(R.drawable.ic_chat_header_down);
                }
            }
        });

        // The blur is built on the dialog window's decor view, so getDialog() must already return
        // a dialog here.
        RealtimeBlurViewForDialogs realtimeBlurViewForDialogs = new RealtimeBlurViewForDialogs(requireContext(), null, getDialog().getWindow().getDecorView());
        realtimeBlurViewForDialogs.setOverlayColor(Color.parseColor("#66000000"));
        realtimeBlurViewForDialogs.setBlurRadius(
                DensityUtils.dpToPx(25.0F));
        // Height 0 with top and bottom tied to the parent makes the blur span all of layout_bg; it
        // is added at index 0 so it draws behind the other children.
        ConstraintLayout.LayoutParams vpLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        vpLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        vpLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        realtimeBlurViewForDialogs.setLayoutParams(vpLp);
        ((ConstraintLayout) headerLayout.findViewById(R.id.layout_bg))
                .addView(realtimeBlurViewForDialogs, 0);

        // After the header, the greeting is added first and the image message second, the index
        // that ShowImageTask later writes to.
        adapter.addHeaderView(headerLayout);
         adapter.addData(createMessage(chatData.getCreateTime(), ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL,
                ImMessage.LEVEL_LOW, chatData.getGreeting(),
                "", ImMessage.ROLE_ADMIN, 0));
        // The image message, its preload and the lock notice are added only when the character has
        // an image URL.
        if (!TextUtils.isEmpty(chatData.getImageUrl())) {
            ImMessage message1 = createMessage(chatData.getCreateTime(), ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL,
                    ImMessage.STATE_AUDIO, chatData.getImageUrl(),
                    "", ImMessage.ROLE_ADMIN, 0);
            // Starts pinned; ShowImageTask unpins it and marks it sent one second after the
            // preload succeeds, and it stays pinned if the load fails.
            message1.setPinned(true);
            adapter.addData(message1);

            // Preload is sized to 182x277 dp, with corners rounded 2 dp at the top left and 16 dp
            // at the other three.
            int toWidth = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
            int toHeight = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_277);
            imageTarget = Glide.with(requireContext().getApplicationContext())
                    .load(chatData.getImageUrl())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(), new GranularRoundedCorners(
                                    (int) requireContext().getResources().getDimension(R.dimen.dp_2),
                                    (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                    (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                    (int) requireContext().getResources().getDimension(R.dimen.dp_16))))
                    .override(toWidth, toHeight).addListener(new ImageLoadListener(this, message1, adapter))
                    .preload();
            // The lock notice, tagged MSG_IMG_LOCK, is added only when the key_vip preference is
            // false or unset.
            if (!AppPrefs.getBoolean("key_vip", false)) {
                adapter.addData(createMessage(chatData.getCreateTime(), ImMessage.DIRECTION_RECEIVED, ImMessage.SOURCE_LOCAL,
                        ImMessage.LEVEL_LOW, getString(R.string.chat_img_lock_msg),
                        "MSG_IMG_LOCK", ImMessage.ROLE_ADMIN, 0));
            }
        }
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reports action 3; type 1 maps to -sexy and any other value to -ordinary,
                // the same mapping the other two buttons use.
                HashMap<String, Object> data = new HashMap<>();
                data.put("tab", chatData.getTab());
                data.put("type", chatData.getType() == 1 ? "-sexy" : "-ordinary");
                data.put("from", chatData.getFrom());
                data.put("name", chatData.getName());
                data.put("action", "3");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_function_guide_click",
                        data);
                hideRecommend();
            }
        });

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed and the host activity's back handling runs before
                // ChatActivity is started.
                hideRecommend();
                requireActivity().onBackPressed();
                // Warms Glide's cache with a blurred, rounded copy of the image at 182x242 dp
                // before ChatActivity starts.
                if (!TextUtils.isEmpty(chatData.getImageUrl())) {
                    int toWidth = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
                    int toHeight = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_242);
                    Glide.with(requireContext().getApplicationContext())
                            .load(chatData.getImageUrl())
                            .transform(new MultiTransformation<>(new CenterCrop(),
                                    new BlurTransformation(requireContext(), 50),
                                    new GranularRoundedCorners(
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_2),
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                                            (int) requireContext().getResources().getDimension(R.dimen.dp_16))))
                            .override(toWidth, toHeight).preload();
                }
                // State and tab change before the analytics map is built, so the event reports
                // Defaults.defaultName as the tab and ChatActivity receives the updated object.
                chatData.setState(2);
                chatData.setTab(Defaults.defaultName);
                HashMap<String, Object> data = new HashMap<>();
                data.put("tab", chatData.getTab());
                data.put("type", chatData.getType() == 1 ? "-sexy" : "-ordinary");
                data.put("from", chatData.getFrom());
                data.put("name", chatData.getName());
                data.put("action", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_function_guide_click",
                        data);
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("chatData", chatData);
                ActivityUtils.startActivity(intent);
            }
        });
        binding.txtSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // See reports action 2, then stores the list position in Defaults.defaultIndex
                // before posting the pay page event.
                HashMap<String, Object> data = new HashMap<>();
                data.put("tab", chatData.getTab());
                data.put("type", chatData.getType() == 1 ? "-sexy" : "-ordinary");
                data.put("from", chatData.getFrom());
                data.put("name", chatData.getName());
                data.put("action", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_function_guide_click",data);
                hideRecommend();
                requireActivity().onBackPressed();
                Defaults.defaultIndex = position;
                org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.FROM_CHAT_DIALOG_DES));
            }
        });
    }

    @Override
    public void applyStyle() {
        setStyle(STYLE_NO_TITLE, R.style.ChatBottomSheetDialogStyle);
    }

    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog == null)
            return;

        // A screen height of 0 falls back to 1920 px, which gives a sheet of 1632 px.
        int fullHeight = BaseBindingBottomDialog.getScreenHeight(getContext());
        if (fullHeight == 0)
            fullHeight = 1920;

        int navigationBarHeight = BottomNotTouchDialog.getNavigationBarHeight(getContext());
        // 85% of the screen height, plus the navigation bar height when one is shown
        float ratio;
        // Example: a 2000 px screen gives 1700 px, and a 120 px navigation bar raises it to 1820;
        // the product is truncated to int before the bar is added.
        if (Avatar2SelectFragment.hasNavigationBarBackground(requireActivity()))
            ratio = navigationBarHeight + (int) (fullHeight * 0.85f);
        else
            ratio = fullHeight * 0.85f;
        int height = (int) ratio;
        // The new height is written into the existing layout params object of design_bottom_sheet.
        View contentView = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = height;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the preload target started in initViews; it is null when there was no image.
        if (imageTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(imageTarget);
        }
        // In this class shown is set only in the observer's false branch, which has already
        // removed the observers and cleared the value; this branch does the same cleanup when the
        // sheet was dismissed any other way.
        if (viewModel != null && !shown && activity != null) {
            viewModel.getLoading().removeObservers(activity);
            viewModel.getLoading().setValue(null);
        }
        // Drops the activity reference, so after dismissal attachToActivity is the only place that
        // sets it again.
        activity = null;
    }

    public void hideRecommend() {
       // postValue can be called from any thread; the observer then receives false and dismisses
       // the sheet.
       if (viewModel != null) viewModel.getLoading().postValue(false);
    }

    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        // Only the first call registers the observer and shows the sheet; later calls on the same
        // instance only replace activity.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(ChatRecommendDialogModel.class);
            viewModel.getLoading().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean b) {
                    // null is the cleared state written on close and is ignored.
                    if (b == null)
                        return;
                    if (b) {
                        // Shows this fragment under the getTitle() tag.
                        show(activity.getSupportFragmentManager(), getTitle());
                    } else {
                        // Observers are removed and the value cleared before dismiss, so the
                        // stored false is not delivered again; shown then tells onDismiss that
                        // this cleanup is done.
                        viewModel.getLoading().removeObservers(activity);
                        viewModel.getLoading().setValue(null);
                        shown = true;
                        dismiss();
                    }
                }
            });
            // Posted, so the sheet appears on a later main-thread pass once the observer receives
            // true.
            viewModel.getLoading().postValue(true);
        }
    }
}
