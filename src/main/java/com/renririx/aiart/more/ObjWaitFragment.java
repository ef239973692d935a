/*
 * Runs the waiting screen for one generation job. It shows the source image in a frame that
 * matches the chosen aspect ratio, animates a simulated progress bar and drives a chain of network
 * calls. The local image is uploaded first and its URL kept, then the mask is uploaded, then both
 * URLs go into a generation request. The first returned image is preloaded with Glide before the
 * result fragment replaces this one. Each step starts only from the previous step's success
 * callback, so the uploaded URLs are kept in fields. A failure, an empty result, an underage flag
 * or the progress timeout shows a toast and finishes the activity.
 */
package com.renririx.aiart.more;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.ObjWaitingFragmentBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;
import java.util.Random;

import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.api.ApiError;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import quadarel.model.ImageBatch;
import quadarel.model.UploadMediaResponse;
import quadarel.model2.ImageGenRequest;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.network.ServerRepository;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.transform.TopCropTransformation;
import quadarel.util.ImageLoaders;

public class ObjWaitFragment extends BaseBindingFragment<ObjWaitingFragmentBinding> {
    /**
     * This is the scale of the bar. The handler derives its thresholds from it: growth stops at 96
     * and small steps start at 85.
     */
    final int maxProgress = 100;
    private int progress = 0;
    final int progressMessage = 1;
    /**
     * These large increments are used below 85%. The handler draws an index from 0 to 6 with
     * nextInt(length - 1), so the final 8 is never picked.
     */
    private int[] progressSteps = new int[]{3, 5, 7, 8, 3, 7, 9, 8};
    /**
     * These small increments are used from 85% on. The zeros let some ticks leave the bar
     * unchanged, and the final entry is never picked here either.
     */
    private int[] progressStepsAlt = new int[]{1, 2, 0, 1, 2, 0, 1, 2};
    private ProgressHandler progressHandler = new ProgressHandler();
    private ObjViewModel viewModel;
    private CardView cardView;
    private ImageView imageView;
    /**
     * Counts every handler tick, including ticks after the bar stops growing, so the whole wait
     * has a limit.
     */
    private int tickCount = 0;
    /**
     * Set when the image upload succeeds and read by uploadMask when it calls submitGeneration,
     * because the mask upload's callback has no other access to it.
     */
    private String onlineImageUrl;
    private String onlineMaskUrl;
    /**
     * Kept so onRelease can cancel the result preload if the fragment is released first.
     */
    private Target<Drawable> glideTarget;

    public static ObjWaitFragment newInstance() {
        return new ObjWaitFragment();
    }

    @Override
    protected void initViews() {
        // The shared view model supplies the settings that the earlier screen wrote.
        viewModel = ShareViewModelProvider.get2(ObjWaitFragment.this, ObjViewModel.class);
        // The first tick runs at once. Each later tick is scheduled by the handler itself.
        progressHandler.sendEmptyMessage(progressMessage);
        // The layout has its own card for each ratio. Unknown values fall back to the square card,
        // so cardView and imageView are always set after this chain.
        if (TextUtils.equals(viewModel.getAspectRatio(), ObjViewModel.RATIO_1_1)) {
            cardView = binding.sLocalPictureLayout;
            imageView = binding.sLocalPicture;
        } else if (TextUtils.equals(viewModel.getAspectRatio(), ObjViewModel.RATIO_3_2)) {
            cardView = binding.wsLocalPictureLayout;
            imageView = binding.wsLocalPicture;
        } else if (TextUtils.equals(viewModel.getAspectRatio(), ObjViewModel.RATIO_2_3)) {
            cardView = binding.hsLocalPictureLayout;
            imageView = binding.hsLocalPicture;
        } else if (TextUtils.equals(viewModel.getAspectRatio(), ObjViewModel.RATIO_16_9)) {
            cardView = binding.wLocalPictureLayout;
            imageView = binding.wLocalPicture;
        } else if (TextUtils.equals(viewModel.getAspectRatio(), ObjViewModel.RATIO_9_16)) {
            cardView = binding.hLocalPictureLayout;
            imageView = binding.hLocalPicture;
        } else {
            cardView = binding.sLocalPictureLayout;
            imageView = binding.sLocalPicture;
        }
        cardView.setVisibility(View.VISIBLE);
        // The preview comes from the view model's imageUrl, while the upload reads localImagePath.
        ImageLoaders.loadPlain(requireContext(), viewModel.getImageUrl(), imageView);
        // Starts the upload, mask and generation chain, which runs alongside the progress ticks.
        uploadImage();
    }


