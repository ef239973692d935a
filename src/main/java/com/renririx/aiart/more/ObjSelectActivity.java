/*
 * Lets the user pick a local image as the starting point for the next step. It loads the device's
 * image albums, shows the first album's images in a three-column grid, and sends a tapped image to
 * cropping. The grid is only built once the album query completes. The screen closes itself when a
 * CropFinish string event arrives, which ObjTextActivity posts after it starts generation.
 */
package com.renririx.aiart.more;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.GenerateSelectActivityBinding;
import com.renririx.aiart.generate.adapter.GeneratePhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.loader.LocalMediaLoader;
import quadarel.prefs.AppPrefs;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectMimeType;
import quadarel.util.AppIntents;

public class ObjSelectActivity extends BaseBindingActivity<GenerateSelectActivityBinding> {


    /**
     * Query settings: images only, with no camera entry in the grid.
     */
    protected SelectorConfig selector;
    protected LocalMediaLoader presenter;

    private ArrayList<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Available path of the last tapped image; empty until the first tap.
     */
    private String selectedPath = "";

    /**
     * Called only after the album query has filled mediaList, so the empty view reflects the query
     * result.
     */
    private void initPhotoGrid() {
        BaseQuickAdapter<LocalMedia, BaseViewHolder> photoAdapter = new GeneratePhotoAdapter(this, R.layout.generate_picture_item, mediaList);
        binding.recyclerPhoto.setAdapter(photoAdapter);
        binding.recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerPhoto.setItemAnimator(null);

        if (mediaList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("photoAdapter", mediaList.get(position).getPath());
                // The available path, which may differ from the path logged above, is used as the
                // crop input.
                selectedPath = mediaList.get(position).getAvailablePath();

                // Clears the flag that hides the generate-again button on the result fragment,
                // then starts cropping with request code 1.
                AppPrefs.putBoolean("key_from_generated_result", false);
                AppIntents.startImageCrop(selectedPath, ObjSelectActivity.this, 1);
            }
        });
    }

    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("Replace_objects_select_show");
        selector = new SelectorConfig();
        selector.chooseMode = SelectMimeType.ofImage();
        selector.isDisplayCamera = false;

        presenter = new LocalMediaLoader(this, selector);
        // Albums load asynchronously; the callback returns early if the activity was destroyed in
        // the meantime, so no views are touched after teardown.
        presenter.loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> localMediaFolders) {
                if (ActivityCompatHelper.isDestroy(ObjSelectActivity.this)) {
                    return;
                }

                mediaList.clear();
                LogUtils.d("AVATAR2", "IMAGES " + localMediaFolders.size());
                if (localMediaFolders.size() > 0) {
                    // Only the first folder's media is shown; when there are no folders the list
                    // stays empty and the empty view appears.
                    mediaList.addAll(localMediaFolders.get(0).getData());
                }
                initPhotoGrid();
            }
        });

        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * EventBus delivers any posted String here; only the CropFinish message closes the screen.
     */
    @Subscribe
    public void onCropEvent(String eventMsg) {
        if (TextUtils.equals("CropFinish", eventMsg)) {
            finish();
        }
    }

    @Override
    protected GenerateSelectActivityBinding createBinding() {
        return GenerateSelectActivityBinding.inflate(getLayoutInflater());
    }
}
