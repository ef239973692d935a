/*
 * Shows a vertical list of avatar style items, with a banner header that pages through the view
 * model's banner styles and opens a two-column bottom-sheet grid of that group's styles. Picking a
 * style from the banner or the grid stores it in MMKV under "STYLE". It then opens
 * Avatar2GenerateActivity, after a READ_MEDIA_IMAGES check, or opens a subscription page. The
 * list's scroll listener turns scroll distance into a 0..1 banner progress posted to the view
 * model and posts FlagHolder events on drag and on idle. Scrolling, data reloads, ToggleState
 * events and the first resume all call refreshVisibleItems, which asks the item adapter to play
 * animations in each visible item's inner row. The styles and items fields are reloaded from the
 * view model whenever its result LiveData fires.
 */
package com.renririx.aiart.avatar2;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.avatar2.adapter.Avatar2ChildStyleItemAdapter;
import com.renririx.aiart.avatar2.adapter.Avatar2ItemAdapter;
import com.renririx.aiart.avatar2.adapter.BannerStyleAdapter;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.Avatar2FragmentBinding;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import quadarel.ads.InterstitialCallback;
import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.avatar3.AvatarStyleGroup;
import quadarel.events.FlagHolder;
import quadarel.events.ToggleState;
import quadarel.bus.EventAction;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;

public class Avatar2Fragment extends BaseBindingFragment<Avatar2FragmentBinding> {

    /**
     * Only the first onResume schedules the delayed visibility refresh; later resumes only record
     * the show event.
     */
    private boolean firstResume = true;
    /**
     * True while bannerResetTask is queued on the handler, so the next idle state removes that
     * post before queuing a new one and only one reset runs, 2000 ms after the last idle.
     */
    private boolean scrollIdlePending = false;
    /**
     * Set from a post after the banner becomes visible; 0 means not yet measured, and onScrolled
     * then skips the progress update.
     */
    private int bannerHeight = 0;
    /**
     * Running sum of every vertical dy the list reports, so it tracks the list's offset from where
     * it started.
     */
    private int scrollOffset = 0;
    /**
     * Inflated once in initViews and added as the adapter's header; updateBanner rebinds its
     * title, pager and visibility on each data change.
     */
    private View bannerView;
    private Avatar2ItemAdapter styleAdapter;
    /**
     * Banner styles from the view model; passed to a fresh BannerStyleAdapter on every
     * updateBanner call.
     */
    private List<Avatar2StylesResponse.Style> styles;
    private List<MultiItemEntity> items;
    private LinearLayoutManager layoutManager;
    private Avatar2ViewModel viewModel;
    /**
     * Created in initViews; posts FlagHolder(true) and clears scrollIdlePending, pairing with the
     * FlagHolder(false) posted when a drag starts.
     */
    private Runnable bannerResetTask;

    /**
     * Opens a bottom sheet with all styles of the banner group
     */
    private class StyleMoreClickListener implements View.OnClickListener {
        /**
         * Group whose styles fill the grid and whose name becomes the sheet title.
         */
        private final AvatarStyleGroup style;

        public StyleMoreClickListener(AvatarStyleGroup style) {
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            // Drops rapid repeated taps so a double tap cannot open two sheets.
            if (ClickGuard.isFastClick()) {
                return;
            }
            FixedHeightBottomDialog bottomDialog;
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.avatar2_style_more_activity, null);
            int screenHeight = FixedHeightBottomDialog.getScreenHeight(getContext());
            // Falls back to 1920 when the screen height comes back as 0, so the peek height is
            // never 0.
            if (screenHeight == 0) {
                screenHeight = 1920;
            }
            // Sheet height is 93.8% of the screen, for example 1920 * 0.938 = 1800.96, truncated
            // to 1800 px.
            int peekHeight = (int) (screenHeight * 0.938);
            bottomDialog = new FixedHeightBottomDialog(getContext(), R.style.BottomSheetDialogStyle, peekHeight);
            bottomDialog.setContentView(dialogView);
            // The content's parent only exists after setContentView, so this lookup must follow
            // it.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) dialogView.getParent());
            behavior.setPeekHeight(peekHeight);
            // Starts fully expanded; with DialogStateCallback, dragging the sheet down to its
            // collapsed state dismisses it instead of leaving it parked at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.addBottomSheetCallback(new DialogStateCallback(bottomDialog));
            Avatar2ChildStyleItemAdapter adapter = new Avatar2ChildStyleItemAdapter(true);
            adapter.addData(style.getStyles());
            adapter.setOnItemClickListener(new ChildStyleItemClickListener(bottomDialog));
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            RecyclerView recyclerView = dialogView.findViewById(R.id.style_rv);
            // Minimum height equal to the peek height keeps the grid filling the sheet even with
            // few styles.
            recyclerView.setMinimumHeight(peekHeight);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            // GridLayoutManager is a LinearLayoutManager, so the fragment's refreshVisibleItems
            // can scan the grid on each scroll state change.
            recyclerView.addOnScrollListener(new GridScrollListener(manager));
            // One extra scan 500 ms after setup, by which time the first items have been laid out.
            recyclerView.postDelayed(new GridScrollRunnable(manager), 500);
            dialogView.findViewById(R.id.ic_close).setOnClickListener(new DialogCloseClickListener(bottomDialog));
            TextView styleTitleText = dialogView.findViewById(R.id.top_title);
            styleTitleText.setText(style.getName());
            bottomDialog.show();
        }

