/*
 * Shows a waiting screen while a local photo is uploaded and turned into a generated image, then
 * hands over to the result screen. A ProgressHandler ticks once a second, advancing a simulated
 * percentage and giving up once its tick limit is reached. initViews picks one of three preview
 * cards from the shared view model's display mode, shows the local photo and starts the upload. A
 * usable upload URL leads to startGeneration, whose first returned image is preloaded before
 * Avatar2ResultFragment replaces this fragment. Error branches toast a load-fail message and
 * finish the hosting activity, and onRelease tears down the ticker, the requests and the preload.
 */
package com.renririx.aiart.avatar2;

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
import com.renririx.aiart.databinding.Avatar2WaitingFragmentBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;
import java.util.Random;

import quadarel.analytics.AnalyticsReporter;
import quadarel.model.ImageBatch;
import quadarel.model.UploadMediaResponse;
import quadarel.model2.ImageGenRequest;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import com.blankj.utilcode.util.FragmentUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.util.ImageLoaders;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;

public class Avatar2WaitFragment extends BaseBindingFragment<Avatar2WaitingFragmentBinding> {
    /**
     * Set only by a successful upload, then sent both to generation and to the result fragment
     * alongside localPath.
     */
    private String remoteUrl;
    private String localPath;
    private int modelId;
    private String modelName;
    private Avatar2ViewModel viewModel;
    private int resultType;
    private String description;
    private String extraInfo;
    /**
     * Kept so onRelease can clear the Glide preload; it stays null if generation never returned
     * images.
     */
    private Target<Drawable> preloadTarget;
    private ImageView previewImage;
    private CardView loadingCard;

    /**
     * The isFree argument is stored as resultType, which generation sends as the is-free flag and
     * the result screen receives again.
     */
    public static Avatar2WaitFragment newInstance(int modelId, String model, String path, int isFree, String description, String extraInfo) {
        Avatar2WaitFragment fragment = new Avatar2WaitFragment();
        fragment.setGenerationParams(modelId, model, path, isFree, description, extraInfo);
        return fragment;
    }


    @Override
    protected Avatar2WaitingFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return Avatar2WaitingFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Must run before initViews, which reads localPath at once; the prompt argument is stored as
     * extraInfo, and the values are only copied into the request in startGeneration.
     */
    public void setGenerationParams(int modelId, String modelName, String localPath, int resultType, String description, String prompt) {
        this.modelId = modelId;
        this.localPath = localPath;
        this.modelName = modelName;
        this.resultType = resultType;
        this.description = description;
        this.extraInfo = prompt;
    }

