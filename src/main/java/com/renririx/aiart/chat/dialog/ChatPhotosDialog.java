/*
 * Shows a character's photos in a swiping pager as a full-height bottom sheet and lets the user
 * spend gold to unlock a locked photo. Showing and dismissing go through an activity-scoped view
 * model: showFor posts true to its loading LiveData, which shows the sheet, and closeDialog posts
 * false, which dismisses it. initViews copies the photos out of chatInfo, so setChatInfo must be
 * called before the sheet is shown. An unlock click checks the cached gold and shows a spinner.
 * requestUnlock then calls the server, and applyUnlock deducts the price, persists and broadcasts
 * the new balance, and redraws the current page.
 */
package com.renririx.aiart.chat.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.chat.adapter.BannerAdapter;
import com.renririx.aiart.chat.adapter.ScaleTransformer;
import com.renririx.aiart.chat.dialog.viewmodel.ChatPhotosDialogModel;
import com.renririx.aiart.databinding.DialogUnlockChatImgBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.model.GoldWallet;
import quadarel.model.UserConfigResponse;
import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.MessageInfo;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import quadarel.util.DensityUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.model.ChatCharacter;
import quadarel.model.ChatPhoto;
import quadarel.prefs.AppPrefs;
import quadarel.network.ServerRepository;
import quadarel.api.ApiResponse;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.api.ApiError;

public class ChatPhotosDialog extends BaseBindingBottomDialog<DialogUnlockChatImgBinding> implements Player.Listener {

    private View.OnClickListener dismissListener;
    /**
     * Created only by the first showFor call. While it is null, closeDialog and the cleanup in
     * onDismiss do nothing.
     */
    private ChatPhotosDialogModel viewModel;
    /**
     * Non-null while an unlock request is running. Every response path and the spinner's own
     * dismiss listener reset it to null.
     */
    private LoadingDialog loadingDialog;

    BannerAdapter bannerAdapter;

    ChatCharacter chatInfo;
    /**
     * Local copy of the "key_gold" preference. Each deduction and each MessageInfo top-up writes
     * it back.
     */
    private int gold = 0;

    UserConfigResponse userInfo;

    /**
     * True only while the pager reports state 1 (dragging).
     */
    boolean userDragging;

    /**
     * Backs the pager, so an index here equals a pager position.
     */
    List<ChatPhoto> photos = new ArrayList<>();

