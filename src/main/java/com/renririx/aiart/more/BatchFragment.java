/*
 * Runs the batch image-generation screen: a prompt header with style picker, ratio preview and
 * advanced options sits above a two-column inspiration grid, and a footer button submits a batch
 * job. Most input lives in the shared BatchViewModel. initViews seeds it, copying from
 * GenerateViewModel when the "isGEN" argument is true, wires every listener, and observes LiveData
 * and bus events that refresh the lists and the credit balance. A generate tap runs a
 * sensitive-word check, then a credit check, then an optional upload of the input image, and ends
 * in deductCredits, which charges, logs, submits the task and swaps in BatchWaitFragment. The
 * balance is held in goldBalance and written back to the "key_gold" preference on every change.
 */
package com.renririx.aiart.more;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.BatchFragmentBinding;
import com.renririx.aiart.generate.GenerateViewModel;
import com.renririx.aiart.generate.InspireItemAdapter;
import com.renririx.aiart.generate.StyleItemAdapter;
import com.renririx.aiart.generate.dialog.NSFWDialog;
import com.renririx.aiart.more.dialog.AdvancedDialog;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;
import com.renririx.rabbit.ui.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.bus.EventAction;
import quadarel.bus.EventListener;
import quadarel.bus.EventBus;
import quadarel.transform.TopCropTransformation;
import quadarel.api.ApiError;
import quadarel.events.FlagHolder;
import quadarel.events.MessageInfo;
import quadarel.events.ToggleState;
import quadarel.model.ChannelInfo;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.prefs.AppPrefs;
import quadarel.network.ServerRepository;
import quadarel.model.GoldWallet;
import quadarel.model.MultiItemImage;
import quadarel.model.PromptListResponse;
import quadarel.model.UploadMediaResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model.WordListResponse;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.model3.UserInfoEntity;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;
import quadarel.events.WordEvent;

public class BatchFragment extends BaseBindingFragment<BatchFragmentBinding> {

    /**
     * Assigned at the start of initViews. Every handler, observer and helper below reads and
     * writes this instance, so none of them may run before initViews.
     */
    private BatchViewModel batchViewModel;
    /**
     * Sent as "from" with the Create analytics event. It starts as "5" and becomes "6" once the
     * surprise button has been tapped, and it stays "6" for the rest of this fragment's life.
     */
    private String fromType = "5";
    /**
     * Set to true when the prompt is cleared, focused, or changed from empty. In this class it is
     * read only by the debug log lines of the text watcher.
     */
    private boolean promptEdited = false;
    /**
     * Holds the prompt text captured when the field gains focus. It is read only by the focus log
     * line.
     */
    private String lastPrompt;
    /**
     * Inflated in initViews and added as the inspiration adapter's header, so the prompt field,
     * ratio box and style list are all looked up through it rather than through binding.
     */
    View headerView;
    private boolean isLoading = false;
    private boolean isReady = false;

    /**
     * Number of images per batch. It starts at 10, moves in steps of settings.getBatchCount()
     * through the add and subtract buttons, and is clamped to at least 10 only on subtract. The
     * cost shown and charged is batchCount times settings.getBatchcredits().
     */
    private int batchCount = 10;
    /**
     * Local credit balance, loaded from "key_gold". deductCredits lowers it and MessageInfo events
     * raise it; each change is written back to the preference.
     */
    private int goldBalance = 0;

    /**
     * User config read once in initViews. It supplies credits per image, the batch step size and
     * the org_sexy flag checked before generating.
     */
    private UserConfigResponse settings;
    private UserInfoEntity userInfo;
    private Target<Drawable> glideTarget;

    private InspireItemAdapter inspireAdapter;
    private StyleItemAdapter styleAdapter;
    /**
     * Adapter of the all-styles bottom sheet. It stays null until the sheet is first opened and is
     * replaced on each opening, which is why the style observer checks it for null.
     */
    private StyleItemAdapter allStyleAdapter;
    private GenerateViewModel generateViewModel;

    /**
     * Non-null while the NSFW warning is showing. Its dismiss listener resets it, so repeated
     * generate taps do not open a second dialog.
     */
    private NSFWDialog nsfwDialog;

    StaggeredGridLayoutManager inspireLayoutManager;
    /**
     * Scroller used to bring the selected style to the start of the horizontal style list whenever
     * the style list reports a change.
     */
    RecyclerView.SmoothScroller styleScroller;
    StaggeredGridLayoutManager styleLayoutManager;