    // Simulated progress: big steps below 85%, small steps up to 96%; gives up after 75 ticks.
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Example: at 80, index 6 adds 9 to reach 89. From then on each tick adds 0, 1 or 2,
            // so a last step can take 95 to 97 before growth stops.
            if (progress < maxProgress - 4) {
                int index = new Random().nextInt(progressSteps.length - 1);
                if (progress < maxProgress - 15) {
                    progress += progressSteps[index];
                } else {
                    progress += progressStepsAlt[index];
                }
                if (binding.progressBar != null) {
                    binding.progressBar.setProgress(progress);
                    binding.progressTxt.setText(progress + "%");
                }
            }
            // The first tick runs at once and each later tick runs one second after the previous
            // one. The 75th tick therefore comes about 74 seconds in and ends the screen even if a
            // request is still pending.
            tickCount++;
            if (tickCount < 75) {
                sendEmptyMessageDelayed(progressMessage, 1000);
            } else {
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Teardown covers the three things this screen starts: repository calls, queued progress
        // ticks and the Glide preload.
        ServerRepository.getInstance().clearDisposables();
        // A null token removes every pending message and runnable on this handler, so no further
        // tick or timeout can fire.
        progressHandler.removeCallbacksAndMessages(null);
        if (glideTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(glideTarget);
        }
    }