    /**
     * Drives a simulated bar, not real server progress: each message adds a random step and
     * reschedules itself one second later, so the chain runs until removeCallbacksAndMessages or
     * the tick limit ends it.
     */
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Growth stops at 96 so the bar never shows 100 early; onResourceReady sets 100. Below
            // 85 steps reach 9, so the largest climb is 84 to 93; past 85 steps of 0 to 2 cap the
            // bar at 97.
            if (progress < 96) {
                // nextInt(length - 1) gives 0 to 6, so the last entry of each array is never
                // drawn; the same index serves both arrays.
                int i = new Random().nextInt(progressSteps.length - 1);
                if (progress < 85) {
                    progress += progressSteps[i];
                } else {
                    progress += lateProgressSteps[i];
                }
                if (binding.progressBar != null) {
                    binding.progressBar.setProgress(progress);
                    binding.progressTxt.setText(progress + "%");
                }
            }
            // Ticks count every message whether or not progress moved. The first comes immediately
            // from initViews and each later one 1000 ms after, so the 75th tick, about 74 seconds
            // in, toasts and finishes the activity.
            elapsedTicks++;
            if (elapsedTicks < 75) {
                sendEmptyMessageDelayed(1, 1000);
            } else {
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                requireActivity().finish();
            }
        }
    }

    private int[] progressSteps = new int[]{3, 5, 7, 8, 3, 7, 9, 8};
    private int[] lateProgressSteps = new int[]{1, 2, 0, 1, 2, 0, 1, 2};
    final int maxProgress = 100;
    private int progress = 0;
    final int startProgress = 1;
    /**
     * Built at construction with the no-argument Handler constructor, so it is bound to the Looper
     * of the thread that creates the fragment.
     */
    private ProgressHandler progressHandler = new ProgressHandler();
    private int elapsedTicks = 0;

    @Override
    protected void initViews() {
        viewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);
        viewModel.setShowRewardVideo(true);
        // Starts the ticker at once; handleMessage never reads the message code, so startProgress
        // only serves as a value here.
        progressHandler.sendEmptyMessage(startProgress);

        LogUtils.d("AVATAR2", "local path "+localPath );

        // Modes 1 and 2 pick the s- and w- cards; any other value falls back to the h- card. The
        // same mode is later sent as the request ratio.
        if (viewModel.getDisplayMode() == 1) {
            loadingCard = binding.sLocalPictureLayout;
            previewImage = binding.sLocalPicture;
        } else if (viewModel.getDisplayMode() == 2) {
            loadingCard = binding.wLocalPictureLayout;
            previewImage = binding.wLocalPicture;
        } else {
            loadingCard = binding.hLocalPictureLayout;
            previewImage = binding.hLocalPicture;
        }
        loadingCard.setVisibility(View.VISIBLE);
        // Shows the local photo in the chosen card while the upload runs.
        ImageLoaders.loadNoMemoryCache(requireContext(),localPath, previewImage);

        // Uploads the local file compressed as PNG; only these callbacks decide whether generation
        // starts.
        ServerRepository.getInstance().uploadCompressedMedia(localPath, Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
            @Override
            public void onFailure(ApiRequest<UploadMediaResponse> request, ApiError error) {
                super.onFailure(request, error);
                LogUtils.d("AVATAR2", "uploadMediaResponse == " +error.getMessage());
                AnalyticsReporter.getInstance().trackEvent("upload_fail");
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                // The ticker is stopped before finishing so no further tick can post another toast
                // or finish.
                progressHandler.removeCallbacksAndMessages(null);
                requireActivity().finish();
            }

            @Override
            public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse uploadMediaResponse) {
                LogUtils.d("AVATAR2", "uploadMediaResponse == " + uploadMediaResponse.getResult());
                // 上传结果
                if (TextUtils.equals(uploadMediaResponse.getLabel(), "1")) {
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.underage), Toast.LENGTH_SHORT).show();
                    progressHandler.removeCallbacksAndMessages(null);
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("type", "2");
                    AnalyticsReporter.getInstance().trackEventWithParams("Child_restricted_show", parameters);
                    requireActivity().finish();
                    return;
                }
                // TextUtils.isEmpty covers both null and empty, so either one ends the flow with a
                // load-fail toast.
                if (!TextUtils.isEmpty(uploadMediaResponse.getUrl())) {
                    remoteUrl = uploadMediaResponse.getUrl();
                    startGeneration(remoteUrl, modelId);
                } else {
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                    requireActivity().finish();
                }
            }

            @Override
            public void onFinish(ApiRequest<UploadMediaResponse> request) {

            }
        });

        // Logged once per view setup, right after the upload starts, not when it completes.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("model", modelName);
        AnalyticsReporter.getInstance().trackEventWithParams("Generating",parameters);
    }

    /**
     * Builds a single-image request from the stored parameters plus the uploaded URL; description
     * goes in as denoising strength and extraInfo as the prompt word.
     */
    private void startGeneration(String url, int modelId) {
        ImageGenRequest request = new ImageGenRequest();
        request.setId(modelId);
        request.setImgUrl(url);
        request.setQuantity(1);
        request.setModel(modelName);
        request.setPromptWord(extraInfo);
        request.setDenoisingStrength(description);
        request.setRatio(viewModel.getDisplayMode());
        request.setIsFree(resultType);
        ServerRepository.getInstance().generateAvatar2Image(request, Avatar2WaitFragment.this, new ResponseCallback<ImageBatch>() {
            @Override
            public void onFailure(ApiRequest<ImageBatch> request, ApiError error) {
                super.onFailure(request, error);
                AnalyticsReporter.getInstance().trackEvent("generated_fail");
                HashMap<String, Object> parameters = new HashMap<>();
                // Request failures log reason 3 with int values, while the empty-list branch below
                // logs reason "1" with strings.
                parameters.put("type", 2);
                parameters.put("reason", 3);
                parameters.put("model", String.valueOf(modelId));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", parameters);

                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                progressHandler.removeCallbacksAndMessages(null);
                requireActivity().finish();
            }

            @Override
            public void onSuccess(ApiRequest<ImageBatch> request, ImageBatch imageBatch) {
                LogUtils.d("AVATAR2", "Size == " + imageBatch.getImgList().size());
                // Fired on every successful response, before the lifecycle check, so it runs even
                // when the result itself is dropped.
                ServerRepository.getInstance().fetchImg2ImgCount(Avatar2WaitFragment.this, AppPrefs.getUser().getUid(), modelId);
                // isAdded is checked first so requireActivity cannot throw; once the fragment is
                // detached or the activity is closing, the batch is ignored silently.
                if (isAdded() && !requireActivity().isDestroyed() && !requireActivity().isFinishing()) {
                    if (imageBatch.getImgList().size() > 0) {
                        // The whole batch is saved, but only its first image is preloaded below.
                        AppPrefs.saveAvatar2Config(imageBatch);
                        // Loads through the application context, so the request is not tied to
                        // this fragment's lifecycle and onRelease clears it explicitly;
                        // override(Integer.MIN_VALUE) equals Glide's Target.SIZE_ORIGINAL, so the
                        // full-size image is fetched.
                        preloadTarget = Glide.with(requireContext().getApplicationContext())
                                .load(imageBatch.getImgList().get(0))
                                .transform(new MultiTransformation<>(new TopCropTransformation()))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        LogUtils.d("TAO", "预加载失败");
                                        Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();

                                        // Finishing is posted to handler rather than run inside
                                        // the Glide callback; returning false lets Glide still
                                        // notify the target.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressHandler.removeCallbacksAndMessages(null);
                                                requireActivity().finish();
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        LogUtils.d("TAO", "预加载成功");
                                        // The ticker stops before the bar is forced to 100, so a
                                        // late tick cannot overwrite it.
                                        progressHandler.removeCallbacksAndMessages(null);
                                        binding.progressBar.setProgress(100);
                                        binding.progressTxt.setText("100%");
                                        // 100% stays on screen for 200 ms before the result
                                        // fragment replaces this one in R.id.container.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                FragmentUtils.replace(requireActivity().getSupportFragmentManager(), Avatar2ResultFragment.newInstance(modelId, modelName, localPath, remoteUrl, resultType, description), R.id.container);
                                            }
                                        }, 200);
                                        return false;
                                    }
                                }).override(Integer.MIN_VALUE)
                                .preload();
                    } else {
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("type", "2");
                        parameters.put("reason", "1");
                        parameters.put("model", String.valueOf(modelId));
                        AnalyticsReporter.getInstance().trackEventWithParams("create_error", parameters);

                        Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                        requireActivity().finish();
                    }
                }
            }

            @Override
            public void onFinish(ApiRequest<ImageBatch> request) {
            }
        });
    }


    @Override
    protected void onRelease() {
        super.onRelease();
        // Tears down what this fragment started: the repository's disposables, pending ticks and,
        // if one began, the image preload.
        ServerRepository.getInstance().clearDisposables();
        progressHandler.removeCallbacksAndMessages(null);
        if (preloadTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(preloadTarget);
        }
    }
}
