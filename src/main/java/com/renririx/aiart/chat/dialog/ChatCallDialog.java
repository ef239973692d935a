/*
 * Incoming voice call dialog for a ChatCharacter. It shows the character's image and name and
 * loops a Lottie animation and the call ringtone. It offers accept (mic), hang up and close
 * buttons, and each button press is logged with its own action code. Accepting checks the stored
 * gold against the configured chat_video price and then RECORD_AUDIO permission. It then preloads
 * the call images and opens ChatActivity with isCall. Showing and hiding both run through the
 * activity-scoped ChatCallDialogModel loading value: observeAndShow posts true, which shows the
 * dialog, and hideDialog posts false, which clears the observer, resets the value to null and
 * dismisses. setCallData must run before the views are built, since initViews reads callData
 * without a null check.
 */
package com.renririx.aiart.chat.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.chat.ChatActivity;
import com.renririx.aiart.chat.dialog.viewmodel.ChatCallDialogModel;
import com.renririx.aiart.databinding.DialogChatCallBinding;

import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.model.ChatCharacter;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.MessageInfo;
import quadarel.model.UserConfigResponse;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.permission2.PermissionUtils;
import quadarel.prefs.AppPrefs;
import quadarel.sound.SoundManager;
import quadarel.transform.BlurTransformation;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

public class ChatCallDialog extends BaseBindingDialog<DialogChatCallBinding> {
    /**
     * Local gold balance. It is read from prefs in initViews, raised by each MessageInfo event and
     * written back, and compared against the call price on each mic click.
     */
    private int gold;
    /**
     * Called from onDismiss on every dismissal, whatever caused it.
     */
    private DialogInterface.OnDismissListener dismissCallback;
    private ChatCharacter callData;
    /**
     * Called only by the hang-up and close buttons and by startVoiceCall, each time just before
     * hideDialog.
     */
    private DialogInterface.OnDismissListener closeCallback;
    private ChatCallDialogModel viewModel;
    /**
     * Set once the call screen is launched. While it is true, release leaves CALL_ME_SOUND alone
     * instead of stopping it.
     */
    private boolean callStarted;

