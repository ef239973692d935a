/*
 * Shows an avatar generation result as four pages in a swipeable pager, mirrored by four
 * thumbnails: the user's original photo, a first result read back from saved preferences, and two
 * more results requested from the server when the screen opens or on a ToggleState event. The
 * key_vip preference decides most branches: VIP users get the extra results, swiping once images
 * arrive, and direct HD requests, while other users are sent to a subscription page or through a
 * rewarded or interstitial ad first. The items list holds per-page state and currentPage tracks
 * the selected page. categoryFiles collects local copies made by downloadAndAddFile so that
 * saveImage can find the file for the page on screen. setArgs must run before initViews, which
 * builds everything else, and onRelease cancels the last pending Glide targets.
 */
package com.renririx.aiart.avatar2;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.Avatar2ResultFragmentBinding;
import com.renririx.aiart.generate.ImageAdapter;
import com.renririx.aiart.generate.dialog.WaitingDialog;
import com.renririx.aiart.person.CategoryFile;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import quadarel.ads.InterstitialCallback;
import quadarel.ads.RewardedCallback;
import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.bus.EventAction;
import quadarel.model.GeneratedImage;
import quadarel.api.ApiError;
import quadarel.events.ToggleState;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.model.HdImageResponse;
import quadarel.model.ImageBatch;
import quadarel.model.UserConfigResponse;
import quadarel.model2.ImageGenRequest;
import quadarel.model2.ImageRecord;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;
import quadarel.util.ImageLoaders;
import quadarel.util.MediaSaver;

/**
 * Page clicks from ImageAdapter come back through onItemClick with the page index, which then
 * picks an HD request, a reward ad or a subscription page.
 */
public class Avatar2ResultFragment extends BaseBindingFragment<Avatar2ResultFragmentBinding> implements ImageAdapter.OnItemClickListener2 {
    /**
     * Set through setArgs; sent as the id of both the generation and the HD request and reported
     * in create_error events.
     */
    private int modelId;
    /**
     * Shown as the title, sent as the generation model, and passed as the style parameter of
     * analytics and subscription calls.
     */
    private String styleName;
    /**
     * Local path of the source photo: the page 0 image and the first categoryFiles entry, which
     * findCategoryFile matches by this path for page 0.
     */
    private String originalImagePath;
    /**
     * Sent in the imgUrl field of the generation request.
     */
    private String prompt;
    /**
     * Value 1 locks page 1 and puts the pager in pay mode; value 0 bumps the no_pro_count counter.
     * It also picks subscription source codes and decides which images are downloaded.
     */
    private int sourceType;
    /**
     * Passed as the denoising strength of the generation request.
     */
    private String extraParam;
    private ImageAdapter adapter;
    /**
     * One shared spinning animation, built in initViews, attached to whichever thumbnail overlay
     * is loading.
     */
    private RotateAnimation rotateAnimation;
    /**
     * At most one waiting dialog exists at a time; the dismiss listener resets it to null so the
     * next HD request creates a new one.
     */
    private WaitingDialog waitingDialog;
    /**
     * Result saved by an earlier generation and read in initViews; its first image fills page 1,
     * so it must hold at least one image.
     */
    private ImageBatch modelResult;
    /**
     * Set false when a rewarded video starts and true when it completes, then checked when the ad
     * closes to decide whether the reward action runs. Both ad flows share this one flag.
     */
    private boolean rewardGranted = false;
    /**
     * Latest download started by downloadAndAddFile, kept so onRelease can cancel it; each call
     * replaces the previous one.
     */
    private Target<File> fileTarget;
    /**
     * Latest HD load from loadFlipImage, kept for onRelease; each call replaces the previous one.
     */
    private Target<Drawable> drawableTarget;
    /**
     * One of three pagers, chosen in initViews by display mode; the other two are not made visible
     * here.
     */
    private AutoScaleViewPager viewPager;
    private CardView cardView;
    /**
     * Holds four entries after initViews: 0 is the original photo, 1 the saved first result, and 2
     * and 3 are filled by requestAvatarCreate. The same indexes are used as pager tags, as
     * thumbnail numbers minus one and as download indexes.
     */
    private ArrayList<GeneratedImage> items = new ArrayList<>();
    /**
     * Local copies for saving: the original photo first, then downloaded images in the order their
     * downloads finish.
     */
    private ArrayList<CategoryFile> categoryFiles = new ArrayList<>();
    private Avatar2ViewModel viewModel;
    /**
     * Selected page in 0..3, updated by page changes and by the startup post; saveImage saves the
     * file for this page.
     */
    private int currentPage;