    /**
     * Sends the photo id and character id. A successful response with data goes to applyUnlock,
     * which hides the spinner itself. A success flag without data, a failure flag, or a transport
     * failure only hides the spinner and leaves the sheet unchanged.
     */
    private void requestUnlock(ChatPhoto photo) {
        ServerRepository.getInstance().buyCharacterImages2(photo.getId(), photo.getCharacterId(), new ResponseCallback<ApiResponse<ChatPhoto>>() {
            @Override
            public void onStart(ApiRequest<ApiResponse<ChatPhoto>> request) {

            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatPhoto>> request, ApiResponse<ChatPhoto> response) {
                if (response.isSuccess()) {
                    ChatPhoto info = response.getData();
                    if (info != null) {
                        applyUnlock(info);
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                            loadingDialog = null;
                        }
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatPhoto>> request, ApiError error) {
                // The spinner is cleared after the default failure handling has run.
                super.onFailure(request, error);
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
            }
        });
    }

    /**
     * The price is read from the photo at the pager's current position, not from the response. For
     * example, 50 gold and a price of 20 leave 30, which is stored and posted as a GoldWallet.
     */
    private void applyUnlock(ChatPhoto photo) {
        int position = binding.bannerPager.getCurrentItem();

        gold -= photos.get(position).getCredits();
        AppPrefs.putInt("key_gold", gold);
        GoldWallet goldWallet = new GoldWallet();
        goldWallet.setGold(gold);
        EventBus.getInstance().post(goldWallet, GoldWallet.class);


        // "from" 7 and the spent credits go with the Credits_consumed event.
        HashMap<String, Object> map02 = new HashMap<>();
        map02.put("from", 7);
        map02.put("credits", photos.get(position).getCredits());
        AnalyticsReporter.getInstance().trackEventWithParams("Credits_consumed", map02);

        if (loadingDialog != null) {
            loadingDialog.hideLoading();
            loadingDialog = null;
        }

        // Rebuilds the list from chatInfo's own ChatPhoto objects. The one whose id matches the
        // response is marked unlocked and given the server's image URL, so the change also stays
        // in the character model.
        photos.clear();
        List<ChatPhoto> tmp = chatInfo.getPhotos();
        for (ChatPhoto info : tmp) {
            if (photo.getId() == info.getId()) {
                info.setUnlocked(true);
                info.setImageUrl(photo.getImageUrl());
            }
            photos.add(info);
        }

        bannerAdapter.updateData(photos);

        // Looks up the attached page whose tag equals the position, boxed as an Integer.
        View inflate = binding.bannerPager.findViewWithTag(position);

        // After a successful unlock the matching photo is unlocked, so this normally hides both
        // the lock icon and the unlock button.
        if (!photos.get(position).isUnlocked()) {//未解锁
            inflate.findViewById(R.id.img_lock).setVisibility(View.VISIBLE);
            binding.layoutBtn.setVisibility(View.VISIBLE);
        } else {
            inflate.findViewById(R.id.img_lock).setVisibility(View.INVISIBLE);
            binding.layoutBtn.setVisibility(View.INVISIBLE);
        }

        ShapeableImageView img_1 = inflate.findViewById(R.id.gen_image1);
        // Reloads the page image with a top crop and 12dp rounded corners. Both listener callbacks
        // return false, so Glide keeps its default handling of the result.
        Glide.with(img_1.getContext())
                .load(photos.get(position).getImageUrl())
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12.0f))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(img_1);
        binding.txtGoldGenerate.setText(photos.get(position).getCredits() + "");
        binding.unlockDialogTitle.setText(photos.get(position).getName());
        // Status 1 is set on the response object before posting, so ChatPhoto listeners receive
        // the unlocked state.
        photo.setStatus(1);
        EventBus.getInstance().post(photo, ChatPhoto.class);
    }

    @Override
    protected void initViews() {


        gold = AppPrefs.getInt("key_gold", 0);
        userInfo = AppPrefs.getUserConfig();

        // Photos are appended to the list, and photos.get(0) below needs at least one entry.
        List<ChatPhoto> tmp = chatInfo.getPhotos();
        for (ChatPhoto info : tmp) {
            photos.add(info);
        }

        // The first page's price, title and button are set here because onPageSelected is not
        // called for the initial item.
        binding.txtGoldGenerate.setText(photos.get(0).getCredits() + "");
        binding.unlockDialogTitle.setText(photos.get(0).getName());
        if (!photos.get(0).isUnlocked()) {
            binding.layoutBtn.setVisibility(View.VISIBLE);
        } else {
            binding.layoutBtn.setVisibility(View.INVISIBLE);
        }

        binding.magicIndicator.setCount(photos.size());


        bannerAdapter = new BannerAdapter(requireContext());
        binding.bannerPager.setAdapter(bannerAdapter);
        // Keeps up to three pages on each side of the current one attached.
        binding.bannerPager.setOffscreenPageLimit(3);
        bannerAdapter.updateData(photos);
        bannerAdapter.notifyDataSetChanged();
        binding.bannerPager.setCurrentItem(0, false);
        // true reverses the drawing order of pages, and ScaleTransformer runs on every scroll.
        binding.bannerPager.setPageTransformer(true, new ScaleTransformer());

        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Both settling and idle clear the flag.
                if (state == 1) {
                    userDragging = true;
                } else {
                    userDragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator, price, title and unlock button in step with the page the
                // user lands on.
                binding.magicIndicator.updateSelection(position);
                binding.txtGoldGenerate.setText(photos.get(position).getCredits() + "");
                binding.unlockDialogTitle.setText(photos.get(position).getName());
                if (!photos.get(position).isUnlocked()) {
                    binding.layoutBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBtn.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Touches on the top area are handed to the pager, so swipes there move it too. The
        // pager's result decides whether the touch is consumed.
        binding.topDemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.bannerPager.dispatchTouchEvent(event);
            }
        });
        binding.topTitle.setText(String.format("%s %s", chatInfo.getName(), getString(R.string.photos)));

        // Closes through the view model rather than calling dismiss directly.
        binding.icClose.setOnClickListener(v -> closeDialog());
        binding.layoutBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = binding.bannerPager.getCurrentItem();
                ChatPhoto photo = photos.get(position);
                HashMap<String, Object> map02 = new HashMap<>();
                map02.put("action", "1");
                map02.put("image_info", photo.getName());
                map02.put("name", chatInfo.getName());
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_photogallery_click", map02);


                // With 30 gold and a price of 20 the unlock is requested. With 10 gold the in-app
                // gold page opens with codes 69 and 1 and the character name.
                if (gold >= photo.getCredits()) {

                    // Guards against stacking a second spinner if the button is tapped again
                    // during a request.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(requireActivity());
                    }
                    requestUnlock(photo);

                } else {
                    AppIntents.openInappGoldPage(requireActivity(), 69, 1, chatInfo.getName());

                }

            }

        });

        // Bound to this dialog's lifecycle. Each event adds its gold to the cached balance and
        // persists the result.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo messageInfo) {
                gold += messageInfo.getGold();
                AppPrefs.putInt("key_gold", gold);
            }
        });

    }


    @Override
    protected void onRelease() {
        super.onRelease();

    }

    /**
     * Sets the sheet's height to the full screen height, falling back to 1920 when the helper
     * returns 0. It assumes the design_bottom_sheet view exists.
     */
    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            int screenHeight = getScreenHeight(getContext());
            if (screenHeight == 0) {
                screenHeight = 1920;
            }
            int peekHeight = screenHeight;
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = peekHeight;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // dismissListener, if set, is called with a null view.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onClick(null);
        // shown is false when the dismiss did not come through the view model's false path. The
        // observer is removed and the shared LiveData reset to null so a stale value is not
        // replayed to a later observer.
        if (viewModel != null && !shown && activity != null) {
            viewModel.getLoading().removeObservers(activity);
            viewModel.getLoading().setValue(null);
        }
        activity = null;
    }

    /**
     * Posts false. The observer from showFor then dismisses the sheet.
     */
    public void closeDialog() {
        if (viewModel != null) {
            viewModel.getLoading().postValue(false);
        }
    }

    @Override
    protected DialogUnlockChatImgBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogUnlockChatImgBinding.inflate(inflater, container, false);
    }

    public void setChatInfo(ChatCharacter chat) {
        this.chatInfo = chat;

    }

    /**
     * Only the first call creates the view model, registers the observer and posts true. Later
     * calls only replace the stored activity.
     */
    public void showFor(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(ChatPhotosDialogModel.class);
            viewModel.getLoading().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean shouldShow) {
                    // null is the reset value written on dismiss and is ignored.
                    if (shouldShow == null) return;
                    if (shouldShow) {
                        show(activity.getSupportFragmentManager(), getTitle());
                    } else {
                        // Detaches and resets before dismissing. shown = true tells onDismiss that
                        // this cleanup is already done.
                        viewModel.getLoading().removeObservers(activity);
                        viewModel.getLoading().setValue(null);
                        ChatPhotosDialog.this.shown = true;
                        dismiss();
                    }
                }
            });
            viewModel.getLoading().postValue(true);
        }
    }

    /**
     * Also used as the fragment tag when showFor shows the sheet.
     */
    @Override
    protected String getTitle() {
        return "ChatPhotosDialog";
    }
}