    private void startVoiceCall() {
        callStarted = true;

        // Preload the images used by the call screen
        Glide.with(requireContext().getApplicationContext())
                .load(callData.getBackgroundUrl())
                .transform(new MultiTransformation<>(
                        new TopCropTransformation()
                ))
                .override(Integer.MIN_VALUE)
                .preload();

        // The avatar is preloaded only when its URL is non-empty. It is cropped to the dp_182 by
        // dp_242 size, blurred and rounded: 2 px-based dimen top-left and dp_16 on the other
        // corners, each truncated to int.
        if (!TextUtils.isEmpty(callData.getAvatarUrl())) {
            int width = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
            int height = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_242);


            Glide.with(requireContext().getApplicationContext())
                    .load(callData.getAvatarUrl())
                    .transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(requireContext(), 50), new GranularRoundedCorners((int) requireContext().getResources().getDimension(R.dimen.dp_2),
                            (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                            (int) requireContext().getResources().getDimension(R.dimen.dp_16),
                            (int) requireContext().getResources().getDimension(R.dimen.dp_16))))
                    .override(width, height)
                    .preload();
        }

        Intent intent = new Intent(requireActivity(), ChatActivity.class);

        intent.putExtra("chatData", callData);
        intent.putExtra("isCall", true);

        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        // The close listener runs before hideDialog. hideDialog only posts false, so the actual
        // dismissal happens later on the main thread.
        if (closeCallback != null) {
            closeCallback.onDismiss(getDialog());
        }

        hideDialog();
    }

    @Override
    protected void initViews() {

        // The config is read once here, and the mic click compares against this captured copy.
        UserConfigResponse config = AppPrefs.getUserConfig();
        gold = AppPrefs.getInt("key_gold", 0);

        Glide.with(requireContext())
                .load(callData.getImageUrl())
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new CircleCrop()
                ))
                .override(Integer.MIN_VALUE)
                .into(binding.imgIcon);

        binding.txtTitle.setText(callData.getName());

        binding.lottieIcon.playAnimation();
        // Calls lottieIcon.playAnimation() again 500 ms after each animation end, giving a loop with a pause.
        binding.lottieIcon.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.lottieIcon.playAnimation();
                    }
                }, 500);

            }
        });

        binding.layoutMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("current_credits", gold);
                params.put("name", callData.getName());
                params.put("action", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_voicecall_received_click_action", params);
                // Strictly less than the price opens the purchase page and stops. With a price of
                // 10, gold 9 goes to the purchase page and gold 10 goes on to the call.
                if (gold < config.getChat_video()) {
                    AppIntents.openInappGoldPage(requireActivity(), 74, 1, callData.getName());
                    return;
                }
                // With RECORD_AUDIO already granted the call starts at once. Otherwise the
                // request's onGranted starts it, and onDenied goes to PermissionUtils.openAppSettings with
                // request code 1102.
                if (XXPermissions.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)) {
                    startVoiceCall();
                } else {
                    XXPermissions.with(ChatCallDialog.this)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    PermissionUtils.openAppSettings(ChatCallDialog.this, 1102);
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    startVoiceCall();
                                }
                            });
                }

            }
        });

        binding.layoutHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("current_credits", gold);
                params.put("name", callData.getName());
                params.put("action", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_voicecall_received_click_action", params);
                if (closeCallback != null) {
                    closeCallback.onDismiss(getDialog());
                }
                hideDialog();
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("current_credits", gold);
                params.put("name", callData.getName());
                params.put("action", "3");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_voicecall_received_click_action", params);
                if (closeCallback != null) {
                    closeCallback.onDismiss(getDialog());
                }
                hideDialog();
            }
        });

        // Bound to this dialog's lifecycle. Each MessageInfo adds its gold to the local balance
        // and saves it, so a later mic click checks the updated value.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo info) {
                gold = gold + info.getGold();
                AppPrefs.putInt("key_gold", gold);
            }
        });

        // The ringtone starts as soon as the views are set up. It is paused and resumed with the
        // dialog in onPause and onResume.
        SoundManager.getInstance().play(SoundManager.CALL_ME_SOUND, -1);
    }


    @Override
    protected void release() {
        super.release();
        if (!callStarted) {
            SoundManager.getInstance().stop(SoundManager.CALL_ME_SOUND);
        }
        // Stops the looping animation. After this, no further onAnimationEnd fires to post another
        // replay.
        binding.lottieIcon.cancelAnimation();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss(dialog);
        }

        // Handles any dismissal that did not go through the false branch in observeAndShow, where
        // dismissed is still false. It drops the observers and resets the activity-scoped value to
        // null. LiveData hands its last value to each new observer, so without the reset the next
        // dialog that observes the same model would get it at once. The null is ignored by
        // onChanged.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getLoading().removeObservers(activity);
            viewModel.getLoading().setValue(null);
        }
        // Drops the activity reference once the dialog is gone.
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundManager.getInstance().pause(SoundManager.CALL_ME_SOUND);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundManager.getInstance().resume(SoundManager.CALL_ME_SOUND);
    }

    @Override
    protected String getDialogTag() {
        return "ChatCallDialog";
    }


    /**
     * Does not dismiss directly. It posts false and lets the observer in observeAndShow dismiss.
     * Before observeAndShow has run, viewModel is null and this does nothing.
     */
    public void hideDialog() {
        if (viewModel != null) {
            viewModel.getLoading().postValue(false);
        }
    }

    @Override
    protected DialogChatCallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogChatCallBinding.inflate(inflater, container, false);
    }

    public void setCallData(ChatCharacter character) {
        this.callData = character;
    }

    public void setCloseListener(DialogInterface.OnDismissListener onDismissListener) {
        this.closeCallback = onDismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissCallback = onDismissListener;
    }

    /**
     * The model is scoped to the activity, so it outlives this dialog. Only the first call on an
     * instance registers the observer and posts true; later calls only replace activity. In the
     * false branch, dismissed is set before dismiss() so that onDismiss skips the cleanup already
     * done here.
     */
    public void observeAndShow(@NonNull FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(ChatCallDialogModel.class);
            viewModel.getLoading().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getDialogTag());
                    } else {
                        viewModel.getLoading().removeObservers(activity);
                        viewModel.getLoading().setValue(null);
                        dismissed = true;
                        dismiss();
                    }
                }
            });
            viewModel.getLoading().postValue(true);
        }
    }

}
