/*
 * Shows two strips of bundled sample photos for the current avatar mode, lets the user pick 3 to
 * 20 gallery images, uploads them and then routes to the next step. Shared state lives in
 * SelectionState: pageNum picks the mode, selectedMedia and selectedPaths hold the picks and their
 * uploaded URLs, and pathCache steers routing. Control runs from the button to openImagePicker,
 * then one upload per picked image, each success posting a PickerResult. onUpLoadImageEvent acts
 * once an event reports complete and calls openStyleSelection, which either replaces this fragment
 * or submits an order itself.
 */
package com.renririx.aiart.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.adapter.AvatarUploadChildAdapter;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarUploadFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import org.greenrobot.eventbus.EventBus;
import quadarel.events.PayPageEvent;
import quadarel.events.PickerResult;
import com.blankj.utilcode.util.FragmentUtils;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import quadarel.model.StyleGroupResponse;
import quadarel.model2.OrderRequest;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.model.UploadMediaResponse;
import quadarel.network.ServerRepository;
import quadarel.model.AvatarExampleChildNode;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import quadarel.prefs.AppPrefs;
import quadarel.selection.SelectionState;
import quadarel.util.GlideImageLoader;

public class AvatarUploadFragment extends BaseBindingFragment<AvatarUploadFragmentBinding> {