        private class DialogCloseClickListener implements View.OnClickListener {
            private final FixedHeightBottomDialog dialog;

            public DialogCloseClickListener(FixedHeightBottomDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }

        private class GridScrollListener extends RecyclerView.OnScrollListener {
            private final GridLayoutManager manager;

            public GridScrollListener(GridLayoutManager manager) {
                this.manager = manager;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                refreshVisibleItems(manager);
            }
        }

        private class GridScrollRunnable implements Runnable {
            private final GridLayoutManager manager;

            public GridScrollRunnable(GridLayoutManager manager) {
                this.manager = manager;
            }

            @Override
            public void run() {
                refreshVisibleItems(manager);
            }
        }

        private class DialogStateCallback extends BottomSheetBehavior.BottomSheetCallback {
            private final FixedHeightBottomDialog dialog;

            public DialogStateCallback(FixedHeightBottomDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        }

        private class ChildStyleItemClickListener implements OnItemClickListener {
            private final FixedHeightBottomDialog dialog;

            public ChildStyleItemClickListener(FixedHeightBottomDialog dialog) {
                this.dialog = dialog;
            }

            @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped style before branching; onActivityResult reads it back after a
                // permission round-trip.
                MMKV.defaultMMKV().encode("STYLE",  (Parcelable) style.getStyles().get(position)); //当前修改的style
                // Opens the generator when key_vip is set, when the style's isPay is 0, or when a
                // paid style has usedCount 0. Only a paid style with usedCount of 1 or more opens
                // the subscription page, e.g. isPay 1 and usedCount 2.
                if (AppPrefs.getBoolean("key_vip", false)) {
                    openGenerateActivity(style, position);
                } else if (style.getStyles().get(position).getIsPay() == 0) {
                    openGenerateActivity(style, position);
                } else if (style.getStyles().get(position).getUsedCount() >= 1) {
                    AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 14, 2, style.getStyles().get(position).getName());
                } else {
                    openGenerateActivity(style, position);
                }
                // The sheet is dismissed whichever branch ran.
                dialog.dismiss();
            }
        }
    }

    /**
     * Opens generation panel
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    final void openGenerateActivity(AvatarStyleGroup style, int position) {
        //检查是否有媒体权限
        if (XXPermissions.isGranted(requireContext(), "android.permission.READ_MEDIA_IMAGES")) {
            //存在则打开选择照片页面.
            Intent intent = new Intent(requireContext(), Avatar2GenerateActivity.class);
            // The chosen style travels as a Serializable extra; Avatar2GenerateActivity reads it
            // back with getSerializableExtra under the same key.
            intent.putExtra(Avatar2GenerateActivity.EXTRA_STYLE, (Serializable) style.getStyles().get(position));
            ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
        } else {
            //不存在,则请求权限
            XXPermissions.with(requireContext()).permission(Manifest.permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> allRequestPermissions, boolean shouldRequest) {
                    // When shouldRequest is true the app's permission settings page opens;
                    // otherwise nothing happens.
                    if (shouldRequest){
                        // open the permission settings page
                        XXPermissions.startPermissionActivity(Avatar2Fragment.this, allRequestPermissions);
                    }
                }

                @Override
                public void onGranted(List<String> grantedPermissions, boolean all) {
                    // Once the permission is granted, starts the same activity with the same extra
                    // and animations as the already-granted path.
                    Intent intent = new Intent(requireContext(), Avatar2GenerateActivity.class);
                    intent.putExtra(Avatar2GenerateActivity.EXTRA_STYLE, (Serializable) style.getStyles().get(position));
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                }
            });
        }
    }

    public static Avatar2Fragment newInstance() {
        return new Avatar2Fragment();
    }

    /**
     * Show or hide styles banner
     */
    private void updateBanner() {
        // With styles, the banner is shown as the list's header, so the list needs no top margin.
        // Without styles, the banner is hidden and the list is pushed down by dp_112_h to stay
        // below the header.
        if (styles.size() > 0) {
            AnalyticsReporter.getInstance().trackEvent("avatar_banner_show");

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.modelRv.getLayoutParams();
            layoutParams.topMargin = 0;
            binding.modelRv.setLayoutParams(layoutParams);

            // The banner group can be null. Then the title and the more-area click are left
            // unbound, and pager clicks return without doing anything.
            AvatarStyleGroup style = viewModel.getBannerGroup();
            if (style != null) {
                TextView styleTitleText = bannerView.findViewById(R.id.style_title);
                styleTitleText.setText(style.getName());
                View moreClickArea = bannerView.findViewById(R.id.header_title);
                moreClickArea.setOnClickListener(new StyleMoreClickListener(style));
            }
            ViewPager bannerPager = bannerView.findViewById(R.id.banner_pager);
            // A new adapter is built on each call, so the pager always reflects the current styles
            // list.
            BannerStyleAdapter adapter = new BannerStyleAdapter(requireContext(), styles);
            bannerPager.setAdapter(adapter);
            adapter.setOnItemClickListener(new BannerStyleAdapter.OnItemClickListener2() {
                @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
                @Override
                public void onItemClick(int position) {
                    if (style == null) {
                        return;
                    }
                    // Same store-then-branch logic as the grid sheet, plus a click analytics
                    // event; there is no dialog to dismiss here.
                    MMKV.defaultMMKV().encode("STYLE",  (Parcelable) style.getStyles().get(position)); //当前修改的style
                    AnalyticsReporter.getInstance().trackEvent("avatar_banner_click");
                    if (AppPrefs.getBoolean("key_vip", false)) {
                        openGenerateActivity(style, position);
                    } else if (style.getStyles().get(position).getIsPay() == 0) {
                        openGenerateActivity(style, position);
                    } else if (style.getStyles().get(position).getUsedCount() >= 1) {
                        AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 14, 2, style.getStyles().get(position).getName());
                    } else {
                        openGenerateActivity(style, position);
                    }
                }
            });
            bannerView.setVisibility(View.VISIBLE);
            // Height is read in a post because the view has not been measured when it is first
            // made visible; onScrolled needs it for the progress ratio.
            bannerView.post(new Runnable() {
                @Override
                public void run() {
                    bannerHeight = bannerView.getHeight();
                }
            });
        } else {
            // no banner: keep the list below the header
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.modelRv.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_112_h);
            binding.modelRv.setLayoutParams(layoutParams);

            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * For each visible position of the given manager, it measures how much of the item is on
     * screen and asks styleAdapter to play animations for the item's inner style_item_rv row. An
     * empty list gives first and last of -1; findViewByPosition(-1) returns null, so nothing runs.
     */
    public void refreshVisibleItems(LinearLayoutManager layoutManager) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstPosition; i <= lastPosition; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            Rect viewRect = new Rect();
            // getGlobalVisibleRect returns false when no part of the item is on screen, so fully
            // hidden items are skipped.
            if (itemView != null && itemView.getGlobalVisibleRect(viewRect)) {
                // 计算可见宽度和高度
                int visibleWidth = viewRect.right - viewRect.left;
                int visibleHeight = viewRect.bottom - viewRect.top;
                //计算可见面积
                float visibleSquare = visibleWidth * visibleHeight;
                // 计算item的总面积
                float totalSquare = itemView.getWidth() * itemView.getHeight();
                // 比较可见面积和总面积
                float visiblePercent = visibleSquare / totalSquare * 100;
                // Percent is visible area over full area, e.g. a 1000x400 item with 1000x300
                // showing gives 75, which does not pass the strict > 75 check.
                if (visiblePercent > 75.0f) {
                    //显示动画
                    RecyclerView instantRecyclerView = itemView.findViewById(R.id.style_item_rv);
                    // Items without an inner style_item_rv, such as the banner header, are left
                    // alone.
                    if (instantRecyclerView != null) {
                        LinearLayoutManager itemLayoutManager = (LinearLayoutManager) instantRecyclerView.getLayoutManager();
                        styleAdapter.playVisibleAnimations(itemLayoutManager);
                    }
                } else {
                    RecyclerView instantRecyclerView = itemView.findViewById(R.id.style_item_rv);
                    if (instantRecyclerView != null) {
                        LinearLayoutManager itemLayoutManager = (LinearLayoutManager) instantRecyclerView.getLayoutManager();
                        styleAdapter.playVisibleAnimations(itemLayoutManager);
                    }
                }
            }
        }
    }

    @Override
    protected Avatar2FragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return Avatar2FragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Shared view model that supplies the banner styles, list items, progress LiveData and
        // result LiveData.
        viewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);
        bannerResetTask = new Runnable() {
            @Override
            public void run() {
                FlagHolder state = new FlagHolder(true);
                EventBus.getInstance().post(state, FlagHolder.class);
                scrollIdlePending = false;
            }
        };

        // Initial data; the result observer below reloads both fields when new data arrives.
        styles = viewModel.getBannerStyles();
        items = viewModel.getItems();
        styleAdapter = new Avatar2ItemAdapter(this, items);
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.modelRv.setLayoutManager(layoutManager);
        binding.modelRv.setAdapter(styleAdapter);

        // Initialize banner view
        bannerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_avatar2_banner_image, null);
        styleAdapter.addHeaderView(bannerView);
        updateBanner();

        binding.modelRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag posts FlagHolder(false). On idle, any queued reset is removed and a fresh
                // one is queued for 2000 ms later, so repeated scrolls push the FlagHolder(true)
                // back each time.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_DRAGGING");
                    FlagHolder state = new FlagHolder(false);
                    EventBus.getInstance().post(state, FlagHolder.class);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_IDLE");
                    if (scrollIdlePending) {
                        handler.removeCallbacks(bannerResetTask);
                    }
                    handler.postDelayed(bannerResetTask, 2000);
                    scrollIdlePending = true;
                    refreshVisibleItems(layoutManager);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The running offset becomes a clamped ratio, e.g. bannerHeight 600: offset 150
                // posts 0.25, 900 posts 1, and negative posts 0.
                scrollOffset += dy;
                if (bannerHeight == 0) {
                    // banner height not measured yet
                    return;
                }
                if (scrollOffset >= 0 && scrollOffset <= bannerHeight) {
                    float ratio = scrollOffset / (float) bannerHeight;
                    // postValue hands the value to the main thread; observers may see only the
                    // latest of several quick posts.
                    viewModel.getProgressLiveData().postValue(ratio);
                } else if (scrollOffset > bannerHeight) {
                    viewModel.getProgressLiveData().postValue(1f);
                } else {
                    viewModel.getProgressLiveData().postValue(0f);
                }
            }
        });

        // On each result, the fields are reloaded, the banner is rebound and the whole list is
        // redrawn; visibility is rescanned 500 ms later, after layout.
        viewModel.getResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean allStyleResponse) {
                styles = viewModel.getBannerStyles();
                items = viewModel.getItems();
                updateBanner();
                styleAdapter.notifyDataSetChanged();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshVisibleItems(layoutManager);
                    }
                }, 500);
            }
        });

        // Monitor state changes...
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState aBoolean) {
                if (aBoolean.isActive()) {
                    styleAdapter.notifyDataSetChanged();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshVisibleItems(layoutManager);
                        }
                    }, 500);
                }
            }
        });

        // The interstitial is shown only when the user is not VIP and an ad is ready. The callback
        // is set before showInterstitial, so the display is tracked and reported under
        // avatar_inter.
        EventBus.getInstance().observeKey(this, "KEY_SHOW_NO_PRO_INTER", new EventAction() {
            @Override
            public void call() {
                LogUtils.d("AdManager", "MessengerKey.KEY_SHOW_NO_PRO_INTER");
                if (UserApplication.getInstance().isNotVip() && AdManager.getInstance().isInterstitialReady()) {
                    AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                        @Override
                        public void onDisplayed(MaxAd ad) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("ad_type", "interstitial");
                            params.put("ad_location", "avatar_inter");
                            AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                            // 广告展示回调
                            AdManager.getInstance().reportAdShown(ad, "avatar_inter");
                        }

                        @Override
                        public void onLoaded() {
                        }

                        @Override
                        public void onHidden() {
                            LogUtils.d("AdManager", "KEY_SHOW_NO_PRO_INTER");
                        }
                    });
                    AdManager.getInstance().showInterstitial();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on the style stored under "STYLE" at click time, and proceeds only if
        // READ_MEDIA_IMAGES is now granted; this launch uses bottom_out as the exit animation.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
                Avatar2StylesResponse.Style style = MMKV.defaultMMKV().decodeParcelable("STYLE", Avatar2StylesResponse.Style.class);

                HashMap<String, Object> params = new HashMap<>(); // event params
                params.put("model", style.getName());
                AnalyticsReporter.getInstance().trackEventWithParams("Avatar_Click", params);
                Intent intent = new Intent(getContext(), Avatar2GenerateActivity.class);
                intent.putExtra(Avatar2GenerateActivity.EXTRA_STYLE, (Serializable) style);
                ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_out);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsReporter.getInstance().trackEvent("Avatar_Show");
        // The 500 ms delay gives the list time to lay out before the first visibility scan.
        if (firstResume) {
            firstResume = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshVisibleItems(layoutManager);
                }
            }, 500);
        }
    }
}
