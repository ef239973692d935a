/*
 * Shows a swipeable pager of images and offers save and share for the visible page. The source
 * type from the intent picks the data. Generated, favorite and collection sources read file lists
 * from PersonalModel and decode local files directly. Any other source reads a string list from
 * the intent and goes through loadAndSave: Glide downloads the item, SaveImageListener schedules
 * SaveImageTask to copy it into a pictures folder, and ShowSaveResult then shares it or shows a
 * toast on the UI thread. currentPosition, kept in step with the pager, is the index every action
 * uses. Pending downloads and tasks are tracked so a new request or onRelease can cancel them.
 */
package com.renririx.aiart.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.PhotoDetailActivityBinding;
import com.renririx.aiart.more.BatchWordActivity;
import com.renririx.aiart.person.adapter.DetailAvatarAdapter;
import com.renririx.aiart.person.adapter.DetailImageAdapter;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import quadarel.ads.AdManager;
import quadarel.ads.InterstitialCallback;
import quadarel.ads.RewardedCallback;
import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.request.target.Target;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import quadarel.task.BackgroundTask;
import quadarel.util.AppIntents;
import quadarel.util.MediaSaver;

public class PhotoDetailActivity extends BaseBindingActivity<PhotoDetailActivityBinding> {
    private final String TAG = PhotoDetailActivity.class.getSimpleName();
    public static final String EXTRA_POSITION = "POSITION";
    public static final String EXTRA_FROM_PAGE = "FROM_PAGE";
    /**
     * Overwritten in initViews from EXTRA_FROM_PAGE, with the same default. Any value other than
     * 1, 3 or 4, including SOURCE_HISTORY and SOURCE_BATCH, takes the string-list path.
     */
    private int sourceType = SOURCE_GENERATED;
    public static final int SOURCE_GENERATED = 1;
    public static final int SOURCE_HISTORY = 2;
    public static final int SOURCE_FAVORITE = 3;
    public static final int SOURCE_COLLECTION = 4;
    public static final int SOURCE_BATCH = 5;

    /**
     * Intent key for the string list used by the non-file sources; each entry is passed to Glide
     * as the load model.
     */
    public static final String EXTRA_AVATAR_LIST = "AVATAR_LIST";
    private ArrayList<String> avatarList = new ArrayList<>();

    private PersonalModel personalModel;
    private DetailImageAdapter imageAdapter;
    private DetailAvatarAdapter avatarAdapter;
    /**
     * Starts from EXTRA_POSITION (default 0), then follows onPageSelected; it indexes whichever
     * list the current source uses.
     */
    private int currentPosition;
    private UserConfigResponse appConfig;
    /**
     * Holds at most one target after each loadAndSave call, because that method clears the list
     * before adding its new request.
     */
    private List<Target<File>> pendingLoads = new ArrayList<>();
    /**
     * Package-private because SaveImageListener adds each scheduled copy task here, so loadAndSave
     * and onRelease can cancel it.
     */
    List<BackgroundTask<Boolean>> pendingTasks = new ArrayList<>();

    /**
     * Written by cacheImageToDisk on a background thread and read by ShowSaveResult on the UI
     * thread for sharing. Empty until the first copy.
     */
    String savedPath = "";

    /**
     * Reset when a rewarded video starts and set when it completes. onHidden saves only when it is
     * true, so closing the ad early saves nothing.
     */
    private boolean rewardEarned = false;