    @Override
    protected ObjWaitingFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ObjWaitingFragmentBinding.inflate(inflater, container, false);
    }

    private void submitGeneration(String onlineImage,  String onlineMaskImage) {
        // Maps the view-model settings onto request fields: sizeOption goes to brush, the aspect
        // ratio to resolution, styleId to prompt and styleIndex to from. A quantity of 1 asks for
        // a single image.
        ImageGenRequest head = new ImageGenRequest();
        head.setId(viewModel.getModelId());
        head.setImgUrl(onlineImage);
        head.setQuantity(1);
        head.setImgMask(onlineMaskImage);
        head.setBrush(viewModel.getSizeOption());
        head.setResolution(viewModel.getAspectRatio());
        head.setPrompt(viewModel.getStyleId());
        head.setFrom(viewModel.getStyleIndex());
        ServerRepository.getInstance().replaceObjects(head, ObjWaitFragment.this, new ResponseCallback<ImageBatch>() {
            @Override
            public void onFailure(ApiRequest<ImageBatch> request, ApiError error) {
                super.onFailure(request, error);
                // A request failure is reported with reason "3", while an empty image list uses
                // reason "1"; both send type 4 and the model id.
                AnalyticsReporter.getInstance().trackEvent("generated_fail");
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 4);
                params.put("reason", "3");
                params.put("model", String.valueOf(viewModel.getModelId()));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                // Ticks are stopped before finishing, so the timeout toast cannot follow this
                // failure toast.
                progressHandler.removeCallbacksAndMessages(null);
                requireActivity().finish();
            }

            @Override
            public void onFinish(ApiRequest<ImageBatch> request) {
            }

            @Override
            public void onSuccess(ApiRequest<ImageBatch> request, ImageBatch response) {
                LogUtils.d("AVATAR2", "Size == " + response.getImgList().size());
                // The response can arrive after the fragment is detached or while the activity is
                // closing; requireActivity would throw once the fragment is no longer added.
                if (!ObjWaitFragment.this.isAdded() || ObjWaitFragment.this.requireActivity().isDestroyed() || ObjWaitFragment.this.requireActivity().isFinishing()) {
                    return;
                }
                if (response.getImgList().size() > 0) {
                    viewModel.setResultUrl(response.getImgList().get(0));
                    // The result URL is stored in the view model first. The image is then
                    // preloaded with every disk cache strategy and a top-crop transform.
                    // override(Integer.MIN_VALUE) equals Glide's Target.SIZE_ORIGINAL, so the
                    // image is loaded at full size.
                    glideTarget = Glide.with(requireContext().getApplicationContext()).load(response.getImgList().get(0)).transform(new MultiTransformation<>(new TopCropTransformation())).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtils.d("TAO", "预加载失败");
                            Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressHandler.removeCallbacksAndMessages(null);
                                    requireActivity().finish();
                                }
                            });
                            // Returning false lets Glide carry on with its own handling of the
                            // failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.d("TAO", "预加载成功");
                            // Ticks are stopped first so a queued tick cannot overwrite the 100%
                            // set below.
                            progressHandler.removeCallbacksAndMessages(null);
                            binding.progressBar.setProgress(100);
                            binding.progressTxt.setText("100%");
                            // The 200 ms delay keeps the full bar visible before the result
                            // fragment replaces this one in the same container.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentUtils.replace(requireActivity().getSupportFragmentManager(), ObjResultFragment.newInstance(), R.id.container);
                                }
                            }, 200);
                            // Returning false lets Glide deliver the resource to its target as
                            // usual.
                            return false;
                        }
                    }).override(Integer.MIN_VALUE).preload();

                } else {
                    // With an empty image list there is nothing to show, so the error is reported
                    // with reason "1" and the screen closes.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 4);
                    params.put("reason", "1");
                    params.put("model", String.valueOf(viewModel.getModelId()));
                    AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                    requireActivity().finish();
                }
            }
        });
    }

    private void uploadImage() {
        // The local image is compressed to PNG and uploaded. A successful image upload carries its
        // URL in getUrl.
        ServerRepository.getInstance().uploadCompressedImage(viewModel.getLocalImagePath(), Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
            @Override
            public void onFailure(ApiRequest<UploadMediaResponse> request, ApiError error) {
                super.onFailure(request, error);
                LogUtils.d("AVATAR2", "uploadMediaResponse == " + error.getMessage());
                AnalyticsReporter.getInstance().trackEvent("upload_fail");
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                progressHandler.removeCallbacksAndMessages(null);
                requireActivity().finish();
            }

            @Override
            public void onFinish(ApiRequest<UploadMediaResponse> request) {
            }

            @Override
            public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse response) {
                LogUtils.d("AVATAR2", "uploadMediaResponse == " + response.getResult());
                // Label "1" ends the flow before the mask upload. It shows the underage message,
                // stops the ticks, reports Child_restricted_show with type "2" and finishes.
                if (TextUtils.equals(response.getLabel(), "1")) {
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.underage), Toast.LENGTH_SHORT).show();
                    progressHandler.removeCallbacksAndMessages(null);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", "2");
                    AnalyticsReporter.getInstance().trackEventWithParams("Child_restricted_show", params);
                    requireActivity().finish();
                    return;
                }
                // Only a non-empty URL continues the chain; otherwise the screen closes with the
                // generic failure toast.
                if (!TextUtils.isEmpty(response.getUrl())) {
                    onlineImageUrl = response.getUrl();
                    uploadMask();
                } else {
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                    requireActivity().finish();
                }
            }
        });
    }

    private void uploadMask() {
        // The mask goes through uploadCompressedMedia, and its URL is read from getResult rather
        // than getUrl as in the image upload.
        ServerRepository.getInstance().uploadCompressedMedia(viewModel.getMaskPath(), Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
            @Override
            public void onFailure(ApiRequest<UploadMediaResponse> request, ApiError error) {
                super.onFailure(request, error);
                LogUtils.d("AVATAR2", "uploadMediaResponse == " + error.getMessage());
                AnalyticsReporter.getInstance().trackEvent("upload_fail");
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                progressHandler.removeCallbacksAndMessages(null);
                requireActivity().finish();
            }

            @Override
            public void onFinish(ApiRequest<UploadMediaResponse> request) {
            }

            @Override
            public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse response) {
                LogUtils.d("AVATAR2", "uploadMediaResponse == " + response.getResult());
                if (!TextUtils.isEmpty(response.getResult())) {
                    onlineMaskUrl = response.getResult();
                    LogUtils.d("AVATAR2", "mOnLineImage pan== " + onlineImageUrl);
                    LogUtils.d("AVATAR2", "mOnLineMaskImage pan== " + onlineMaskUrl);
                    // Both URLs are set by this point, because the mask upload starts only after
                    // the image upload succeeds.
                    submitGeneration(onlineImageUrl, onlineMaskUrl);
                } else {
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                    requireActivity().finish();
                }
            }
        });
    }
}