    public static AvatarUploadFragment newInstance() {
        return new AvatarUploadFragment();
    }

    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("Select_photo_show");
        // Announces STEP_TWO on the default bus each time this view is built.
        EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_TWO));
        // Reset on every build; the direct order path in openStyleSelection filters styles and
        // sets the order gender from this value, so any value set before this screen is discarded
        // here.
        SelectionState.position = -1;

        //文字颜色
        SpanUtils.with(binding.txtPhoto)
                .append(getString(R.string.select)).append(" ").append(getString(R.string.photos))
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                    // Does nothing on tap; the visible effect of setClickSpan is the nav_select
                    // colour, without underline, on the last appended segment, the photos string.
                    @Override
                    public void onClick(View widget) {

                    }
                }).create();

        //填充照片
        List exampleNodes = new ArrayList<>();
        // pageNum 0 gets four single-person samples and 1 gets six double samples. Any other
        // value, negatives included, falls to the pet set and also swaps the heading to pet_good.
        if (SelectionState.pageNum == 0) {
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_1.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_2.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_3.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_4.png"));
        } else if (SelectionState.pageNum == 1) {
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_double_1.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_double_2.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_double_3.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_double_4.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_double_5.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_double_6.png"));
        } else {
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_pet_1.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_pet_2.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_pet_3.png"));
            exampleNodes.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_right_pet_4.png"));
            binding.txtCloseUpSe.setText(R.string.pet_good);
        }

        // Horizontal strip. The header and footer use the same layout but are inflated separately,
        // because one View instance can have only one parent, and a null root drops the layout_
        // attributes of that layout's root.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerRight.setLayoutManager(layoutManager);
        AvatarUploadChildAdapter exampleChildAdapter = new AvatarUploadChildAdapter();
        exampleChildAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_example_header, null), 0, 0);
        exampleChildAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_example_header, null), 0, 0);
        binding.recyclerRight.setAdapter(exampleChildAdapter);
        // All nodes carry the same our_pick caption and differ only in asset path.
        exampleChildAdapter.setList(exampleNodes);


        List exampleNodesError = new ArrayList<>();
        // Same three-way split on pageNum as the first strip, so both lists come from the same
        // mode; the pet case swaps the second heading to pet_bad.
        if (SelectionState.pageNum == 0) {
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_1.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_2.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_3.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_4.png"));
        } else if (SelectionState.pageNum == 1) {
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_double_1.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_double_2.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_double_3.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_double_4.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_double_5.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_double_6.png"));
        } else {
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_pet_1.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_pet_2.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_pet_3.png"));
            exampleNodesError.add(new AvatarExampleChildNode(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_error_pet_4.png"));
            binding.txtGroupShots.setText(R.string.pet_bad);
        }
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerError.setLayoutManager(layoutManager2);
        AvatarUploadChildAdapter exampleChildAdapter2 = new AvatarUploadChildAdapter();
        exampleChildAdapter2.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_example_header, null), 0, 0);
        exampleChildAdapter2.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_example_header, null), 0, 0);
        binding.recyclerError.setAdapter(exampleChildAdapter2);
        exampleChildAdapter2.setList(exampleNodesError);

        binding.btnSelect10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("Select_photo_click");
                openImagePicker();
            }
        });
    }

    /**
     * Configures and opens the gallery picker, whose result callback is the only place this class
     * starts uploads. It allows images only, with no camera tile, GIF and WebP hidden, 3 to 20
     * picks and no preview, and preselects SelectionState.selectedMedia so reopening keeps the
     * earlier picks.
     */
    private void openImagePicker() {
        PictureSelectorStyle pickerCustomizeStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle pickerAnimation = new PictureWindowAnimationStyle(R.anim.custom_ps_anim_enter, R.anim.custom_ps_anim_exit);
        pickerCustomizeStyle.setWindowAnimationStyle(pickerAnimation);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .isDisplayCamera(false)
                .isGif(false)
                .isWebp(false)
                .setMaxSelectNum(20)
                .setMinSelectNum(3)
                .isPreviewImage(false)
                .setSelectedData(SelectionState.selectedMedia)
                .setSelectorUIStyle(pickerCustomizeStyle)
                .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                    @Override
                    public int getLayoutResourceId(Context context, int type) {
                        // Only layout type 1 gets the custom selector layout; every other type
                        // gets 0.
                        switch (type) {
                            case 1: {
                                return R.layout.ps_custom_fragment_selector;
                            }
                            default: {
                                return 0;
                            }
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each pick is uploaded and its url kept in SelectionState.selectedPaths for
                        // the order. Every upload posts the event; it reaches onUpLoadImageEvent only
                        // while this fragment is subscribed.
                        SelectionState.selectedMedia = result;
                        // Emptied before the new uploads start, after which URLs from this pick
                        // are appended one by one as uploads succeed.
                        SelectionState.selectedPaths.clear();
                        for (LocalMedia media : result) {
                            // Each image is compressed to PNG from its real path and uploaded;
                            // only the success path is handled here.
                            ServerRepository.getInstance().uploadCompressedImage(media.getRealPath(), Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
                                @Override
                                public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse response) {
                                    SelectionState.selectedPaths.add(response.getUrl());
                                    // With 5 picks and 5 successful uploads, 5 PickerResult events
                                    // carry the same list while selectedPaths grows from 1 to 5
                                    // URLs.
                                    EventBus.getDefault().post(new PickerResult(result));
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only logs; selectedMedia and selectedPaths keep the last
                        // completed pick.
                        AnalyticsReporter.getInstance().trackEvent("Upload_cancel");
                    }
                });
    }

    @Override
    protected AvatarUploadFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AvatarUploadFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * EventBus's default POSTING mode runs this on the posting thread, which for events from
     * onResult is the thread ServerRepository calls onSuccess on. Incomplete events are ignored.
     */
    @Subscribe
    public void onUpLoadImageEvent(PickerResult event) {
        if (event.isComplete()) {
            openStyleSelection();
        }
    }

    /**
     * Routes by mode. pageNum 0 goes to the gender step; 1 and 2 go to the style step if pathCache
     * has Style, else the in-app step if it has Inapp, else an order is built here; any other
     * pageNum does nothing. Each replace adds to the back stack, so going back returns to this
     * screen.
     */
    private void openStyleSelection() {
        if (SelectionState.pageNum == 0) {
            FragmentUtils.replace(AvatarUploadFragment.this, AvatarGenderFragment.newInstance(), true);
        } else {
            if (SelectionState.pageNum == 1 || SelectionState.pageNum == 2) {
                if (SelectionState.pathCache.containsKey("Style")) {
                    FragmentUtils.replace(AvatarUploadFragment.this, AvatarStyleFragment.newInstance(), true);
                } else {
                    if (SelectionState.pathCache.containsKey("Inapp")) {
                        FragmentUtils.replace(AvatarUploadFragment.this, AvatarInappFragment.newInstance(), true);
                    } else {
                        StyleGroupResponse styleGroup = AppPrefs.getAvatarStyle();
                        List<String> styleIds = new ArrayList<>();
                        // The checks run in order: no in-app products, then no style groups, then
                        // no group matching the gender. Each failure shows a toast and returns
                        // without submitting.
                        if (AppPrefs.getInappBundle().getProducts().size() == 0) {
                            ToastUtils.showShort("No Billing");
                        } else {
                            if (styleGroup.getResult().size() == 0) {
                                ToastUtils.showShort("No style");
                            } else {
                                List<StyleGroupResponse.StyleGroup> styleGroups = styleGroup.getResult();
                                List<StyleGroupResponse.StyleItem> styles = new ArrayList<>();
                                for (StyleGroupResponse.StyleGroup group : styleGroups) {
                                    // Keeps the styles of every group whose gender equals
                                    // SelectionState.position. Example: with groups of gender 0
                                    // and 1 and position 1, only the second group's styles are
                                    // kept; with position still at its -1 reset, only a group with
                                    // gender -1 would match.
                                    if (group.getGender() == SelectionState.position) {
                                        styles.addAll(group.getStyles());
                                    }
                                }
                                if (styles.size() == 0) {
                                    ToastUtils.showShort("No style");
                                } else {
                                    // The order takes the uploaded URLs, every collected style id
                                    // as a string (id 12 becomes "12"), the mode from pageNum (1
                                    // or 2 here) and the gender from position.
                                    OrderRequest orderRequest = new OrderRequest();
                                    orderRequest.setImgList(SelectionState.selectedPaths);
                                    for (StyleGroupResponse.StyleItem style : styles) {
                                        styleIds.add(String.valueOf(style.getStyleId()));
                                    }
                                    orderRequest.setStyleId(styleIds);
                                    orderRequest.setType(SelectionState.pageNum);
                                    orderRequest.setGender(SelectionState.position);
                                    ServerRepository.getInstance().submitAvatarImage(orderRequest);

                                    // Posted 200 ms after submitAvatarImage is called. This class
                                    // neither waits for nor checks the submit outcome before
                                    // announcing POP_TO_WAIT.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new PayPageEvent(PayPageEvent.POP_TO_WAIT));
                                        }
                                    }, 200);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