    @Override
    protected PhotoDetailActivityBinding createBinding() {
        return PhotoDetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Every file-based branch below, and the title updates, read their lists from this model.
        personalModel = ShareViewModelProvider.get2(this, PersonalModel.class);

        appConfig = AppPrefs.getUserConfig();
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        sourceType = getIntent().getIntExtra(EXTRA_FROM_PAGE, SOURCE_GENERATED);


        // The title is the one-based position over the list size: position 0 of 5 files shows
        // "1/5".
        if (sourceType == SOURCE_GENERATED) {
            imageAdapter = new DetailImageAdapter(this, personalModel.getGenFiles());
            binding.ultraViewPager.setAdapter(imageAdapter);

            binding.title.setText((currentPosition + 1) + "/" + personalModel.getGenFiles().size());
        } else if (sourceType == SOURCE_FAVORITE) {
            imageAdapter = new DetailImageAdapter(this, personalModel.getAvFiles());
            binding.ultraViewPager.setAdapter(imageAdapter);

            binding.title.setText((currentPosition + 1) + "/" + personalModel.getAvFiles().size());
        } else if (sourceType == SOURCE_COLLECTION) {
            imageAdapter = new DetailImageAdapter(this, personalModel.getObjFiles());
            binding.ultraViewPager.setAdapter(imageAdapter);

            binding.title.setText((currentPosition + 1) + "/" + personalModel.getObjFiles().size());
        } else {
            // Every other source, history and batch included, replaces the empty default list with
            // the intent's list.
            avatarList = getIntent().getStringArrayListExtra(EXTRA_AVATAR_LIST);
            avatarAdapter = new DetailAvatarAdapter(this, avatarList);
            binding.ultraViewPager.setAdapter(avatarAdapter);

            binding.title.setText((currentPosition + 1) + "/" + avatarList.size());
            // Batch only: the button opens BatchWordActivity, posts "CropFinish" on the default
            // EventBus, then leaves this screen.
            if (sourceType == SOURCE_BATCH){
                binding.generateButton.setVisibility(View.VISIBLE);
                binding.generateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(PhotoDetailActivity.this, BatchWordActivity.class));
                        org.greenrobot.eventbus.EventBus.getDefault().post("CropFinish");
                        onBackPressed();
                    }
                });
            }
        }
        // The position is applied after the adapter is set. The listener is registered afterwards,
        // so the initial page keeps the position read from the intent.
        binding.ultraViewPager.setCurrentItem(currentPosition);
        binding.ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping this in sync makes download and share act on the page that is actually
                // shown.
                currentPosition = position;

                if (sourceType == SOURCE_GENERATED) {
                    binding.title.setText((currentPosition + 1) + "/" + personalModel.getGenFiles().size());
                } else if (sourceType == SOURCE_FAVORITE) {
                    binding.title.setText((currentPosition + 1) + "/" + personalModel.getAvFiles().size());
                } else if (sourceType == SOURCE_COLLECTION) {
                    binding.title.setText((currentPosition + 1) + "/" + personalModel.getObjFiles().size());
                } else {
                    binding.title.setText((currentPosition + 1) + "/" + avatarList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.closeIcon.setOnClickListener(this::onCloseClick);

        binding.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For file sources, VIP users save directly. Otherwise a downloadPurchase of "1"
                // opens the subscription page, a saveRv of "1" shows an ad first, and anything
                // else saves directly. String-list sources skip these gates.
                if (sourceType == SOURCE_GENERATED || sourceType == SOURCE_FAVORITE || sourceType == SOURCE_COLLECTION) {
                    if (AppPrefs.getBoolean("key_vip", false)) {
                        saveCurrentImage();
                    } else {
                        if (TextUtils.equals(appConfig.getDownloadPurchase(), "1")) {
                            AppIntents.openSubscriptionPage(PhotoDetailActivity.this, 35, 0, "");
                        } else if (TextUtils.equals(appConfig.getSaveRv(), "1")) {
                            showAdThenSave("gen_save_rv");
                        } else {
                            saveCurrentImage();
                        }
                    }
                }else{
                    // false selects saving, so ShowSaveResult shows a toast instead of sharing.
                    loadAndSave(avatarList.get(currentPosition), false);
                }
            }
        });

        binding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("Share");

                // Generated paths containing "sexy" are shared only when the screenshot config is
                // "1"; the other file sources share without that check.
                if (sourceType == SOURCE_GENERATED) {
                    String path = personalModel.getGenFiles().get(currentPosition).getPath();
                    if (path.contains("sexy")) {
                        if (TextUtils.equals("1", appConfig.getScreenshot())) {
                            shareImage(personalModel.getGenFiles().get(currentPosition).getPath());
                        } else {
                            Toast.makeText(PhotoDetailActivity.this, getResources().getString(R.string.no_limit), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        shareImage(personalModel.getGenFiles().get(currentPosition).getPath());
                    }
                } else if (sourceType == SOURCE_FAVORITE) {
                    shareImage(personalModel.getAvFiles().get(currentPosition).getPath());
                } else if (sourceType == SOURCE_COLLECTION) {
                    shareImage(personalModel.getObjFiles().get(currentPosition).getPath());
                } else {
                    // String-list sources are downloaded first; the copy written to savedPath is
                    // what gets shared.
                    loadAndSave(avatarList.get(currentPosition), true);
                }
            }
        });

        // The icon follows the download gates. The ad icon appears only when saveRv applies; with
        // no match the layout's own background stays.
        if (AppPrefs.getBoolean("key_vip", false)) {
            binding.downloadIcon.setBackgroundResource(R.drawable.ic_download);
        } else {
            if (TextUtils.equals(appConfig.getDownloadPurchase(), "1")) {
                binding.downloadIcon.setBackgroundResource(R.drawable.ic_download);
            } else if (TextUtils.equals(appConfig.getSaveRv(), "1")) {
                binding.downloadIcon.setBackgroundResource(R.drawable.ic_download_ad);
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Decodes the local file and saves it under "avatar_" plus a yyyyMMdd_HHmmss timestamp.
     * Exceptions are printed and swallowed, and a false save result shows nothing.
     */
    private void saveAvatarImage(String path) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Long tsLong = System.currentTimeMillis();
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String fileName = "avatar_" + s.format(new Date(tsLong));
            if (MediaSaver.saveBitmapToRenririxAlbum(PhotoDetailActivity.this, bitmap, fileName)) {
                Toast.makeText(PhotoDetailActivity.this, "Save Completed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCurrentImage() {
        // Avatar sources match no branch and save nothing here. Any exception, including an
        // out-of-range position, is printed and swallowed. A false result from saveBitmapToRenririxAlbum
        // shows no message.
        try {
            if (sourceType == SOURCE_GENERATED) {
                // Restricted images may only be saved when the config allows it
                if (personalModel.getGenFiles().get(currentPosition).getPath().contains("sexy") &&
                        TextUtils.equals("0", appConfig.getScreenshot())) {
                    Toast.makeText(PhotoDetailActivity.this, getResources().getString(R.string.no_limit), Toast.LENGTH_SHORT).show();
                } else {
                    // The model item's own file name is reused as the album file name.
                    String filename = personalModel.getGenFiles().get(currentPosition).getFileName();
                    String path = personalModel.getGenFiles().get(currentPosition).getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (MediaSaver.saveBitmapToRenririxAlbum(PhotoDetailActivity.this, bitmap, filename)) {
                        Toast.makeText(PhotoDetailActivity.this, "Save Completed", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (sourceType == SOURCE_FAVORITE) {
                String filename = personalModel.getAvFiles().get(currentPosition).getFileName();
                String path = personalModel.getAvFiles().get(currentPosition).getPath();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (MediaSaver.saveBitmapToRenririxAlbum(PhotoDetailActivity.this, bitmap, filename)) {
                    Toast.makeText(PhotoDetailActivity.this, "Save Completed", Toast.LENGTH_SHORT).show();
                }
            } else if (sourceType == SOURCE_COLLECTION) {
                String filename = personalModel.getObjFiles().get(currentPosition).getFileName();
                String path = personalModel.getObjFiles().get(currentPosition).getPath();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (MediaSaver.saveBitmapToRenririxAlbum(PhotoDetailActivity.this, bitmap, filename)) {
                    Toast.makeText(PhotoDetailActivity.this, "Save Completed", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears earlier Glide targets and cancels queued copy tasks first, so only the newest request
     * can finish. downloadOnly().preload() fetches the image as a cached File; SaveImageListener
     * then schedules the copy, and imageShare decides between sharing and a toast.
     */
    private void loadAndSave(String url, boolean imageShare) {
        for (Target<File> pendingLoad:pendingLoads){
            Glide.with(getApplicationContext()).clear(pendingLoad);
        }
        pendingLoads.clear();
        for (BackgroundTask<Boolean> task:pendingTasks){
            TaskScheduler.cancel(task);
        }
        pendingTasks.clear();
        Target<File> future = Glide.with(getApplicationContext()).downloadOnly()
                .load(url)
                .listener(new SaveImageListener(PhotoDetailActivity.this, imageShare)).preload();
        pendingLoads.add(future);
    }

    /**
     * Called from SaveImageTask on a background thread. mkdir creates only the last folder level
     * under the external pictures path. The name is "content_" plus the current millis plus
     * ".png", so repeated saves do not collide. The context parameter is not used; saving uses
     * this activity.
     */
    final void cacheImageToDisk(Context context, File resource) {
        String saveDir = PathUtils.getExternalPicturesPath() + File.separator + "pixelstudio";
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdir();
        }
        String filename = "content_" + System.currentTimeMillis() + ".png";
        String path = saveDir + File.separator + filename;
        Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath());
        MediaSaver.saveBitmap(this, bitmap, saveDir, filename);
        savedPath = path;
    }

    /**
     * Takes a plain file path. From Android Q on, the image is first inserted into MediaStore and
     * url is replaced with the returned content URI string. On older versions the file at the path
     * is inserted into MediaStore as well.
     */
    final void shareImage(String url) {
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Long tsLong = System.currentTimeMillis();
                SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String timeString = s.format(new Date(tsLong));
                Bitmap bitmap = BitmapFactory.decodeFile(url);
                String photootitle = getResources().getString(R.string.share) + "_" + timeString;
                // The title joins the share string and the timestamp; insertImage returns the new
                // entry's URI as a string.
                url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, photootitle, null);
            } else {
                url = MediaStore.Images.Media.insertImage(getContentResolver(), url, new File(url).getName(), null);
            }

            // Both branches leave url holding a MediaStore URI string, which is attached as the
            // shared stream.
            Uri uri = Uri.parse(url);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers a rewarded ad. If none is ready it falls back to an interstitial, and if neither is
     * ready it shows a retry toast and requests both rewarded units. key is passed only to
     * showRewarded; the analytics location reported on display depends on sourceType.
     */
    private void showAdThenSave(String key) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd maxAd) {
                    HashMap<String, Object> parames = new HashMap<>();
                    parames.put("ad_type", "rewarded");

                    // The generated source reports "gen_save_rv"; every other source reports
                    // "avatar_save_rv".
                    if (sourceType == SOURCE_GENERATED) {
                        parames.put("ad_location", "gen_save_rv");
                        AnalyticsReporter.getInstance().trackEventWithParams("ad_show", parames);
                        AdManager.getInstance().reportAdShown(maxAd, "gen_save_rv");
                    } else {
                        parames.put("ad_location", "avatar_save_rv");
                        AnalyticsReporter.getInstance().trackEventWithParams("ad_show", parames);
                        AdManager.getInstance().reportAdShown(maxAd, "avatar_save_rv");
                    }
                }

                @Override
                public void onHidden() {
                    super.onHidden();
                    // Save only after the reward was granted
                    if (rewardEarned) {
                        saveCurrentImage();
                    }
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd maxAd) {
                    super.onRewardedVideoCompleted(maxAd);
                    rewardEarned = true;
                }

                @Override
                public void onRewardedVideoStarted(MaxAd maxAd) {
                    super.onRewardedVideoStarted(maxAd);
                    rewardEarned = false;
                }

            });
            AdManager.getInstance().showRewarded(key);
        } else if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd maxAd) {
                    HashMap<String, Object> parames = new HashMap<>();
                    parames.put("ad_type", "interstitial");
                    parames.put("ad_location", "Rv_failed");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", parames);
                    AdManager.getInstance().reportAdShown(maxAd, "Rv_failed");
                    // The interstitial saves as soon as it is displayed, so no completion is
                    // required, unlike the rewarded path.
                    saveCurrentImage();
                }

                @Override
                public void onHidden() {
                    LogUtils.d("AdManager", "HomeInterAd");
                }
            });
            AdManager.getInstance().showInterstitial();
        } else {
            Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.ad_retry), Toast.LENGTH_LONG).show();
            // Requesting both units lets a later tap find one of them ready.
            AdManager.getInstance().loadRewarded(this, getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(this, getString(R.string.backup_rv));
        }
    }

    /**
     * Runs the same cleanup as loadAndSave, so no pending download goes on to start a copy after
     * release.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        for (Target<File> task:pendingLoads){
            Glide.with(getApplicationContext()).clear(task);
        }
        pendingLoads.clear();
        for (BackgroundTask<Boolean> task:pendingTasks){
            TaskScheduler.cancel(task);
        }
        pendingTasks.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots when the config disallows them
        if (TextUtils.equals("0", AppPrefs.getUserConfig().getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Makes the status bar transparent for every source, whatever the screenshot setting.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent returns the new intent from now on, but nothing here rebuilds the pager from
        // it.
        setIntent(intent);
    }
}
