/*
 * Drives the description-and-voice step of custom chat character creation: it collects a prompt,
 * lets the user pick a voice, checks a locally stored gold balance against the configured chat
 * cost, and then creates the character on the server. Shared state lives in the application-wide
 * ChatCreateViewModel, which carries the character id, image path or URL, source and chosen voice
 * between steps. On continue, control runs from the button handler through an optional image
 * upload to createCharacter and then onCharacterCreated. onCharacterCreated deducts gold,
 * broadcasts the new balance, preloads the image and opens the chat screen. Keyboard height
 * changes animate a bottom spacer so the input stays visible.
 */
package com.renririx.aiart.chat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.chat.dialog.SoundChooseDialog;
import com.renririx.aiart.databinding.ChatCreateDesFragmentBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;

import java.util.HashMap;
import java.util.Random;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import quadarel.transform.BlurTransformation;
import quadarel.model.ChatCharacter;
import quadarel.api.ApiError;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.MessageInfo;
import quadarel.events.TextRange;
import com.blankj.utilcode.util.KeyboardUtils;
import quadarel.model.CharacterListResponse;
import quadarel.model.GoldWallet;
import quadarel.model.UploadMediaResponse;
import quadarel.model.UserConfigResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiResponse;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;

public class ChatCreateDesFragment extends BaseBindingFragment<ChatCreateDesFragmentBinding> {
    private ChatCreateViewModel viewModel;
    /**
     * User config loaded from prefs; its chat coin value is both the price shown on the button and
     * the amount deducted after a successful creation.
     */
    UserConfigResponse credits;
    /**
     * Local gold balance read from prefs under "key_gold"; MessageInfo events add to it, creation
     * subtracts from it, and each change is written back to the same key.
     */
    private int gold = 0;
    private String description;
    private String soundName;

    /**
     * Current voice selection, seeded from the first stored chat sound and replaced whenever a
     * TextRange event arrives from the sound dialog.
     */
    private int soundType = 0;
    private int soundId;
    /**
     * Upper bound on description length, enforced by truncation in the TextWatcher and shown in
     * the counter.
     */
    private static int maxLength = 2000;
    /**
     * Non-null only while a create request is in flight; every terminal path hides it and clears
     * the field, and the dismiss listener also clears it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so a new keyboard change or teardown can cancel a height animation that is still
     * running.
     */
    private ValueAnimator heightAnimator;

    public static ChatCreateDesFragment newInstance() {
        return new ChatCreateDesFragment();
    }

    @Override
    protected ChatCreateDesFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatCreateDesFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Taken from the application-level provider rather than a fragment scope, so the same
        // instance written by earlier screens is visible here.
        viewModel = UserApplication.getInstance().getViewModelProvider().get(ChatCreateViewModel.class);
        gold = AppPrefs.getInt("key_gold", 0);
        credits = AppPrefs.getUserConfig();

        // The default voice is entry 0 of the cached sound list, with type reset to 0, until the
        // user picks another.
        CharacterListResponse characterListResponse = AppPrefs.getChatSound();
        soundType = 0;
        soundId = characterListResponse.getResult().get(0).getSoundId();
        soundName = characterListResponse.getResult().get(0).getSoundName();
        String[] reasons = getResources().getStringArray(R.array.chat_des_reason);