    /**
     * Draws the highlight stroke on the thumbnail card for position and a transparent stroke on
     * the other three; values outside 0..3 change nothing. For 2 and 3 the chosen overlay gets the
     * static loading_default background while the other overlay of that pair spins. For 0 and 1
     * both overlays spin, but only for VIP users. Uses rotateAnimation, so it must not run before
     * initViews has created it.
     */
    private void changeThumbnail(int position) {
        LogUtils.d("changeThumbnail", position);
        if (position == 0) {
            binding.genCard1.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.ratio_press_color));
            binding.genCard2.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard3.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard4.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            if (AppPrefs.getBoolean("key_vip", false)) {
                binding.genAnim3.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim4.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim3.setAnimation(rotateAnimation);
                binding.genAnim4.setAnimation(rotateAnimation);
            }
        } else if (position == 1) {
            binding.genCard1.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard2.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.ratio_press_color));
            binding.genCard3.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard4.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            if (AppPrefs.getBoolean("key_vip", false)) {
                binding.genAnim3.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim4.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim3.setAnimation(rotateAnimation);
                binding.genAnim4.setAnimation(rotateAnimation);
            }
        } else if (position == 2) {
            binding.genCard1.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard2.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard3.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.ratio_press_color));
            binding.genCard4.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

            // The spin is cleared before the static background is set, so the chosen overlay stops
            // rotating.
            binding.genAnim3.clearAnimation();
            binding.genAnim3.setBackgroundResource(R.drawable.loading_default);
            binding.genAnim3.setVisibility(View.VISIBLE);

            binding.genAnim4.setBackgroundResource(R.drawable.loading_rotate);
            binding.genAnim4.setAnimation(rotateAnimation);
        } else if (position == 3) {
            binding.genCard1.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard2.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard3.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            binding.genCard4.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.ratio_press_color));

            binding.genAnim3.setBackgroundResource(R.drawable.loading_rotate);
            binding.genAnim3.setAnimation(rotateAnimation);

            binding.genAnim4.clearAnimation();
            binding.genAnim4.setBackgroundResource(R.drawable.loading_default);
            binding.genAnim4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the overlay of thumbnail 2, 3 or 4 (position 1..3) between loading and idle;
     * position 0 and any other value do nothing. Loading first clears the thumbnail's current
     * Glide image so the spinner shows on an empty card; idle stops the spin and shows
     * loading_default.
     */
    private void updateLoadingState(int position, boolean isLoading) {
        if (isLoading) {
            if (position == 1) {
                Glide.with(requireContext()).clear(binding.genImage2);
                binding.genAnim2.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim2.setAnimation(rotateAnimation);
            } else if (position == 2) {
                Glide.with(requireContext()).clear(binding.genImage3);
                binding.genAnim3.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim3.setAnimation(rotateAnimation);
            } else if (position == 3) {
                Glide.with(requireContext()).clear(binding.genImage4);
                binding.genAnim4.setBackgroundResource(R.drawable.loading_rotate);
                binding.genAnim4.setAnimation(rotateAnimation);
            }
        } else {
            if (position == 1) {
                binding.genAnim2.clearAnimation();
                binding.genAnim2.setBackgroundResource(R.drawable.loading_default);
                binding.genAnim2.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                binding.genAnim3.clearAnimation();
                binding.genAnim3.setBackgroundResource(R.drawable.loading_default);
                binding.genAnim3.setVisibility(View.VISIBLE);
            } else if (position == 3) {
                binding.genAnim4.clearAnimation();
                binding.genAnim4.setBackgroundResource(R.drawable.loading_default);
                binding.genAnim4.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only for VIP users. Before a new generation it clears thumbnails 3 and 4 and the pager
     * pages tagged 2 and 3. isShowFirst also clears the first two thumbnails. Pages the adapter
     * has not created are found as null and skipped.
     */
    private void refreshAllImages(boolean isShowFirst) {
        if (AppPrefs.getBoolean("key_vip", false)) {
            // Moves the highlight to thumbnail 2 and, for VIP users, restarts the spinners on
            // thumbnails 3 and 4 while the new results are pending.
            changeThumbnail(1);
            if (isShowFirst) {
                Glide.with(requireContext()).clear(binding.genImage1);
                Glide.with(requireContext()).clear(binding.genImage2);
            }
            Glide.with(requireContext()).clear(binding.genImage3);
            Glide.with(requireContext()).clear(binding.genImage4);
            View view4 = viewPager.findViewWithTag(2);
            if (view4 != null) {
                ImageView image3 = view4.findViewById(R.id.image_item);
                Glide.with(requireContext()).clear(image3);
            }
            View view5 = viewPager.findViewWithTag(3);
            if (view5 != null) {
                ImageView image4 = view5.findViewById(R.id.image_item);
                Glide.with(requireContext()).clear(image4);
            }
        }
    }


    /**
     * Asks the server for two more images using the current model and display ratio. Success fills
     * pages 2 and 3 and thumbnails 3 and 4; a reply with fewer than two images, or a failure, only
     * logs a create_error event. Called from initViews for VIP users or sourceType 1, and again on
     * each ToggleState event.
     */
    private void requestAvatarCreate() {
        ImageGenRequest request = new ImageGenRequest();
        request.setId(modelId);
        request.setImgUrl(prompt);
        request.setQuantity(2);
        request.setModel(styleName);
        request.setDenoisingStrength(extraParam);
        request.setRatio(viewModel.getDisplayMode());
        ServerRepository.getInstance().generateAvatar2Image(request, this, new ResponseCallback<ImageBatch>() {
            @Override
            public void onFinish(ApiRequest<ImageBatch> apiRequest) {
            }

            @Override
            public void onFailure(ApiRequest<ImageBatch> request, ApiError error) {
                // Reason "3" marks a failed request, as opposed to reason "1" for a reply with
                // fewer than two images; both events use type 3.
                super.onFailure(request, error);
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 3);
                params.put("reason", "3");
                params.put("model", String.valueOf(modelId));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);
            }

            @Override
            public void onSuccess(ApiRequest<ImageBatch> request, ImageBatch data) {
                LogUtils.d("AVATAR2", "Size == " + data.getImgList().size());
                // A reply needs at least two images, because entries 0 and 1 are both read below.
                // The reply is also saved, and initViews reads it for page 1 the next time the
                // screen opens.
                if (data.getImgList().size() > 1) {
                    // 保存一份结果
                    AppPrefs.saveAvatar2Config(data);
                    for (int i = 0; i < data.getImgList().size(); i++) {
                        // Image i goes to slot i+2. With the four-entry list, images 0 and 1 fill
                        // slots 2 and 3; a third image reaches this return, which leaves onSuccess
                        // entirely, so the thumbnail loads, downloads and banner refresh below are
                        // skipped.
                        if (i + 2 >= items.size()) {
                            return;
                        }
                        // The slot is marked loaded with showHd true, the same state initViews
                        // gives page 1 for VIP users.
                        items.get(i + 2).setLoaded(true);
                        items.get(i + 2).setShowHd(true);
                        items.get(i + 2).setImageUrl(data.getImgList().get(i));
                        // viewModel collects every result path, starting with the saved first
                        // image added in initViews.
                        viewModel.addPath(data.getImgList().get(i));
                        // Null when the pager has not built this page; in that case only the list
                        // entry is updated.
                        View view = viewPager.findViewWithTag(i + 2);
                        if (view != null) {
                            ImageView image = view.findViewById(R.id.image_item);
                            view.findViewById(R.id.image_hd_layout).setVisibility(View.VISIBLE);
                            // A copy of i, because the loop variable cannot be captured by the
                            // anonymous click listener.
                            int currentPostion = i;
                            view.findViewById(R.id.image_hd_layout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickGuard.isFastClick()) {
                                        return;
                                    }
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("style", styleName);
                                    AnalyticsReporter.getInstance().trackEventWithParams("Hd_Click", params);
                                    requestHdImage(currentPostion + 2);
                                }
                            });
                            // Both branches load the same way: image i goes into page i+2 with a
                            // top crop, 12dp rounded corners and a 300ms cross-fade.
                            if (i == 0) {
                                ((RequestBuilder) Glide.with(requireContext())
                                        .load(data.getImgList().get(0))
                                        .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F))))).transition(DrawableTransitionOptions.withCrossFade(300)).into(image);
                            } else if (i == 1) {
                                ((RequestBuilder) Glide.with(requireContext())
                                        .load(data.getImgList().get(1))
                                        .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F))))).transition(DrawableTransitionOptions.withCrossFade(300)).into(image);

                            }
                        }
                    }
                    // Thumbnails 3 and 4 always take images 0 and 1 here, whatever slot the loop
                    // reached. Returning false from these listeners lets Glide still display the
                    // image as usual.
                    Glide.with(requireContext())
                            .load(data.getImgList().get(0))
                            .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F)))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).into(binding.genImage3);

                    Glide.with(requireContext())
                            .load(data.getImgList().get(1))
                            .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F)))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // When the second image is ready, KEY_SLIDE_ENABLE tells the observer
                            // in initViews to unlock swiping for VIP users.
                            EventBus.getInstance().post("KEY_SLIDE_ENABLE");
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).into(binding.genImage4);


                    // Only VIP users get local copies of the new images, indexed 2 and 3 to match
                    // their pages. Swiping is also unlocked here without waiting for the image
                    // loads.
                    if (AppPrefs.getBoolean("key_vip", false)) {
                        for (int i = 0; i < data.getImgList().size(); i++) {
                            downloadAndAddFile(requireContext(), data.getImgList().get(i), i + 2);
                        }
                        viewPager.setStopTouch(false);
                    }
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 3);
                    params.put("reason", "1");
                    params.put("model", String.valueOf(modelId));
                    AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);
                }

                // The banner refresh runs after every success that gets this far, including a
                // reply with fewer than two images, but only when the host activity is
                // Avatar2ResultActivity.
                if (requireActivity() instanceof Avatar2ResultActivity) {
                    ((Avatar2ResultActivity) requireActivity()).refreshBannerData();
                }
            }
        });
    }

    /**
     * Requests an HD version of the image on page position. Thumbnails change only for positions
     * 1..3; position 0 updates only the page. It shows the thumbnail spinner and a non-cancelable
     * waiting dialog. On success the page flips to the HD image, the thumbnail and HD badge
     * update, and the HD file is downloaded. The dialog closes from the flip load, after a 1s
     * delay on an empty URL, or on failure.
     */
    private void requestHdImage(int position) {
        updateLoadingState(position, true);
        // 出现弹窗
        if (waitingDialog == null) {
            // A dialog that is still open is reused, so overlapping HD requests share one dialog.
            waitingDialog = new WaitingDialog();
            waitingDialog.setCancelable(false);
            waitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    waitingDialog = null;
                }
            });
            waitingDialog.bindToActivity(requireActivity());
        }
        ImageRecord record = new ImageRecord();
        record.setId(modelId);
        // Sends the page's current URL, so a second HD request on the same page starts from the HD
        // URL stored below.
        record.setImgUrl(items.get(position).getImageUrl());

        ServerRepository.getInstance().requestHdRepair(record, this, new ResponseCallback<HdImageResponse>() {
            @Override
            public void onSuccess(ApiRequest<HdImageResponse> request, HdImageResponse data) {
                LogUtils.d("AVATAR2", "HD == " + data.getHDImgUrl());
                // The reply can arrive after the fragment has left; returning here avoids
                // requireContext and view access on a detached fragment.
                if (!isAdded() || requireActivity().isDestroyed() || requireActivity().isFinishing()) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("style", styleName);
                params.put("function", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("Hd_Use", params);
                // The spinner stops before the reply is checked, so an empty URL still leaves the
                // thumbnail idle.
                updateLoadingState(position, false);
                if (data.getHDImgUrl() != null && !TextUtils.isEmpty(data.getHDImgUrl())) {
                    // 处理图片
                    items.get(position).setLoaded(true);
                    items.get(position).setImageUrl(data.getHDImgUrl());
                    items.get(position).setShowHd(false);


                    // The low-resolution page image flips out while the HD image loads into
                    // image_item_hd; the dialog is hidden from that load's callbacks.
                    View view = viewPager.findViewWithTag(position);
                    if (view != null) {
                        ImageView image = view.findViewById(R.id.image_item);
                        ImageView imageHd = view.findViewById(R.id.image_item_hd);
                        view.findViewById(R.id.image_hd_layout).setVisibility(View.GONE);
                        loadFlipImage(image, imageHd, data.getHDImgUrl());
                    }
                } else {
                    // An empty HD URL leaves the page and thumbnail unchanged and closes the
                    // dialog after 1000ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (waitingDialog != null) {
                                waitingDialog.hideDialog();
                            }
                        }
                    }, 1000);
                    return;
                }

                // Position picks thumbnail 2, 3 or 4 and its HD badge; position 0 has none.
                if (position == 1) {
                    ImageLoaders.loadCrossFade(requireContext(), data.getHDImgUrl(), binding.genImage2);
                    binding.genHd2.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    ImageLoaders.loadCrossFade(requireContext(), data.getHDImgUrl(), binding.genImage3);
                    binding.genHd3.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    ImageLoaders.loadCrossFade(requireContext(), data.getHDImgUrl(), binding.genImage4);
                    binding.genHd4.setVisibility(View.VISIBLE);
                }

                // Adds a second local copy with the same index. findCategoryFile keeps the last
                // matching entry, so whichever copy finishes later is the one saved.
                downloadAndAddFile(requireContext(), data.getHDImgUrl(), position);

            }

            @Override
            public void onFailure(ApiRequest<HdImageResponse> request, ApiError error) {
                super.onFailure(request, error);
                // On failure the dialog closes directly. The spinner is reset only while the
                // fragment is still attached, since that step touches the views.
                if (waitingDialog != null) {
                    waitingDialog.hideDialog();
                }
                if (isAdded()) {
                    updateLoadingState(position, false);
                }


            }

            @Override
            public void onFinish(ApiRequest<HdImageResponse> apiRequest) {

            }
        });
    }


    /**
     * Runs the two flip animators together, the out-animation on view1 and the in-animation on
     * view2. Camera distance is density times 16000, e.g. 48000 on a density-3 screen, which keeps
     * the 3D rotation from looking distorted near the camera.
     */
    @SuppressLint("ResourceType")
    private void flipImages(ImageView view1, ImageView view2) {
        AnimatorSet mSetLeftOut = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.anim.flip_anim_out);
        AnimatorSet mSetRightIn = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.anim.flip_anim_in);

        float scale = getResources().getDisplayMetrics().density * 16000;
        view1.setCameraDistance(scale);
        view2.setCameraDistance(scale);

        mSetLeftOut.setTarget(view1);
        mSetRightIn.setTarget(view2);

        mSetLeftOut.start();
        mSetRightIn.start();
    }

    /**
     * Loads url at original size (Integer.MIN_VALUE is Glide's SIZE_ORIGINAL) into view2 with a
     * top crop, then flips from view1 to view2 when it is ready; both outcomes close the waiting
     * dialog. The application context ties the request to the app rather than the fragment, so the
     * target is kept in drawableTarget for onRelease to clear.
     */
    private void loadFlipImage(ImageView view1, ImageView view2, String url) {
        drawableTarget = ((RequestBuilder) ((RequestBuilder) Glide.with(requireContext().getApplicationContext()).load(url)
                .transform(new MultiTransformation<>(new TopCropTransformation())))
                .override(Integer.MIN_VALUE)).listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                       if (waitingDialog != null) {
                           waitingDialog.hideDialog();
                       }
                       flipImages(view1, view2);
                       // Returning false lets Glide still set the drawable on view2.
                       return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (waitingDialog != null) {
                            waitingDialog.hideDialog();
                        }
                        return false;
                    }
                }).into(view2);
    }

    /**
     * Creates the fragment and stores its inputs through setArgs.
     */
    public static Avatar2ResultFragment newInstance(int modelID, String modelName, String originalImagePath, String prompt, int sourceType, String extraParam) {
        Avatar2ResultFragment fragment = new Avatar2ResultFragment();
        fragment.setArgs(modelID, modelName, originalImagePath, prompt, sourceType, extraParam);
        return fragment;
    }

    @Override
    protected Avatar2ResultFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return Avatar2ResultFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Must run before initViews, which reads styleName, sourceType, originalImagePath and the
     * request fields.
     */
    public void setArgs(int modelID, String modelName, String originalImagePath, String prompt, int sourceType, String extraParam) {
        this.modelId = modelID;
        this.styleName = modelName;
        this.originalImagePath = originalImagePath;
        this.prompt = prompt;
        this.sourceType = sourceType;
        this.extraParam = extraParam;
    }

    /**
     * VIP users get HD at once. Other users watch an ad first when the user config's hdRv is "1";
     * otherwise they go to the subscription page with source code 19.
     */
    @Override
    public void onItemClick(int position) {
        if (AppPrefs.getBoolean("key_vip", false)) {
            requestHdImage(position);
        } else if (TextUtils.equals(AppPrefs.getUserConfig().getHdRv(), "1")) {
            showHdRewardAd(position);
        } else {
            AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 19, 2, styleName);
        }


    }

    @Override
    protected void initViews() {
        // Shared Avatar2ViewModel; its paths are cleared so this screen starts a fresh list, and
        // the reward-video flag is reset.
        viewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);

        viewModel.clearPaths();
        viewModel.setShowRewardVideo(false);

        binding.title.setText(styleName);
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // Display mode 1, 2 and any other value pick the s, w and h pager and card. The same mode
        // value is sent as the ratio and encoded in download file names.
        if (viewModel.getDisplayMode() == 1) {
            viewPager = binding.sUltraViewpager;
            cardView = binding.sViewpage;
        } else if (viewModel.getDisplayMode() == 2) {
            viewPager = binding.wUltraViewpager;
            cardView = binding.wViewpage;
        } else {
            viewPager = binding.hUltraViewpager;
            cardView = binding.hViewpage;
        }
        viewPager.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);

        // Only sourceType 0 counts toward no_pro_count.
        if (sourceType == 0) {
            AppPrefs.putInt("no_pro_count", AppPrefs.getInt("no_pro_count",0) + 1);
        }

        // 读取对应的模型数据
        modelResult = AppPrefs.getAvatar2Config();

        // Slots are added in fixed page order. Page 1 comes from the stored modelResult rather
        // than a new request, and getImgList().get(0) below throws if that list is empty.
        GeneratedImage image1 = new GeneratedImage();
        image1.setLoaded(true);
        image1.setImageUrl(originalImagePath);
        image1.setModelName("model1");
        items.add(image1);

        GeneratedImage image2 = new GeneratedImage();
        image2.setLoaded(true);

        // Non-VIP sourceType 1 hides the HD option for page 1, which is also locked below; every
        // other case shows it.
        if (!AppPrefs.getBoolean("key_vip", false)) {
            if (sourceType == 1) {
                image2.setShowHd(false);
            } else {
                image2.setShowHd(true);
            }
        } else {
            image2.setShowHd(true);
        }

        image2.setImageUrl(modelResult.getImgList().get(0));
        image2.setLocked(sourceType == 1);
        viewModel.addPath(modelResult.getImgList().get(0));

        // sourceType 1 puts the pager in pay mode, the same case that locks page 1.
        if (sourceType == 1) {
            viewPager.setPay(true);
        } else {
            viewPager.setPay(false);
        }
        image2.setModelName("model2");
        items.add(image2);

        // Slots 2 and 3 start unloaded, with no URL, until requestAvatarCreate fills them.
        GeneratedImage image3 = new GeneratedImage();
        image3.setLoaded(false);
        image3.setModelName("model3");
        items.add(image3);

        GeneratedImage image4 = new GeneratedImage();
        image4.setLoaded(false);
        image4.setModelName("model4");
        items.add(image4);

        // Spins a full turn about its own centre every 2s, linearly and without end; fillAfter
        // keeps the last frame.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(2000);//设置动画持续周期
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(true);

        // Swiping starts blocked. For VIP users it is unblocked after the new images arrive; for
        // non-VIP users nothing here unblocks it.
        viewPager.setStopTouch(true);

        adapter = new ImageAdapter(requireContext(), items, styleName);
        adapter.setOnItemClickListener(this);
        viewPager.setAdapter(adapter);


        // Thumbnails 1 and 2 always jump to their page. Thumbnails 3 and 4 send non-VIP users to
        // the subscription page (source 18) and move VIP users only once swiping is unlocked.
        binding.genImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                changeThumbnail(0);
                AnalyticsReporter.getInstance().trackEvent("Resultpage_Click");
            }
        });
        binding.genImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                changeThumbnail(1);
                AnalyticsReporter.getInstance().trackEvent("Resultpage_Click");
            }
        });
        binding.genImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 18, 2, styleName);
                } else {
                    if (!viewPager.isStopTouch()) {
                        viewPager.setCurrentItem(2);
                        changeThumbnail(2);
                    }
                }
                AnalyticsReporter.getInstance().trackEvent("Resultpage_Click");
            }
        });
        binding.genImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 18, 2, styleName);
                } else {
                    if (!viewPager.isStopTouch()) {
                        viewPager.setCurrentItem(3);
                        changeThumbnail(3);
                    }
                }
                AnalyticsReporter.getInstance().trackEvent("Resultpage_Click");
            }
        });
        // VIP users do not see genMoreLayout.
        if (AppPrefs.getBoolean("key_vip", false)) {
            binding.genMoreLayout.setVisibility(View.INVISIBLE);
        }
        // Non-VIP users with any sourceType except 1 get locked thumbnails 3 and 4, which show the
        // first result with radius 40, and no generation request. VIP users and sourceType 1 get
        // spinners and a generation request.
        if (!AppPrefs.getBoolean("key_vip", false) && sourceType != 1) {
            binding.genLock3.setVisibility(View.VISIBLE);
            binding.genLock4.setVisibility(View.VISIBLE);
            viewPager.setStopTouch(true);
            ImageLoaders.loadRounded(requireContext(), modelResult.getImgList().get(0), binding.genImage3, 40);
            ImageLoaders.loadRounded(requireContext(), modelResult.getImgList().get(0), binding.genImage4, 40);
        } else {
            binding.genAnim3.setAnimation(rotateAnimation);
            binding.genAnim4.setAnimation(rotateAnimation);
            binding.genLock3.setVisibility(View.INVISIBLE);
            binding.genLock4.setVisibility(View.INVISIBLE);
            requestAvatarCreate();
        }


        ImageLoaders.loadNoMemoryCacheNoFade(requireContext(), items.get(0).getImageUrl(), binding.genImage1);
        ImageLoaders.loadCrossFade(requireContext(), items.get(1).getImageUrl(), binding.genImage2);


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("changeThumbnail", "onPageSelected" + position);
                // Modulo 4 maps any pager position onto the four slots, e.g. position 5 gives 1.
                // Pages 2 and 3 move the highlight only for VIP users, but they still set
                // currentPage.
                currentPage = position % 4;
                switch (currentPage) {
                    case 0:
                        changeThumbnail(0);
                        break;
                    case 1:
                        changeThumbnail(1);
                        break;
                    case 2:
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            changeThumbnail(2);
                        }
                        break;
                    case 3:
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            changeThumbnail(3);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // After 100ms the pager moves to page 1, the first result, and currentPage is set to
        // match.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(1);
                currentPage = 1;
            }
        }, 100);

        // The subscription source code is 24 for sourceType 1 and 25 otherwise.
        binding.pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int from;
                if (sourceType == 1) {
                    from = 24;
                } else {
                    from = 25;
                }
                AppIntents.openSubscriptionPageForResult(requireActivity(), 4, from, 2, styleName);
            }
        });

        // The icon choice follows the same order as the click handler below; with neither config
        // flag set, the layout's own background is left in place.
        if (AppPrefs.getBoolean("key_vip", false)) {
            binding.ivDownload.setBackgroundResource(R.drawable.ic_download);
        } else {
            UserConfigResponse userConfig = AppPrefs.getUserConfig();
            if (TextUtils.equals(userConfig.getDownloadPurchase(), "1")) {
                binding.ivDownload.setBackgroundResource(R.drawable.ic_download);
            } else if (TextUtils.equals(userConfig.getSaveRv(), "1")) {
                binding.ivDownload.setBackgroundResource(R.drawable.ic_download_ad);
            }

        }

        // Order of checks: VIP saves at once. Otherwise downloadPurchase "1" opens the
        // subscription page (source 35), saveRv "1" shows an ad before saving, and anything else
        // saves with no gate. Download is tracked on every tap.
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPrefs.getBoolean("key_vip", false)) {
                    saveImage();
                } else {
                    UserConfigResponse userConfig = AppPrefs.getUserConfig();
                    if (TextUtils.equals(userConfig.getDownloadPurchase(), "1")) {
                        AppIntents.openSubscriptionPageForResult(requireActivity(), 4, 35, 0, "");
                    } else if (TextUtils.equals(userConfig.getSaveRv(), "1")) {
                        showSaveRewardAd("gen_save_rv");
                    } else {
                        saveImage();
                    }
                }
                AnalyticsReporter.getInstance().trackEvent("Download");
            }
        });


        // After 1000ms categoryFiles is rebuilt with the original photo first; clearing drops any
        // entry a download added before this runs. VIP users then queue downloads of loaded slots,
        // and other users, unless sourceType is 1, queue slots 1 to 3 whatever their loaded flag.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryFiles.clear();
                CategoryFile file1 = new CategoryFile();
                file1.setPath(originalImagePath);
                categoryFiles.add(file1);

                if (items.size() > 1) {
                    for (int i = 1; i < items.size(); i++) {
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            if (items.get(i).isLoaded()) {
                                downloadAndAddFile(requireContext(), items.get(i).getImageUrl(), i);
                            }
                        } else {
                            if (sourceType != 1) {
                                downloadAndAddFile(requireContext(), items.get(i).getImageUrl(), i);
                            }
                        }
                    }
                }

            }
        }, 1000);

        // On each ToggleState event, work is posted to handler. Page 1 is unlocked and its image
        // reloaded, the locks and genMoreLayout are hidden, and the download icon is reset.
        // refreshAllImages then clears thumbnails for VIP users, and a new generation is
        // requested.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState event) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.genMoreLayout != null) {
                            binding.genMoreLayout.setVisibility(View.INVISIBLE);
                        }
                        // Only a locked page 1 (sourceType 1) is reloaded; when its page view is
                        // missing, only the entry changes before notifyDataSetChanged.
                        if (items.get(1).isLocked()) {
                            items.get(1).setLocked(false);
                            items.get(1).setShowHd(true);
                            View view = viewPager.findViewWithTag(1);
                            if (view != null) {
                                ImageView image = view.findViewById(R.id.image_item);
                                ImageLoaders.loadCrossFade(requireContext(), items.get(1).getImageUrl(), image);
                                view.findViewById(R.id.vip_mask).setVisibility(View.INVISIBLE);
                                view.findViewById(R.id.image_hd_layout).setVisibility(View.VISIBLE);
                            }
                        }
                        binding.ivDownload.setBackgroundResource(R.drawable.ic_download);
                        adapter.notifyDataSetChanged();
                        binding.genLock3.setVisibility(View.GONE);
                        binding.genLock4.setVisibility(View.GONE);
                        refreshAllImages(false);
                        requestAvatarCreate();
                    }
                });
            }
        });


        // Posted when thumbnail 4's image is ready; unblocks swiping only for VIP users.
        EventBus.getInstance().observeKey(this, "KEY_SLIDE_ENABLE", new EventAction() {
            @Override
            public void call() {
                if (AppPrefs.getBoolean("key_vip", false)) {
                    LogUtils.d("SLIDE", "false");
                    viewPager.setStopTouch(false);
                }
            }
        });
    }


    /**
     * Called for VIP taps, ungated taps and after an ad reward. Nothing happens while no file
     * matches, e.g. before downloads finish. The toast appears once the save call returns,
     * whatever its outcome.
     */
    private void saveImage() {
        // The entry for currentPage is looked up by path or file name. Entry 0 is the original
        // photo, added by the delayed setup in initViews. The others are appended as each download
        // finishes, so they follow completion order rather than page order.
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        CategoryFile file = findCategoryFile(currentPage);
        if (file == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }

        // The saved copy keeps the file name built in downloadAndAddFile; the original-photo entry
        // has no file name set here.
        MediaSaver.saveBitmapToRenririxAlbum(requireContext(), bitmap, file.getFileName());
        Toast.makeText(requireContext(), "Save Completed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scans every entry and keeps the last match, so a later copy for the same page wins; it
     * returns null when nothing matches. Page 0 matches by path, other pages by "_page_" in the
     * name, e.g. page 2 matches magav_<time>_2_32.png. The time part has 8 and 6 digit groups, and
     * the mode part ends in a dot, so neither can match by mistake.
     */
    private CategoryFile findCategoryFile(int page) {
        CategoryFile found = null;
        for (CategoryFile file : categoryFiles) {
            String name = file.getFileName();
            if (page == 0 ? TextUtils.equals(file.getPath(), originalImagePath)
                    : name != null && name.contains("_" + page + "_")) {
                found = file;
            }
        }
        return found;
    }

    /**
     * Downloads url into Glide's cache, copies it through MediaSaver.copyFileToPictures with
     * folder argument magav, and records the copy in categoryFiles. The application context lets
     * the download outlive the fragment view. Only the newest target is kept for onRelease, and a
     * failed load adds nothing.
     */
    private void downloadAndAddFile(Context context, String url, int index) {
        fileTarget = Glide.with(context.getApplicationContext())
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.d("TAO", resource.getAbsoluteFile());

                        Long tsLong = System.currentTimeMillis();
                        String hourDateTimeStr = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(tsLong));

                        String mode = "11";
                        if (viewModel.getDisplayMode() == 1) {
                            mode = "11";
                        } else if (viewModel.getDisplayMode() == 2) {
                            mode = "32";
                        } else if (viewModel.getDisplayMode() == 3) {
                            mode = "23";
                        }
                        // Mode is 11, 32 or 23 for display modes 1, 2 and 3, and 11 for any other.
                        // index is joined into the format string, e.g. index 2 in display mode 2
                        // gives magav_<time>_2_32.png.
                        String name = String.format("magav_%s_" + index + "_" + mode + ".png", hourDateTimeStr);
                        LogUtils.d("TAO", name);

                        String path = MediaSaver.copyFileToPictures(context, resource, "magav", name);
                        // An empty returned path is treated as a failed copy and records nothing.
                        if (!"".equals(path)) {
                            CategoryFile categoryFile = new CategoryFile();
                            categoryFile.setPath(path);
                            categoryFile.setFileName(name);
                            categoryFiles.add(categoryFile);
                        }
                        // Returning true marks the resource as handled by the listener; the
                        // preload target needs nothing more.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }
                }).preload();
    }


    /**
     * Gates saving behind an ad. A ready rewarded ad saves only if it plays to completion before
     * closing; otherwise a ready interstitial saves as soon as it is displayed. With neither, a
     * retry toast is shown and both rewarded ads are loaded for next time. from is only the
     * rewarded placement name; analytics always report avatar_save_rv.
     */
    private void showSaveRewardAd(String from) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "rewarded");
                    params.put("ad_location", "avatar_save_rv");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "avatar_save_rv");
                }

                @Override
                public void onHidden() {
                    super.onHidden();
                    // rewardGranted is reset when a video starts, so a video closed early does not
                    // reuse an older grant.
                    if (rewardGranted) {
                        saveImage();
                    }
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    super.onRewardedVideoCompleted(ad);
                    rewardGranted = true;
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    super.onRewardedVideoStarted(ad);
                    rewardGranted = false;
                }
            });
            AdManager.getInstance().showRewarded(from);
        } else if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "interstitial");
                    params.put("ad_location", "Rv_failed");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "Rv_failed");
                    // The interstitial fallback needs no completion; saving starts when it is
                    // displayed.
                    saveImage();
                }

                @Override
                public void onHidden() {
                    LogUtils.d("AdManager", "HomeInterAd");

                }
            });
            AdManager.getInstance().showInterstitial();
        } else {
            Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.ad_retry), Toast.LENGTH_LONG).show();
            AdManager.getInstance().loadRewarded(requireActivity(), getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(requireActivity(), getString(R.string.backup_rv));
        }
    }

    /**
     * Same ad gating as showSaveRewardAd, but the reward is an HD request for position and the
     * placement is avatar_HD_rv.
     */
    private void showHdRewardAd(int position) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "rewarded");
                    params.put("ad_location", "avatar_HD_rv");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "avatar_HD_rv");
                }

                @Override
                public void onHidden() {
                    super.onHidden();
                    // Runs only for a fully watched video, as flagged by the callbacks below.
                    if (rewardGranted) {
                        requestHdImage(position);
                    }
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    super.onRewardedVideoCompleted(ad);
                    rewardGranted = true;
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    super.onRewardedVideoStarted(ad);
                    rewardGranted = false;
                }
            });
            AdManager.getInstance().showRewarded("avatar_HD_rv");
        } else if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "interstitial");
                    params.put("ad_location", "Rv_failed");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "Rv_failed");
                    // The HD request starts as soon as the fallback interstitial is displayed.
                    requestHdImage(position);
                }

                @Override
                public void onHidden() {
                    LogUtils.d("AdManager", "HomeInterAd");

                }
            });
            AdManager.getInstance().showInterstitial();
        } else {
            Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.ad_retry), Toast.LENGTH_LONG).show();
            AdManager.getInstance().loadRewarded(requireActivity(), getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(requireActivity(), getString(R.string.backup_rv));
        }
    }

    /**
     * Cancels the newest download and the newest HD load; earlier targets replaced in those fields
     * are not tracked. Clearing through the application context matches how both were started.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (fileTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(fileTarget);
        }
        if (drawableTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(drawableTarget);
        }
    }
}
