/*
 * Lets the user pick a source photo for an AI avatar style and passes it to Avatar2CropActivity.
 * initViews reads the style attached by newInstance, sets up an image-only selector config and
 * posts loadFolders. The asynchronous album query fills photoList, and showDialogWithAnimation
 * then waits 500 ms, lifts and shrinks the top demo and opens a bottom-sheet grid over photoList.
 * The grid's header holds a camera entry and three bundled default images. A grid item, a default
 * image and a camera result (returned to onActivityResult under request code 909) each set
 * selectedPath and copyDefault and end in cropImage.
 */
package com.renririx.aiart.avatar2;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.service.ForegroundService;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.adapter.Avatar2PhotoAdapter;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.Avatar2SelectFragmentBinding;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.ui.BottomNotTouchDialog;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import quadarel.permission2.PermissionUtils;
import quadarel.analytics.AnalyticsReporter;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.utils.MediaStoreUtils;
import quadarel.util.MediaSaver;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import quadarel.picture.FileNameUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.loader.LocalMediaLoader;
import quadarel.model.UserConfigResponse;

import quadarel.prefs.AppPrefs;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;
import quadarel.util.ImageLoaders;

/**
 * AI头像风格选择页面
 */
public class Avatar2SelectFragment extends BaseBindingFragment<Avatar2SelectFragmentBinding> {
    public static final String INTENT_STYLE = "INTENT_STYLE";
    private static final String NAVIGATION_BAR_RESOURCE_NAME = "navigationBarBackground";
    /**
     * Must be set through newInstance or setStyle before initViews runs, because initViews reads
     * its id, name, pay flag and images without a null check.
     */
    private Avatar2StylesResponse.Style style;
    /**
     * Captured in initViews and used only for the bottom sheet's peek height.
     */
    private int screenHeight;
    private Avatar2ViewModel viewModel;
    private BottomNotTouchDialog pictureDialog;
    protected SelectorConfig selectionConfig;
    protected LocalMediaLoader pictureSelector;
    /**
     * Shared by reference with the grid adapter built in showPhotoDialog, so onFoldersLoaded fills
     * it before the dialog exists; item clicks index straight into it.
     */
    private ArrayList<LocalMedia> photoList = new ArrayList<>();
    /**
     * Decided once in initViews and forwarded to the crop screen as INTENT_SHOW_RV.
     */
    private boolean showRewardVideo;
    private int styleIsPay = 0;
    private int styleId = 0;
    private String styleName = "";
    private String selectedPath = "";
    /**
     * Output URI given to the camera app in openCamera.
     */
    private Uri cameraUri = null;
    /**
     * Absolute paths of default_1.png to default_3.png in the app's internal files directory, set
     * in initViews; shown in the dialog header and forwarded to the crop screen.
     */
    private String defaultMedia1 = "";
    private String defaultMedia2 = "";
    private String defaultMedia3 = "";
    /**
     * False after a default image is picked and true after a gallery or camera pick; forwarded as
     * INTENT_COPY_DEFAULT.
     */
    private boolean copyDefault;

    /**
     * @return 获取私有存储路径
     */
    private String getSandboxDir() {
        // Creates the Sandbox subfolder of the app-specific external files directory when it is
        // missing. The returned path ends with a separator, so a file name can be appended
        // directly.
        File externalFilesDir = getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Returns the height that Display.getSize reports for the default display, in pixels;
     * showDialogWithAnimation calls it again when the animation runs.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getSize(outSize);
        return outSize.y;
    }

    /**
     * 加载后设置数据，并绑定适配器
     */
    private void onFoldersLoaded(boolean isReload, List<LocalMediaFolder> result) {
        // The album query finishes asynchronously, so the host may already be gone; return without
        // touching views.
        if (ActivityCompatHelper.isDestroy(getActivity())) {
            return;
        }
        photoList.clear();
        LogUtils.d("AVATAR2", "IMAGES " + result.size());
        // Only the media of the first folder in the result reach the grid. An empty result leaves
        // photoList empty, and the dialog still opens and shows its empty view.
        if (result.size() > 0) {
            photoList.addAll(result.get(0).getData());
        }
        showDialogWithAnimation();
    }

