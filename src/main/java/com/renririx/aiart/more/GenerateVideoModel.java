/*
 * Keeps the state of the video generation screen: how many videos, the prompt, the aspect ratio
 * and a generating flag. The constructor fills `videos` with seven built-in demo clips from raw
 * resources. `loadVideos` can replace them with cached inspiration items when some exist.
 * `submitTask` copies the prompt, ratio and count into a `DrawSettings` and passes it to
 * `ServerRepository.createGenVideo`.
 */
package com.renririx.aiart.more;

import androidx.lifecycle.MutableLiveData;

import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import quadarel.model.MultiItemImage;
import quadarel.model2.DrawSettings;
import quadarel.prefs.AppPrefs;
import quadarel.network.ServerRepository;
import quadarel.model.ProductListResponse;

public class GenerateVideoModel extends BaseViewModel {
    public static final String RATIO_SQUARE = "1:1";

    public static final String RATIO_PORTRAIT_2_3 = "2:3";

    public static final String RATIO_LANDSCAPE_3_2 = "3:2";

    public static final String RATIO_PORTRAIT_9_16 = "9:16";

    public static final String RATIO_LANDSCAPE_16_9 = "16:9";

    /**
     * Defaults to 1 and is sent through `setFrom` in `submitTask`.
     */
    private int videoCount = 1;

    private String prompt = "";

    private String aspectRatio = RATIO_SQUARE;

    private boolean generating;

    private MutableLiveData<Boolean> loading;

    private List<MultiItemImage> videos;

    public GenerateVideoModel() {
        aspectRatio = RATIO_SQUARE;
        loading = new MutableLiveData<>();
        loading.setValue(false);
        videos = new ArrayList<>();
        // Filling the demo list here means `videos` has seven entries before `loadVideos` is ever
        // called.
        loadDemoVideos();
    }

    public void submitTask() {
        DrawSettings settings = new DrawSettings();
        settings.setPromptWord(prompt);
        settings.setResolution(aspectRatio);
        settings.setFrom(videoCount);
        ServerRepository.getInstance().createGenVideo(settings);
    }

    public int getVideoCount() {
        return videoCount;
    }

    public List<MultiItemImage> getVideos() {
        return videos;
    }

    /**
     * Builds seven 512×768 entries, one for each raw clip. The prompts are not taken in order:
     * clips 0, 1 and 2 get prompts 2, 1 and 0, and clips 3 to 6 use their own index. The
     * `video_demo_prompt` array needs at least seven items, or indexing throws.
     */
    public void loadDemoVideos() {
        videos.clear();
        UserApplication application = UserApplication.getInstance();
        String[] prompts = application.getResources().getStringArray(R.array.video_demo_prompt);
        MultiItemImage image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_0);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[2]);
        videos.add(image);

        image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_1);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[1]);
        videos.add(image);

        image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_2);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[0]);
        videos.add(image);

        image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_3);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[3]);
        videos.add(image);

        image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_4);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[4]);
        videos.add(image);

        image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_5);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[5]);
        videos.add(image);

        image = new MultiItemImage();
        image.setVideoUrl("android.resource://com.renririx.aiart/" + R.raw.demo_video_6);
        image.setWidth(512);
        image.setHeight(768);
        image.setPrompt(prompts[6]);
        videos.add(image);
    }

    public String getPrompt() {
        return prompt;
    }

    /**
     * Replaces the demo clips only when the cached result is non-empty. Otherwise the demo list
     * stays.
     */
    public void loadVideos() {
        ProductListResponse response = AppPrefs.getVideoInspire();
        if (response.getResult() != null && response.getResult().size() > 0) {
            videos.clear();
            videos.addAll(response.getResult());
        }
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public boolean isGenerating() {
        return generating;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setGenerating(boolean generating) {
        this.generating = generating;
    }
}