    private LinearSmoothScroller inspireScroller;
    /**
     * Returns true when the lowercased text contains any word of the stored sexy-style list as a
     * substring. For example, "A Sexy Pose" matches the word "sexy". Because matching is by
     * substring, a longer word that contains a listed word matches too. Null or empty text returns
     * false without reading the list. Any exception while walking the list is swallowed, and the
     * result so far is returned.
     */
    private boolean isSensitivePrompt(String text) {
        WordListResponse sexyStyle = AppPrefs.getSexyStyle();
        boolean isSexy = false;
        if (!TextUtils.isEmpty(text)) {
            try {
                for (int i = 0; i < sexyStyle.getResult().size(); i++) {
                    isSexy = text.toLowerCase().contains(sexyStyle.getResult().get(i).getWord().toLowerCase());
                    // The break is required: each pass overwrites isSexy, so without it a later
                    // non-matching word would turn an earlier match back to false.
                    if (isSexy) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
        }
        return isSexy;
    }

    private void refreshState(boolean isReady) {
    }


    /**
     * Charges needGold and starts the job. The caller has already checked goldBalance >= needGold
     * and, when there is an input image, has finished the upload. It logs consumption, lowers and
     * persists the balance, broadcasts it, logs the Create parameters, submits the task and
     * replaces this screen with the waiting screen.
     */
    private void deductCredits(int needGold) {
        // credits consumed
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The analytics "from" value is 2 when the view model's type is 5 and 1 for any other
        // type.
        if (batchViewModel.getFromType() == 5) {
            paramsMap.put("from", 2);
        } else {
            paramsMap.put("from", 1);
        }
        paramsMap.put("credits", needGold);
        AnalyticsReporter.getInstance().trackEventWithParams("Credits_consumed", paramsMap);

        // This subtraction has no lower bound of its own; it relies on the caller's balance check.
        // For example, a balance of 120 and a cost of 50 leave 70.
        goldBalance = goldBalance - needGold;
        AppPrefs.putInt("key_gold", goldBalance);
        binding.txtGold.setText(String.valueOf(goldBalance));

        // Posting the new balance as a GoldWallet event lets other observers of that bus type pick
        // up the reduced total.
        GoldWallet event = new GoldWallet();
        event.setGold(goldBalance);
        EventBus.getInstance().post(event, GoldWallet.class);


        // The batch size is stored before the Create parameters are built, because batch_count
        // below reads it back from the view model.
        batchViewModel.setBatchSize(batchCount);
        HashMap<String, Object> genParamsMap = new HashMap<>();
        genParamsMap.put("from", fromType);
        genParamsMap.put("word", batchViewModel.getPrompt());
        genParamsMap.put("negative_prompt", batchViewModel.getNegativePrompt());
        genParamsMap.put("redraw_steps", String.valueOf(batchViewModel.getStepCount()));
        genParamsMap.put("match_prompt", String.valueOf(batchViewModel.getImageNum()));
        // With no input image, the event records add_image "2" with the aspect ratio and an empty
        // crop_ratio. With an image, it records add_image "1", an empty ratio and the output ratio
        // as crop_ratio. The same split appears in the advanced-options log.
        if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
            genParamsMap.put("add_image", "2");
            genParamsMap.put("ratio", batchViewModel.getAspectRatio());
            genParamsMap.put("crop_ratio", "");
        } else {
            genParamsMap.put("add_image", "1");
            genParamsMap.put("ratio", "");
            genParamsMap.put("crop_ratio", batchViewModel.getOutputRatio());
        }
        genParamsMap.put("batch_count", batchViewModel.getBatchSize());
        genParamsMap.put("type", batchViewModel.getFromType());
        genParamsMap.put("consume_credits", needGold);
        AnalyticsReporter.getInstance().trackEventWithParams("Create", genParamsMap);
        batchViewModel.submitTask(needGold);
        // This runs after submitTask. Replacing the fragment in R.id.container tears down this
        // view, so no UI work may follow this line.
        FragmentUtils.replace(requireActivity().getSupportFragmentManager(), BatchWaitFragment.newInstance(), R.id.container);
    }

    /**
     * Factory that stores the isGEN flag in the arguments. When it is true, initViews copies
     * prompt, style, input image, ratio and advanced settings from GenerateViewModel.
     */
    public static BatchFragment newInstance(boolean isGEN) {
        BatchFragment fragment = new BatchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGEN", isGEN);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts the gold label from the old value to the new one over 500 ms, starting 800 ms after
     * the call. The animator is kept in the inherited animators list together with the others.
     */
    private void animateGoldCount(int from, int to) {
        ValueAnimator va = ValueAnimator.ofInt(from, to);
        va.setStartDelay(800);
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                binding.txtGold.setText(animation.getAnimatedValue().toString());
            }
        });
        va.start();
        animators.add(va);
    }

    /**
     * Stops the flying-coin animation, clears the repository's pending disposables and, when a
     * Glide target is held, clears it through the application context so the request no longer
     * refers to this fragment.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        binding.flyGold.stopAnimation();
        ServerRepository.getInstance().clearDisposables();
        if (glideTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(glideTarget);
        }
    }

    /**
     * Inflates without attaching, leaving the fragment machinery to add the root view.
     */
    @Override
    protected BatchFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return BatchFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Shows the input image in the header, top-cropped with 10dp rounded corners, and sizes the
     * ratio box to the output ratio. It also hides the advanced label. headerView must already
     * exist, so it is only called after initViews has inflated it.
     */
    public void updateHeaderPreview() {
        Glide.with(requireActivity()).load(batchViewModel.getInputImage()).placeholder(R.drawable.img_place_holder).transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into((ImageView) headerView.findViewById(R.id.img_icon));
        headerView.findViewById(R.id.img_icon).setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
        View rate = headerView.findViewById(R.id.view_ratio);
        ConstraintLayout.LayoutParams constParam = (ConstraintLayout.LayoutParams) rate.getLayoutParams();
        // The "W," prefix makes ConstraintLayout derive the width from the height. For example,
        // "W,16:9" with a 90px height gives a 160px width. Only the five listed ratios are
        // handled; any other value leaves the previous dimensionRatio unchanged.
        if (TextUtils.equals(batchViewModel.getOutputRatio(), "1:1")) {
            constParam.dimensionRatio = "W,1:1";
        } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "2:3")) {
            constParam.dimensionRatio = "W,2:3";
        } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "3:2")) {
            constParam.dimensionRatio = "W,3:2";
        } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "9:16")) {
            constParam.dimensionRatio = "W,9:16";
        } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "16:9")) {
            constParam.dimensionRatio = "W,16:9";
        }
        rate.setLayoutParams(constParam);

        TextView title_ratio = headerView.findViewById(R.id.title_ratio);
        title_ratio.setText(batchViewModel.getOutputRatio());

        headerView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
    }

    /**
     * Builds the whole screen in one pass. It reads settings, the user and the balance, prepares
     * the view model, wires the header controls, both style lists, the inspiration grid, the
     * credit controls and the generate button, then applies the isGEN copy to the UI.
     */
    @Override
    protected void initViews() {
        settings = AppPrefs.getUserConfig();
        userInfo = AppPrefs.getUser();
        goldBalance = AppPrefs.getInt("key_gold", 0);

        // All later code reads and writes the instance fetched here.
        batchViewModel = ShareViewModelProvider.get2(this, BatchViewModel.class);

        // no matter which way to entry, do a reload
        batchViewModel.loadDefaults();

        Bundle bundle = getArguments();
        boolean isGen = false;
        if (bundle != null) {
            isGen = bundle.getBoolean("isGEN");
        }
        // Entered from the generate screen, this copies that screen's prompt, style selection,
        // image, ratio and advanced values into the batch view model before any view is filled.
        if (isGen) {
            generateViewModel = ShareViewModelProvider.get2(this, GenerateViewModel.class);
            batchViewModel.setPrompt(generateViewModel.getStyleName());
            batchViewModel.setSelectedStyleIndex(generateViewModel.getSelectedIndex());
            batchViewModel.setSelectedStyleId(generateViewModel.getCurrentStyleId());

            batchViewModel.setInputImage(generateViewModel.getPromptText());
            batchViewModel.setOutputRatio(generateViewModel.getVipAspectRatio());
            batchViewModel.setNegativePrompt(generateViewModel.getExtraParam());
            batchViewModel.setStepCount(generateViewModel.getMaxCount());
            batchViewModel.setImageNum(generateViewModel.getCount());
        }

        // Inflated with a null parent, so it is not in any layout until addHeaderView attaches it
        // to the inspiration list below.
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_batch_input_header, null);
        // When the keyed close event arrives, the header ratio area is redrawn. With no input
        // image it shows a box sized to the aspect ratio and no picture; with an image it
        // delegates to updateHeaderPreview.
        EventBus.getInstance().observeKey(this, "KEY_GEN_ACTIVITY_CLOSE", new EventAction() {
            @Override
            public void call() {
                if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                    headerView.findViewById(R.id.img_icon).setVisibility(View.GONE);
                    headerView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                    View rate = headerView.findViewById(R.id.view_ratio);
                    ConstraintLayout.LayoutParams constParam = (ConstraintLayout.LayoutParams) rate.getLayoutParams();
                    if (TextUtils.equals(batchViewModel.getAspectRatio(), "1:1")) {
                        constParam.dimensionRatio = "W,1:1";
                    } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "2:3")) {
                        constParam.dimensionRatio = "W,2:3";
                    } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "3:2")) {
                        constParam.dimensionRatio = "W,3:2";
                    } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "9:16")) {
                        constParam.dimensionRatio = "W,9:16";
                    } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "16:9")) {
                        constParam.dimensionRatio = "W,16:9";
                    }
                    rate.setLayoutParams(constParam);

                    TextView title_ratio = headerView.findViewById(R.id.title_ratio);
                    title_ratio.setText(batchViewModel.getAspectRatio());

                    headerView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                } else {
                    updateHeaderPreview();
                }
            }
        });
        // An active toggle redraws both lists. The two adapters are created later in this method,
        // and the listener dereferences them without a null check.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState event) {
                if (event.isActive()) {
                    inspireAdapter.notifyDataSetChanged();
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });

        // SNAP_TO_START makes a smooth scroll stop with the target item at the start of the list
        // instead of just inside the edge.
        styleScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };


        // Opens the advanced options dialog, with a fast-click guard against double opening. When
        // the dialog is dismissed, the chosen settings are logged and the header is redrawn with
        // the same two branches as the close-event handler.
        headerView.findViewById(R.id.cl_step_two2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AdvancedDialog advancedDialog = new AdvancedDialog();
                advancedDialog.setDismissCallback(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog can be dismissed after the fragment has left its activity.
                        // requireActivity and getResources below would then throw, so the callback
                        // returns early.
                        if (getActivity() == null) {
                            return;
                        }

                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("negative_prompt", batchViewModel.getNegativePrompt());
                        paramsMap.put("redraw_steps", String.valueOf(batchViewModel.getStepCount()));
                        paramsMap.put("match_prompt", String.valueOf(batchViewModel.getImageNum()));
                        if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                            paramsMap.put("add_image", "2");
                            paramsMap.put("ratio", batchViewModel.getAspectRatio());
                            paramsMap.put("crop_ratio", "");
                        } else {
                            paramsMap.put("add_image", "1");
                            paramsMap.put("ratio", "");
                            paramsMap.put("crop_ratio", batchViewModel.getOutputRatio());
                        }
                        AnalyticsReporter.getInstance().trackEventWithParams("Advanced_options_click_action", paramsMap);

                        // Without an input image, the header shows only the aspect-ratio box. With
                        // one, it shows the picture and the output-ratio box. In both cases the
                        // advanced label is hidden.
                        if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                            headerView.findViewById(R.id.img_icon).setVisibility(View.GONE);
                            headerView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                            View rate = headerView.findViewById(R.id.view_ratio);
                            ConstraintLayout.LayoutParams constParam = (ConstraintLayout.LayoutParams) rate.getLayoutParams();
                            if (TextUtils.equals(batchViewModel.getAspectRatio(), "1:1")) {
                                constParam.dimensionRatio = "W,1:1";
                            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "2:3")) {
                                constParam.dimensionRatio = "W,2:3";
                            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "3:2")) {
                                constParam.dimensionRatio = "W,3:2";
                            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "9:16")) {
                                constParam.dimensionRatio = "W,9:16";
                            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "16:9")) {
                                constParam.dimensionRatio = "W,16:9";
                            }
                            rate.setLayoutParams(constParam);

                            TextView title_ratio = headerView.findViewById(R.id.title_ratio);
                            title_ratio.setText(batchViewModel.getAspectRatio());

                            headerView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                        } else {
                            Glide.with(requireActivity()).load(batchViewModel.getInputImage()).placeholder(R.drawable.img_place_holder).transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into((ImageView) headerView.findViewById(R.id.img_icon));
                            headerView.findViewById(R.id.img_icon).setVisibility(View.VISIBLE);
                            headerView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                            View rate = headerView.findViewById(R.id.view_ratio);
                            ConstraintLayout.LayoutParams constParam = (ConstraintLayout.LayoutParams) rate.getLayoutParams();
                            if (TextUtils.equals(batchViewModel.getOutputRatio(), "1:1")) {
                                constParam.dimensionRatio = "W,1:1";
                            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "2:3")) {
                                constParam.dimensionRatio = "W,2:3";
                            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "3:2")) {
                                constParam.dimensionRatio = "W,3:2";
                            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "9:16")) {
                                constParam.dimensionRatio = "W,9:16";
                            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "16:9")) {
                                constParam.dimensionRatio = "W,16:9";
                            }
                            rate.setLayoutParams(constParam);

                            TextView title_ratio = headerView.findViewById(R.id.title_ratio);
                            title_ratio.setText(batchViewModel.getOutputRatio());

                            headerView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                        }
                    }
                });

                advancedDialog.observeAndShow(requireActivity());
            }
        });

        // The surprise button copies the prompt of a random inspiration item into the field and
        // marks that item as selected. fromType is switched to "6" before the empty check, so it
        // changes even when the list is empty.
        headerView.findViewById(R.id.cl_suggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("Surprise");
                fromType = "6";
                int count = batchViewModel.getItemList().size();
                if (count <= 0) {
                    return;
                }

                // nextInt(count) returns 0 to count minus 1; for example, with 8 items it returns
                // an index from 0 to 7. It is only called after count has been checked as
                // positive, because nextInt throws on zero.
                Random random = new Random();
                int rand = random.nextInt(count);
                EditText editText = headerView.findViewById(R.id.edit_prompt);
                editText.setText(((MultiItemImage) batchViewModel.getItemList().get(rand)).getPrompt());
                editText.clearFocus();
                batchViewModel.setSelectedInspire(batchViewModel.getItemList().get(rand));
            }
        });

        // The aspect ratio is reset to "1:1" on every entry. The isGEN branch above copies only
        // the output ratio, so it is not affected.
        batchViewModel.setAspectRatio("1:1");

        LogUtils.d("af_callback", "uid======" + AppPrefs.getUser().getUid());
        // The prompt field starts with a random stored default prompt when any exist. In the isGEN
        // case, the copied prompt overwrites it at the end of this method.
        PromptListResponse defaultItemPrompt = AppPrefs.getDefaultPrompt();
        if (defaultItemPrompt.getResult() != null && defaultItemPrompt.getResult().size() > 0) {
            Random random = new Random();
            int rand = random.nextInt(defaultItemPrompt.getResult().size());

            ((EditText) headerView.findViewById(R.id.edit_prompt)).setText(defaultItemPrompt.getResult().get(rand).getPromptWord());
            ((EditText) headerView.findViewById(R.id.edit_prompt)).clearFocus();
        }

        // Initial header state: no picture, no ratio box, advanced label visible. The close event,
        // the advanced dialog or the isGEN preview switch it later.
        headerView.findViewById(R.id.img_icon).setVisibility(View.GONE);
        headerView.findViewById(R.id.layout_ratio).setVisibility(View.GONE);
        headerView.findViewById(R.id.advanced_me).setVisibility(View.VISIBLE);
        // The clear button empties the field. The view model receives the old text first and is
        // then overwritten with "", so it ends with an empty prompt.
        headerView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptEdited = true;
                batchViewModel.setPrompt(((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString());
                ((EditText) headerView.findViewById(R.id.edit_prompt)).getText().clear();
                batchViewModel.setPrompt("");
            }
        });
        // The adapter is built over the view model's style list, and the style-changed observer
        // redraws it when that list reports a change.
        batchViewModel.loadStyles();
        styleAdapter = new StyleItemAdapter(getContext(), R.layout.style_item, batchViewModel.getStyleList());
        // Two horizontal rows. GAP_HANDLING_NONE stops the staggered manager from shifting items
        // around to fill gaps after scrolling.
        styleLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
        styleLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((RecyclerView) headerView.findViewById(R.id.style_rv)).setLayoutManager(styleLayoutManager);
        ((RecyclerView) headerView.findViewById(R.id.style_rv)).setAdapter(styleAdapter);

        // On every style change, the stored selection is restored and both adapters are redrawn.
        // Then the horizontal list scrolls to the selected index, unless it is -1, which means
        // nothing is selected.
        batchViewModel.getStyleChangedLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                batchViewModel.restoreSelectedStyle();
                styleAdapter.notifyDataSetChanged();
                if (allStyleAdapter != null) {
                    allStyleAdapter.notifyDataSetChanged();
                }

                if (batchViewModel.getSelectedIndex() != -1) {
                    styleScroller.setTargetPosition(batchViewModel.getSelectedIndex());
                    styleLayoutManager.startSmoothScroll(styleScroller);
                }
            }
        });

        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ChannelInfo item = (ChannelInfo) adapter.getItem(position);

                // The horizontal list stores the index itself. The bottom sheet below calls only
                // selectStyleByIndex.
                batchViewModel.setSelectedStyleIndex(position);
                // The style change reached through this call drives the redraw in the observer
                // above. The analytics read the selected style id back after it.
                batchViewModel.selectStyleByIndex(position);

                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("type", batchViewModel.getSelectedStyleId());
                paramsMap.put("kind", batchViewModel.getStyleName(position));
                AnalyticsReporter.getInstance().trackEventWithParams("style", paramsMap);
            }
        });
        // Builds a new bottom sheet on every tap, with a three-column grid of all styles.
        // peekHeight is taken from the tapped view's layout height, and the sheet opens fully
        // expanded.
        headerView.findViewById(R.id.step_three_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomSheet = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog, null);

                FixedHeightBottomDialog bottomSheetDialog = new FixedHeightBottomDialog(requireContext(), R.style.BottomSheetDialogStyle);
                bottomSheetDialog.setContentView(bottomSheet);
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheet.getParent());
                bottomSheetBehavior.setPeekHeight(v.getLayoutParams().height);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        // Dragging the sheet down to its collapsed state dismisses it instead of
                        // leaving it at the peek height.
                        if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                            bottomSheetDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {

                    }
                });

                allStyleAdapter = new StyleItemAdapter(getContext(), R.layout.style_all_item, batchViewModel.getStyleList());
                RecyclerView styleRv = bottomSheetDialog.findViewById(R.id.style_rv);
                styleRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // The sheet and its RecyclerView are new on each tap, so adding the 14dp spacing
                // decoration here does not stack decorations.
                styleRv.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(14.0F)));
                styleRv.setAdapter(allStyleAdapter);
                bottomSheetDialog.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });
                allStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        ChannelInfo item = (ChannelInfo) adapter.getItem(position);
                        batchViewModel.selectStyleByIndex(position);
                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("type", batchViewModel.getSelectedStyleId());
                        paramsMap.put("kind", batchViewModel.getStyleName(position));
                        AnalyticsReporter.getInstance().trackEventWithParams("style", paramsMap);
                        allStyleAdapter.notifyDataSetChanged();
                        // The 500 ms delay lets the redrawn selection show before the sheet
                        // closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bottomSheetDialog.dismiss();
                            }
                        }, 500);
                    }
                });
                bottomSheetDialog.show();
            }
        });
        // Starts loading the inspiration items. The list-loaded observer below redraws the adapter
        // when loading reports completion.
        batchViewModel.loadItemList();

        // load inspire list
        inspireAdapter = new InspireItemAdapter(new ArrayList<>(), getContext());

        inspireScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // The inspiration grid is two vertical columns, and the prompt header is added to it as
        // the adapter's header.
        inspireLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        inspireLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.inspireRv.setLayoutManager(inspireLayoutManager);
        binding.inspireRv.setAdapter(inspireAdapter);

        inspireAdapter.addHeaderView(headerView);
        // Each drag start posts FlagHolder(false) on the bus. The idle state is only logged.
        binding.inspireRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_DRAGGING");
                    FlagHolder event2 = new FlagHolder(false);
                    EventBus.getInstance().post(event2, FlagHolder.class);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_IDLE");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        batchViewModel.getListLoadedLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                inspireAdapter.notifyDataSetChanged();
            }
        });
        ((EditText) headerView.findViewById(R.id.edit_prompt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The flag is set only when the text was empty before this change, which means the
                // user is typing into an empty field.
                if (TextUtils.equals(s.toString(), "")) {
                    promptEdited = true;
                }
                LogUtils.d("EDIT PROMPT", "beforeTextChanged==" + s.toString() + promptEdited);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d("EDIT PROMPT", "afterTextChanged==" + s.toString() + promptEdited);
                TextUtils.equals(s.toString(), "");
                // the generate button is only enabled while there is a prompt
                if (s.toString().length() > 0) {
                    // Enabling the button and restoring full colour only when the field holds at
                    // least one character keeps an empty prompt from being submitted. Any empty
                    // text greys the button and disables it.
                    binding.layoutBtn.setEnabled(true);
                    binding.imgGoldGenerate.setAlpha(1.0F);
                    binding.btnGenerate.setTextColor(getResources().getColor(R.color.theme_txt_normal));
                    binding.txtGoldGenerate.setTextColor(getResources().getColor(R.color.theme_txt_normal));
                    binding.imgRight.setImageResource(R.drawable.ic_batch_right);
                    binding.layoutBtn.setBackgroundResource(R.drawable.rectangle_1);
                } else {
                    binding.layoutBtn.setEnabled(false);
                    binding.imgGoldGenerate.setAlpha(0.6F);
                    binding.btnGenerate.setTextColor(Color.parseColor("#CBCBCB"));
                    binding.txtGoldGenerate.setTextColor(Color.parseColor("#CBCBCB"));
                    binding.imgRight.setImageResource(R.drawable.ic_batch_unright);
                    binding.layoutBtn.setBackgroundResource(R.drawable.rectangle_80);
                }
            }
        });
        ((EditText) headerView.findViewById(R.id.edit_prompt)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus change, gained or lost, sets the flag and sends the "send" analytics
                // event. Only gaining focus records lastPrompt.
                promptEdited = true;
                LogUtils.d("EDIT PROMPT", "onFocusChange==" + lastPrompt);
                if (hasFocus) {
                    lastPrompt = ((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString();
                    LogUtils.d("EDIT PROMPT", "onFocusChange==" + lastPrompt);
                }
                AnalyticsReporter.getInstance().trackEvent("send");
            }
        });
        ((EditText) headerView.findViewById(R.id.edit_prompt)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving on the field, the parent list is told not to
                // intercept, so the field can scroll its own text. Returning false still lets the
                // EditText handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Disallow intercepting touch events
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Check for ACTION_MOVE
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Disallow intercepting touch events
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Releasing the finger hands interception back to the list, so normal list
                // scrolling resumes after the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Allow intercepting touch events again
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // A touch on the interceptor that lands outside the focused prompt field clears its focus
        // and hides the keyboard. Returning false lets the touch continue to the views below.
        headerView.findViewById(R.id.touch_interceptor).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (((EditText) headerView.findViewById(R.id.edit_prompt)).isFocused()) {
                        Rect textRect = new Rect();
                        ((EditText) headerView.findViewById(R.id.edit_prompt)).getGlobalVisibleRect(textRect);
                        // Raw coordinates and the global visible rect are both in screen space, so
                        // they can be compared directly.
                        if (!textRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            // User touched outside the EditText, clear focus
                            ((EditText) headerView.findViewById(R.id.edit_prompt)).clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });
        // The gold pill background is built from the two theme colours with 8dp and 1dp
        // dimensions, passed to the helper.
        int[] colors = {getResources().getColor(R.color.theme_gold_bg_start), getResources().getColor(R.color.theme_gold_bg_end)};
        ShapeDrawable shapeDrawable = ClickGuard.createGradientDrawable(colors, getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_1));
        binding.layoutGold.setBackground(shapeDrawable);
        binding.layoutGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gold page opens with entry code 51 when the view model's type is 5 and 38
                // otherwise. The codes are passed through as they are.
                if (batchViewModel.getFromType() == 5) {
                    AppIntents.openInappGoldPage(requireActivity(), 51, 0, "");
                } else {
                    AppIntents.openInappGoldPage(requireActivity(), 38, 0, "");
                }

            }
        });

        // Generate flow: block sensitive prompts when org_sexy is "0", store the prompt, compute
        // the cost, then either upload the input image, charge directly, or open the gold page
        // when the balance is short.
        binding.layoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = ((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString();
                // Only the combination of a sensitive word and org_sexy equal to "0" blocks
                // generation. Either condition alone lets the flow continue.
                if (isSensitivePrompt(((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString()) && TextUtils.equals(settings.getOrg_sexy(), "0")) {
                    if (nsfwDialog == null) {
                        nsfwDialog = new NSFWDialog();
                        nsfwDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                nsfwDialog = null;
                            }
                        });
                        nsfwDialog.bindToActivity(requireActivity());
                        AnalyticsReporter.getInstance().trackEvent("sexy_content_alert");
                    }
                    return;
                }
                // The prompt is taken from the field at tap time, so edits that have not reached
                // the view model are still submitted.
                batchViewModel.setPrompt(txt);
                batchViewModel.setNegativePrompt(fromType);
                // For example, 3 credits per image and batchCount 20 cost 60; a balance of 60 is
                // enough because the check is >=.
                int needGold = settings.getBatchcredits() * batchCount;
                if (goldBalance >= needGold) {
                    // Only a null image path skips the upload. Any non-null path, including an
                    // empty one, goes through the compressed PNG upload before charging.
                    if (batchViewModel.getInputImage() != null) {
                        ServerRepository.getInstance().uploadCompressedMedia(batchViewModel.getInputImage(), Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
                            @Override
                            public void onFailure(ApiRequest<UploadMediaResponse> apiRequest, ApiError error) {
                                // A failed upload still charges and submits, without setting the
                                // uploaded URL.
                                super.onFailure(apiRequest, error);
                                deductCredits(needGold);
                            }

                            @Override
                            public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse response) {
                                // Label "1" shows the underage toast, logs the restriction and
                                // stops before any credit is charged.
                                if (TextUtils.equals(response.getLabel(), "1")) {
                                    String text = getResources().getString(R.string.underage);
                                    Toast.makeText(UserApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
                                    HashMap<String, Object> paramsMap = new HashMap<>();
                                    paramsMap.put("type", "2");
                                    AnalyticsReporter.getInstance().trackEventWithParams("Child_restricted_show", paramsMap);
                                    return;
                                }
                                // The task is charged and submitted only when a URL came back. An
                                // empty URL ends the flow silently, with no charge and no
                                // navigation.
                                if (!TextUtils.isEmpty(response.getUrl())) {
                                    batchViewModel.setCustomSize(response.getUrl());
                                    deductCredits(needGold);
                                }
                            }

                            @Override
                            public void onFinish(ApiRequest<UploadMediaResponse> request) {
                            }

                        });
                    } else {
                        deductCredits(needGold);
                    }
                } else {
                    // When the balance is short, the gold page opens with entry code 50 for type 5
                    // and 44 otherwise.
                    if (batchViewModel.getFromType() == 5) {
                        AppIntents.openInappGoldPage(requireActivity(), 50, 0, "");
                    } else {
                        AppIntents.openInappGoldPage(requireActivity(), 44, 0, "");
                    }

                }
            }
        });


        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        // Subtracts one step and clamps at 10, switching the minus icon to its other image at the
        // floor. For example, with a step of 5, the count goes 20 to 15 to 10, and from 10 to 5 it
        // is clamped back to 10. The cost label is recomputed each time.
        binding.imgSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchCount = batchCount - settings.getBatchCount();
                if (batchCount <= 10) {
                    batchCount = 10;
                    binding.imgSub.setImageResource(R.drawable.ic_batch_sub_2);
                    binding.imgAdd.setImageResource(R.drawable.ic_batch_add_1);
                } else {
                    binding.imgSub.setImageResource(R.drawable.ic_batch_sub_1);
                    binding.imgAdd.setImageResource(R.drawable.ic_batch_add_1);
                }
                int needGold = batchCount * settings.getBatchcredits();
                binding.txtGoldGenerate.setText(String.valueOf(needGold));
                binding.txtCount.setText(String.valueOf(batchCount));
            }
        });
        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding has no upper limit here. Each tap raises the count by one step and
                // recomputes the cost, and the minus icon returns to its active image.
                batchCount = batchCount + settings.getBatchCount();
                int needGold = batchCount * settings.getBatchcredits();
                binding.txtGoldGenerate.setText(String.valueOf(needGold));
                binding.txtCount.setText(String.valueOf(batchCount));
                binding.imgSub.setImageResource(R.drawable.ic_batch_sub_1);
                binding.imgAdd.setImageResource(R.drawable.ic_batch_add_1);
            }
        });

        // Initial footer state at the minimum of 10: minus icon at the floor image, balance and
        // cost labels filled from the loaded values.
        binding.txtCount.setText(String.valueOf(batchCount));
        binding.imgSub.setImageResource(R.drawable.ic_batch_sub_2);
        binding.imgAdd.setImageResource(R.drawable.ic_batch_add_1);
        binding.txtGold.setText(String.valueOf(goldBalance));
        int needGold = batchCount * settings.getBatchcredits();
        binding.txtGoldGenerate.setText(String.valueOf(needGold));

        // The flying-coin view stays invisible until an animated credit event makes it visible.
        binding.flyGold.setAlpha(0);

        // A MessageInfo event adds its gold to the balance and persists the total at once. Only
        // animated events update the on-screen label: one second later they show the flying coin
        // and count up from the old to the new total.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo event) {
                int oldGold = goldBalance;
                goldBalance = goldBalance + event.getGold();
                AppPrefs.putInt("key_gold", goldBalance);
                if (event.isAnimated()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.flyGold.setAlpha(1);
                            binding.flyGold.startFly(binding.imgGold, true, binding.getRoot());
                            animateGoldCount(oldGold, goldBalance);
                        }
                    }, 1000);
                }
            }
        });


        // Puts the copied prompt into the field, shows the image preview when an image was copied,
        // and re-applies the copied style index one second after styles began loading.
        if (isGen) {
            ((EditText) headerView.findViewById(R.id.edit_prompt)).setText(batchViewModel.getPrompt());
            ((EditText) headerView.findViewById(R.id.edit_prompt)).clearFocus();
            if (!TextUtils.isEmpty(batchViewModel.getInputImage())) {
                updateHeaderPreview();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("style", " isGen is changed");

                    batchViewModel.selectStyleByIndex(batchViewModel.getSelectedIndex());
                }
            }, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onWordEvent(WordEvent event) {
        // Type 4112 reloads the style list and type 8224 reloads the inspiration items. Any other
        // type is ignored.
        if (event.getType() == 4112) {
            LogUtils.d("TAO", " WordEvent.UPDATE_STYLE");
            batchViewModel.loadStyles();
        } else if (event.getType() == 8224) {
            LogUtils.d("TAO", " WordEvent.UPDATE_INSPIRE");
            batchViewModel.loadItemList();
        }
    }
}