    /**
     * Scans only the decor view's direct children. A child matches when it has an id other than -1
     * whose resource entry name is navigationBarBackground, and the first match ends the loop.
     */
    public static boolean hasNavigationBarBackground(@androidx.annotation.NonNull Activity activity) {
        boolean result = false;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                String packageName = decorView.getChildAt(i).getContext().getPackageName();
                int id = decorView.getChildAt(i).getId();
                if (id != -1) {
                    if (NAVIGATION_BAR_RESOURCE_NAME.equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Factory that attaches the style which initViews later consumes.
     */
    public static Avatar2SelectFragment newInstance(Avatar2StylesResponse.Style style) {
        Avatar2SelectFragment fragment = new Avatar2SelectFragment();
        fragment.setStyle(style);
        return fragment;
    }

    /**
     * 相册选择弹框
     */
    private void showPhotoDialog() {
        // The peek height leaves room for the top demo, the dp_55 dimension and the dp_16
        // dimension. With screenHeight 2000 px, topDemo 800 px, dp_55 at 165 px and dp_16 at 48
        // px, it is 2000 - 800 - 165 - 48 = 987 px. getHeight is the laid-out height, so the scale
        // animation does not change it.
        float topHeight = binding.topDemo.getHeight();
        int toolbarHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_55);
        int dp16 = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16);
        int mPeekHeight = screenHeight - (int) topHeight - toolbarHeight - dp16;
        // The bottom inset given to the dialog is viewBottom's height, plus the system navigation
        // bar height when the window has a navigation-bar background view.
        int navHeight = binding.viewBottom.getHeight();
        int navigationBarHeight = BottomNotTouchDialog.getNavigationBarHeight(getContext());
        if (hasNavigationBarBackground(requireActivity())) {
            navHeight = navHeight + navigationBarHeight;
        }
        View pictureLayout = LayoutInflater.from(getContext()).inflate(R.layout.avatar2_picture_dialog, null);
        pictureDialog = new BottomNotTouchDialog(requireContext(), R.style.BottomSheetSelect, navHeight);
        pictureDialog.setDismissWithAnimation(true);
        pictureDialog.setContentView(pictureLayout);
        // Neither back presses nor outside touches close the sheet; the close button in initViews
        // dismisses it before it finishes the activity.
        pictureDialog.setCancelable(false);
        pictureDialog.setCanceledOnTouchOutside(false);
        // The content view's parent is the sheet container, so BottomSheetBehavior.from works only
        // after setContentView.
        View parent = (View) pictureLayout.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(mPeekHeight);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The adapter wraps photoList itself, so the grid shows whatever the list holds at this
        // point.
        BaseQuickAdapter<LocalMedia, BaseViewHolder> photoAdapter = new Avatar2PhotoAdapter(getContext(), R.layout.avatar2_picture_item, photoList);
        RecyclerView photoRv = pictureDialog.findViewById(R.id.photo_rv);

        // Four-column grid; with the item animator cleared, changes apply without animation.
        photoRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        photoRv.setAdapter(photoAdapter);
        photoRv.setItemAnimator(null);
        // Checked once, when the dialog is built; nothing hides the empty view again if photoList
        // is later refilled.
        if (photoList.size() == 0) {
            pictureLayout.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
        View header = LayoutInflater.from(requireContext()).inflate(R.layout.avatar2_picture_header, photoRv, false);
        header.findViewById(R.id.camera_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops rapid repeat taps.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // If CAMERA is already granted the camera opens at once. Otherwise the permission
                // is requested, and a denial opens the app settings screen with request code 1102
                // instead of asking again.
                if (PermissionUtils.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                    openCamera();
                } else {
                    XXPermissions.with(Avatar2SelectFragment.this)
                            .permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> deniedList, boolean never) {
                            PermissionUtils.openAppSettings(Avatar2SelectFragment.this, 1102);
                        }

                        @Override
                        public void onGranted(List<String> grantedList, boolean all) {
                            openCamera();
                        }
                    });
                }
            }
        });

        ImageView defaultPic1 = header.findViewById(R.id.ic_default1);
        ImageView defaultPic2 = header.findViewById(R.id.ic_default2);
        ImageView defaultPic3 = header.findViewById(R.id.ic_default3);
        ImageLoaders.loadNoMemoryCacheNoFade(requireContext(), defaultMedia1, defaultPic1);
        ImageLoaders.loadNoMemoryCacheNoFade(requireContext(), defaultMedia2, defaultPic2);
        ImageLoaders.loadNoMemoryCacheNoFade(requireContext(), defaultMedia3, defaultPic3);
        // The stored copy_default_count hides demo_layout entries in order: 1 hides the first, 2
        // hides the first two, 3 or more hides all three, and 0 or less hides none.
        int demoCount = AppPrefs.getInt("copy_default_count", 0);
        if (demoCount > 2) {
            header.findViewById(R.id.demo_layout1).setVisibility(View.INVISIBLE);
            header.findViewById(R.id.demo_layout2).setVisibility(View.INVISIBLE);
            header.findViewById(R.id.demo_layout3).setVisibility(View.INVISIBLE);
        } else if (demoCount > 1) {
            header.findViewById(R.id.demo_layout1).setVisibility(View.INVISIBLE);
            header.findViewById(R.id.demo_layout2).setVisibility(View.INVISIBLE);
        } else if (demoCount > 0) {
            header.findViewById(R.id.demo_layout1).setVisibility(View.INVISIBLE);
        }
        header.findViewById(R.id.default1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default images go to the crop screen with copyDefault false.
                copyDefault = false;
                selectedPath = defaultMedia1;
                cropImage(selectedPath);
            }
        });
        header.findViewById(R.id.default2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDefault = false;
                selectedPath = defaultMedia2;
                cropImage(selectedPath);
            }
        });
        header.findViewById(R.id.default3_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDefault = false;
                selectedPath = defaultMedia3;
                cropImage(selectedPath);
            }
        });
        photoAdapter.setHeaderView(header);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("photoAdapter", photoList.get(position).getPath());
                // Gallery picks use getAvailablePath, so the crop input can be a content URI
                // string or a file path; cropImage handles both.
                copyDefault = true;
                selectedPath = photoList.get(position).getAvailablePath();
                cropImage(selectedPath);
                // Reports the click with the style's name as the model parameter.
                HashMap<String, Object> params = new HashMap<>();
                params.put("model", style.getName());
                AnalyticsReporter.getInstance().trackEventWithParams("Avatar_Click_img", params);
                LogUtils.d("photoAdapter", "mLocalMedia=" + selectedPath);
                LogUtils.d("photoAdapter", "width=" + photoList.get(position).getWidth());
                LogUtils.d("photoAdapter", "height=" + photoList.get(position).getHeight());
            }
        });

        pictureDialog.show();
    }

    private void openCamera() {
        // Nothing happens when no app handles ACTION_IMAGE_CAPTURE or when no output URI can be
        // created.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            ForegroundService.startForegroundService(getContext(), false);
            // The URI is built from selectionConfig, whose cameraPath getCameraResultPath and
            // onActivityResult later read.
            cameraUri = MediaStoreUtils.createCameraOutImageUri(getContext(), selectionConfig);
            LogUtils.i("AVATAR2", " selectionConfig.cameraPath" + selectionConfig.cameraPath);
            LogUtils.d("AVATAR2", "mCameraUri = " + cameraUri);
            if (cameraUri != null) {
                // When isCameraAroundState is set, the CAMERA_FACING extra is given the value 1.
                if (selectionConfig.isCameraAroundState) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // The result comes back in onActivityResult under request code 909.
                ActivityUtils.startActivityForResult(Avatar2SelectFragment.this, intent, 909);
            }
        }
    }

    private void cropImage(String imagePath) {
        Uri imgUri;
        // Content URIs pass through unchanged; any other string is treated as a filesystem path
        // and wrapped as a file URI.
        if (PictureMimeType.isContent(imagePath)) {
            imgUri = Uri.parse(imagePath);
        } else {
            File imgFile = new File(imagePath);
            imgUri = Uri.fromFile(imgFile);
        }
        // Each crop output is a new PNG in the Sandbox directory, named by
        // FileNameUtils.timestampName with a CROP_ prefix.
        File dbFile = new File(getSandboxDir(), FileNameUtils.timestampName("CROP_") + ".png");
        Uri destinationUri = Uri.fromFile(dbFile);
        Intent imageCover = new Intent(requireContext(), Avatar2CropActivity.class);
        imageCover.putExtra("com.yalantis.ucrop.InputUri", imgUri);
        imageCover.putExtra("com.yalantis.ucrop.OutputUri", destinationUri);
        Bundle extras = new Bundle();
        // The extras use uCrop key names. The default selection index 2 points at the third entry
        // of ratioList, the 3:2 ratio labelled SO.
        extras.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
        ArrayList<AspectRatio> ratioList = new ArrayList<>(Arrays.asList(
                new AspectRatio("WOW", 1, 1),
                new AspectRatio("MUCH", 2, 3),
                new AspectRatio("SO", 3, 2)
        ));
        extras.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions",
                ratioList);
        // Free-style cropping is off, so only the three listed ratios are available; the grid and
        // the frame are shown.
        extras.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
        extras.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);
        extras.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
        extras.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false);
        imageCover.putExtras(extras);
        // Style and selection state travel as plain extras.
        imageCover.putExtra("INTENT_SHOW_RV", showRewardVideo);
        imageCover.putExtra("INTENT_STYLE_ID", styleId);
        imageCover.putExtra("INTENT_STYLE_NAME", styleName);
        imageCover.putExtra("INTENT_COPY_DEFAULT", copyDefault);
        imageCover.putExtra("INTENT_DEFAULT_MEDIA_1", defaultMedia1);
        imageCover.putExtra("INTENT_DEFAULT_MEDIA_2", defaultMedia2);
        imageCover.putExtra("INTENT_DEFAULT_MEDIA_3", defaultMedia3);
        imageCover.putExtra("INTENT_STYLE_ISPAY", styleIsPay);

        // Launched with startActivity and the bottom_in / bottom_silent transitions, so no result
        // returns to this fragment.
        ActivityUtils.startActivity(imageCover, R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * 加载相册文件夹
     */
    private void loadFolders() {
        // The query runs asynchronously; onFoldersLoaded receives the folders and opens the
        // dialog.
        pictureSelector.loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> result) {
                onFoldersLoaded(false, result);
            }
        });
    }

    @Override
    protected Avatar2SelectFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return Avatar2SelectFragmentBinding.inflate(inflater, container, false);
    }

    public void setStyle(Avatar2StylesResponse.Style style) {
        this.style = style;
    }

    public void showDialogWithAnimation() {
        // Runs 500 ms after posting, and the height of topDemo is read at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int screenHeight = getScreenHeight(requireContext());
                float demoHeight = binding.topDemo.getHeight();
                LogUtils.d("AVATAR2", "mDialogDistance set" + demoHeight);
                // The demo moves up by half the space that its height leaves on screen, minus
                // dp_55. For example, a 2000 px screen, an 800 px demo and dp_55 at 165 px give
                // (2000 - 800) / 2 - 165 = 435 px.
                float mDialogDistance = (screenHeight - demoHeight) / 2 - getContext().getResources().getDimensionPixelOffset(R.dimen.dp_55);
                // 创建属性动画
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                        binding.topDemo,
                        "translationY", 0, -mDialogDistance  // 初始值、结果值
                );

                OvershootInterpolator interpolator = new OvershootInterpolator();

                AnimatorSet animatorSet = new AnimatorSet();
                // Translation and a scale to 0.917 on both axes run together for 400 ms.
                animatorSet.playTogether(
                        objectAnimator,
                        ObjectAnimator.ofFloat(binding.topDemo, "scaleX", 1f, 0.917f),
                        ObjectAnimator.ofFloat(binding.topDemo, "scaleY", 1f, 0.917f)
                );
                animatorSet.setDuration(400);
                animatorSet.start();
                // The dialog opens at once, while the animation is still running.
                showPhotoDialog();
            }
        }, 500);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    protected void initViews() {
        viewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);
        // The default images have fixed names in the internal files directory.
        defaultMedia1 = requireContext().getFilesDir().toString() + File.separator + "default_1.png";
        defaultMedia2 = requireContext().getFilesDir().toString() + File.separator + "default_2.png";
        defaultMedia3 = requireContext().getFilesDir().toString() + File.separator + "default_3.png";
        // Limits the selector to images with no camera tile; openCamera, getCameraResultPath and
        // createLocalMedia also read this config.
        selectionConfig = new SelectorConfig();
        selectionConfig.chooseMode = SelectMimeType.ofImage();
        selectionConfig.isDisplayCamera = false;
        pictureSelector = new LocalMediaLoader(getContext(), selectionConfig);
        screenHeight = getScreenHeight(requireContext());
        styleId = style.getId();
        styleName = style.getName();
        styleIsPay = style.getIsPay();
        // The reward-video flag is set only for non-VIP users on a style whose isPay is 0, and
        // only once no_pro_count is strictly above the configured no-pro limit. With a limit of 3,
        // a count of 4 sets it and a count of 3 does not.
        if (!AppPrefs.getBoolean("key_vip", false) && styleIsPay == 0) {
            UserConfigResponse config = AppPrefs.getUserConfig();
            int noProCount = AppPrefs.getInt("no_pro_count", 0);
            if (noProCount > Integer.valueOf(config.getNoProUse())) {
                showRewardVideo = true;
            }
        }

        // A 12dp radius, applied to complementary corner pairs on the two style images.
        int radius = DensityUtils.dpToPx(12.0F);
        ImageLoaders.loadWithCornerRadii(requireContext(), style.getImageIn(), binding.styleIn, radius, 0f, 0f, radius);
        ImageLoaders.loadWithCornerRadii(requireContext(), style.getImageOut(), binding.styleOut, 0f, radius, radius, 0f);
        binding.topTitle.setText(styleName);
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet cannot be cancelled, so closing dismisses it here before the activity
                // finishes.
                if (pictureDialog != null) {
                    pictureDialog.dismiss();
                }
                requireActivity().finish();
            }
        });
        // Loading the albums is posted instead of run inline, so it starts after initViews
        // returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadFolders();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the camera request code are handled; a cancelled capture
        // leaves the selection unchanged.
        if (requestCode == 909) {
            if (Activity.RESULT_OK == resultCode) {
                // A path from the returned intent replaces cameraPath; if none comes back, the
                // cameraPath already on selectionConfig is used.
                String path = getCameraResultPath(data);
                if (!TextUtils.isEmpty(path)) {
                    selectionConfig.cameraPath = path;
                }

                if (!TextUtils.isEmpty(selectionConfig.cameraPath)) {
                    LogUtils.i("AVATAR2", " selectionConfig.cameraPath" + selectionConfig.cameraPath);
                    LocalMedia localMedia = createLocalMedia(selectionConfig.cameraPath);
                    // Camera shots are handled like gallery picks, with copyDefault true.
                    copyDefault = true;
                    LogUtils.i("AVATAR2", " selectionConfig.cameraPath" + localMedia.getAvailablePath());
                    selectedPath = localMedia.getAvailablePath();

                    cropImage(selectedPath);
                }
            }
        }
    }

    protected LocalMedia createLocalMedia(String cameraPath) {
        // The sandbox path is set to the camera path only on Android Q or later and only when that
        // path is not a content URI; otherwise it is cleared.
        LocalMedia localMedia = LocalMedia.generateLocalMedia(requireContext(), cameraPath);
        localMedia.setChooseModel(selectionConfig.chooseMode);
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(cameraPath)) {
            localMedia.setSandboxPath(cameraPath);
        } else {
            localMedia.setSandboxPath(null);
        }
        // When isCameraRotateImage is on and the MIME type is a GIF, the file is also copied into
        // the public pictures directory.
        if (selectionConfig.isCameraRotateImage) {
            if (PictureMimeType.isHasGif(localMedia.getMimeType())) {
                MediaSaver.copyFileToPublicPictures(requireContext(), new File(cameraPath), "renririx", new File(cameraPath).getName(), true);
            }
        }
        return localMedia;
    }

    /**
     * Classifies the file's shape as 1, 2 or 3 from its bounds alone, without decoding pixels. The
     * width-to-height ratio is formatted to one decimal and compared with 1. 1000x1040 gives 0.96,
     * formatted as 1.0, so 1; 1920x1080 gives 1.78, above 1.1, so 2; 1080x1920 gives 0.56, so 3. A
     * ratio of 1.08 formats to 1.1 but is not above 1.1, so it also gives 3. A zero dimension
     * falls back to 768, and any exception leaves 1.
     */
    public int getDefaultRatio(String file) {
        int defaultRatio = 1;
        float width = 768;
        float height = 768;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //只解析图片边沿，获取宽高
        try {
            BitmapFactory.decodeFile(file, options);
            if (options.outWidth != 0) {
                width = options.outWidth;
            }
            if (options.outHeight != 0) {
                height = options.outHeight;
            }
            LogUtils.d("defaultRatio", "" + width + height);
            DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
            String s2 = decimalFormat2.format(width / height);
            BigDecimal b = new BigDecimal(s2);
            float result = b.floatValue();
            if (result == 1) {
                defaultRatio = 1;
            } else {
                if (width / height > 1.1f) {
                    defaultRatio = 2;
                } else {
                    defaultRatio = 3;
                }
            }
        } catch (Exception ignored) {
        }
        return defaultRatio;
    }

    /**
     * Get the camera to preview the image path
     */
    protected String getCameraResultPath(Intent data) {
        // A null intent gives a null path, and onActivityResult then falls back to
        // selectionConfig.cameraPath.
        if (data == null) {
            return null;
        }
        Uri cameraUri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String cameraPath;
        // isFillUri is true when cameraPath is empty, is a content URI, or names an existing file.
        boolean isFillUri = TextUtils.isEmpty(selectionConfig.cameraPath) || PictureMimeType.isContent(selectionConfig.cameraPath) || new File(selectionConfig.cameraPath).exists();
        // The intent's data URI is used only when EXTRA_OUTPUT is absent and either the mode is
        // all media or isFillUri is false.
        if (selectionConfig.chooseMode == SelectMimeType.ofAll() || !isFillUri) {
            if (cameraUri == null) {
                cameraUri = data.getData();
            }
        }
        if (cameraUri == null) {
            return null;
        }
        if (PictureMimeType.isContent(cameraUri.toString())) {
            cameraPath = cameraUri.toString();
        } else {
            cameraPath = cameraUri.getPath();
        }
        return cameraPath;
    }
}