        binding.txtPrompt.setText(soundName);
        // A positive keyboard height grows the bottom spacer to that height and zero shrinks it
        // back; this listener is unregistered in onRelease and before leaving after creation.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                LogUtils.i("android 键盘高度 3:" + keyboardHeight);
                if (keyboardHeight > 0) {
                    // 平滑伸长
                    animateHeight(keyboardHeight);
                } else {
                    // 平滑缩回
                    animateHeight(0);
                }
            }
        });
        SpanUtils.with(binding.txtChoose).append(getString(R.string.set_up)).append(" ").append(getString(R.string.characters)).setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        }).create();
        SpanUtils.with(binding.txtName).append(getString(R.string.custom)).append(" ").append(getString(R.string.sounds)).setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        }).create();
        // Shows the creation cost on the button; gold is compared against the same value on
        // continue.
        binding.txtGoldGenerate.setText("" + credits.getChat_coin());


        // Picks a random index in [0, reasons.length), e.g. 0 to 4 for a five-entry array. setText
        // fires the TextWatcher, so the counter and button state update as if typed.
        binding.clSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                int index = random.nextInt(reasons.length);
                String reason = reasons[index];
                binding.editPrompt.setText(reason);
            }
        });
        binding.layoutSounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so only one dialog opens; the dialog's choice
                // comes back through the TextRange observer.
                if (ClickGuard.isFastClick()) return;
                SoundChooseDialog dialog = new SoundChooseDialog();
                dialog.setSelectedSound(soundType, soundId, soundName);
                dialog.showWithActivity(requireActivity());
            }
        });
        // Continue flow: it logs the click, checks balance, stores inputs in the view model, shows
        // loading, then uploads or creates.
        binding.layoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("step", 2);
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_click_continue", params);
                description = binding.editPrompt.getText().toString();
                // Empty text does nothing here; updateSubmitButton also disables the button in
                // that case.
                if (!TextUtils.isEmpty(description)) {
                    // Not enough gold, e.g. gold 30 and cost 50, opens the gold purchase page and
                    // stops. Source 2 passes a different page argument than every other source.
                    if (gold < credits.getChat_coin()) {
                        if (viewModel.getSource() == 2) {
                            AppIntents.openInappGoldPage(requireActivity(), 67, 1, viewModel.getCharacterId());
                        } else {
                            AppIntents.openInappGoldPage(requireActivity(), 66, 1, viewModel.getCharacterId());
                        }
                        return;
                    }
                    // The selected voice id goes into the view model's count field, which
                    // createCharacter sends as a string.
                    viewModel.setDescription(description);
                    viewModel.setCount(soundId);
                    // The null check stops a second tap during a request from stacking another
                    // dialog.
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
                    // An existing image URL from an earlier upload skips the upload. Otherwise the
                    // local path is uploaded first, and createCharacter runs from the upload's
                    // success callback.
                    if (!TextUtils.isEmpty(viewModel.getImageUrl())) {
                        createCharacter();
                    } else {
                        uploadImage(viewModel.getImagePath());
                    }
                }
            }
        });
        binding.txtNum.setText("0/" + maxLength);
        binding.editPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A paste reaching e.g. 2010 characters is cut to 2000 with the cursor at the end;
                // that setText re-enters this method at length 2000, which then refreshes the
                // counter.
                if (s.length() > maxLength) {
                    binding.txtNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF4D4D));
                    binding.editPrompt.setText(s.subSequence(0, maxLength));
                    Selection.setSelection(binding.editPrompt.getText(), maxLength);
                } else {
                    // Exactly at the limit the counter turns red; below it, the counter turns
                    // white.
                    if (s.length() == maxLength) {
                        binding.txtNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF4D4D));
                    } else {
                        binding.txtNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                    }
                    binding.txtNum.setText(s.length() + "/" + maxLength);
                }

                updateSubmitButton();
            }
        });
        // During down and move the parent is asked not to intercept, so a long prompt can scroll
        // inside the field instead of the page. Up releases this, and returning false leaves
        // normal editing intact.
        binding.editPrompt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // A tap anywhere outside the focused prompt, tested with screen coordinates against its
        // global visible rect, clears focus and hides the keyboard. Returning false lets the tap
        // reach other views.
        binding.touchInterceptor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (binding.editPrompt.isFocused()) {
                        Rect outRect = new Rect();
                        binding.editPrompt.getGlobalVisibleRect(outRect);

                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            binding.editPrompt.clearFocus();

                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });


        // Sets the initial enabled or disabled look before any text is typed.
        updateSubmitButton();
        // TextRange is used as the voice-selection event: start holds the type, end the id and
        // label the display name.
        EventBus.getInstance().observe(this, TextRange.class, TextRange.class, new EventListener<TextRange>() {
            @Override
            public void onEvent(TextRange eventData) {
                soundType = eventData.getStart();
                soundId = eventData.getEnd();
                soundName = eventData.getLabel();
                binding.txtPrompt.setText(soundName);
            }
        });
        // Incoming gold is added to the local balance and persisted immediately, so the next
        // balance check sees it.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo eventData) {
                gold += eventData.getGold();
                AppPrefs.putInt("key_gold", gold);
            }
        });

    }

    /**
     * Does nothing if the spacer is already at the target. A running animator has its listeners
     * removed before cancel, so no stale frame overwrites the new animation. The start value is
     * clamped at 0 because layout-param heights can be negative constants such as WRAP_CONTENT.
     */
    private void animateHeight(int targetHeight) {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.layoutPaddingBottom.getLayoutParams();

        if (targetHeight == params.height) return;

        // 取消旧动画
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }

        heightAnimator = ValueAnimator.ofInt(
                Math.max(0, params.height),
                targetHeight
        );

        heightAnimator.addUpdateListener(animation -> {
            applyAnimatedHeight(params, animation);
        });

        heightAnimator.start();
    }

    private void applyAnimatedHeight(ConstraintLayout.LayoutParams params,
                                     ValueAnimator animation) {
        // Each frame mutates the same params object and reassigns it, which requests a new layout
        // with the new height.
        params.height = (int) animation.getAnimatedValue();
        binding.layoutPaddingBottom.setLayoutParams(params);
    }

    /**
     * Enabled state depends only on whether the prompt is non-empty; this also refreshes the
     * description field from the text box.
     */
    private void updateSubmitButton() {
        description = binding.editPrompt.getText().toString();
        if (!TextUtils.isEmpty(description)) {
            binding.layoutBtn.setEnabled(true);
            binding.imgGoldGenerate.setAlpha(1f);
            binding.btnGenerate.setTextColor(getResources().getColor(R.color.theme_txt_normal));
            binding.txtGoldGenerate.setTextColor(getResources().getColor(R.color.theme_txt_normal));
            binding.imgRight.setImageResource(R.drawable.ic_batch_right);
            binding.layoutBtn.setBackgroundResource(R.drawable.rectangle_1);
        } else {
            binding.layoutBtn.setEnabled(false);
            binding.imgGoldGenerate.setAlpha(0.6f);
            binding.btnGenerate.setTextColor(Color.parseColor("#CBCBCB"));
            binding.txtGoldGenerate.setTextColor(Color.parseColor("#CBCBCB"));
            binding.imgRight.setImageResource(R.drawable.ic_batch_unright);
            binding.layoutBtn.setBackgroundResource(R.drawable.rectangle_80);
        }
    }

    /**
     * The upload is sent as PNG. A non-empty result URL is stored in the view model and creation
     * proceeds. An empty result or a failure closes the loading dialog without creating, and a
     * failure also logs "upload_fail".
     */
    private void uploadImage(String imagePath) {
        ServerRepository.getInstance().uploadCompressedImage(imagePath, Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
            @Override
            public void onSuccess(ApiRequest<UploadMediaResponse> req, UploadMediaResponse uploadMediaResponse) {
                LogUtils.d("postReasonImage", "uploadMediaResponse == " + uploadMediaResponse.getResult());
                if (!TextUtils.isEmpty(uploadMediaResponse.getResult())) {
                    viewModel.setImageUrl(uploadMediaResponse.getResult());
                    createCharacter();
                } else if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
            }

            @Override
            public void onFinish(ApiRequest<UploadMediaResponse> req) {

            }

            @Override
            public void onFailure(ApiRequest<UploadMediaResponse> req, ApiError error) {
                super.onFailure(req, error);
                LogUtils.d("postReasonImage", "uploadMediaResponse == " + error.getMessage());
                AnalyticsReporter.getInstance().trackEvent("upload_fail");
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
            }
        });
    }

    private void createCharacter() {
        // Sends character id, image URL, description and voice id (as a string). Only a success
        // flag with non-null data reaches onCharacterCreated; every other outcome just closes the
        // loading dialog.
        ServerRepository.getInstance().createCharacter2(viewModel.getCharacterId(), viewModel.getImageUrl(), viewModel.getDescription(), viewModel.getCount() + "", new ResponseCallback<ApiResponse<ChatCharacter>>() {
            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatCharacter>> req, ApiResponse<ChatCharacter> characterCreateResponse) {
                if (characterCreateResponse.isSuccess()) {
                    ChatCharacter character = characterCreateResponse.getData();
                    if (character != null) {
                        onCharacterCreated(character);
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
            public void onFinish(ApiRequest<ApiResponse<ChatCharacter>> req) {

            }

            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatCharacter>> req, ApiError error) {
                super.onFailure(req, error);
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
            }
        });
    }

    /**
     * Records two analytics events, then deducts the cost locally, e.g. gold 120 and cost 50 leave
     * 70. It saves that and posts it as a GoldWallet, copies the server result into a new
     * ChatCharacter marked as custom, and finally closes this screen and opens the chat.
     */
    public void onCharacterCreated(ChatCharacter character) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", viewModel.getSource());
        params.put("name", character.getName());
        params.put("character_info", character.getCharacterInfo());
        params.put("voice", soundName);
        AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_created", params);
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("from", viewModel.getSource());
        params2.put("credits", credits.getChat_coin());
        AnalyticsReporter.getInstance().trackEventWithParams("Credits_consumed", params2);
        // 扣除创建消耗的金币
        gold = gold - credits.getChat_coin();
        AppPrefs.putInt("key_gold", gold);
        GoldWallet wallet = new GoldWallet();
        wallet.setGold(gold);
        EventBus.getInstance().post(wallet, GoldWallet.class);


        ChatCharacter characterData = new ChatCharacter();
        characterData.setCharacterId(character.getCharacterId());
        characterData.setGreeting(character.getGreeting());
        characterData.setAvatarUrl(character.getAvatarUrl());
        characterData.setIntroduction(character.getIntroduction());
        characterData.setName(character.getName());
        characterData.setCharacterInfo(character.getCharacterInfo());
        characterData.setVoiceId(character.getVoiceId());
        characterData.setDescription(character.getDescription());
        characterData.setImageUrl(character.getImageUrl());
        // Category "Custom", isCustom 1 and type 4 are set here on the client, not taken from the
        // server response.
        characterData.setCategory("Custom");
        characterData.setIsCustom(1);
        characterData.setCharacterType(4);
        characterData.setVoiceUrl(character.getVoiceUrl());

        // Warms Glide's cache with the same size and transform chain (crop, blur 50, rounded
        // corners) so a later identical load can be served from cache. The application context
        // keeps the request independent of this closing fragment.
        if (!TextUtils.isEmpty(characterData.getImageUrl())) {
            int widthPx = getResources().getDimensionPixelSize(R.dimen.dp_182);
            int heightPx = getResources().getDimensionPixelSize(R.dimen.dp_242);
            com.bumptech.glide.Glide.with(requireContext().getApplicationContext())
                    .load(characterData.getImageUrl())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new BlurTransformation(requireActivity(), 50),
                            new GranularRoundedCorners(
                                    (int) this.getResources().getDimension(R.dimen.dp_2),
                                    (int) this.getResources().getDimension(R.dimen.dp_16),
                                    (int) this.getResources().getDimension(R.dimen.dp_16),
                                    (int) this.getResources().getDimension(R.dimen.dp_16)
                            )
                    ))
                    .override(widthPx, heightPx).preload();
        }

        // Closes the loading dialog before navigating away, since no later callback will do it on
        // this path.
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
            loadingDialog = null;
        }
        // 取消高度动画
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners(); // 移除所有回调
            heightAnimator.cancel();
            heightAnimator = null;
        }
        // Unregistered here because the fragment is leaving and later keyboard events must not
        // touch its binding.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
        // Pops this screen first, then starts ChatActivity with the built character under
        // "chatData".
        requireActivity().onBackPressed();
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("chatData", characterData);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    /**
     * Stops any running height animation and unregisters the keyboard listener when the fragment
     * is released.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        // 取消高度动画
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners(); // 移除所有回调
            heightAnimator.cancel();
            heightAnimator = null;
        }
        // getActivity is checked because it can be null during release, whereas requireActivity
        // would throw.
        if (getActivity() != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }
}
