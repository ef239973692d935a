/*
 * Lets the user pick one device image and send it to a crop screen whose output goes into a batch
 * folder in app-specific storage. On create, images are queried through `LocalMediaLoader`. When
 * the query finishes, the first returned folder's items fill `mediaList`, and only then is the
 * three-column grid built. Tapping a cell opens `BatchCropActivity` with uCrop extras: the source
 * URI, an output file, a fixed set of aspect ratios and display flags. A `@Subscribe` handler
 * closes this screen when the string "CropFinish" is delivered.
 */
package com.renririx.aiart.more;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.GenerateSelectActivityBinding;
import com.renririx.aiart.generate.adapter.GeneratePhotoAdapter;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.luck.picture.lib.utils.ActivityCompatHelper;
import quadarel.picture.FileNameUtils;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;

public class BatchSelectActivity extends BaseBindingActivity<GenerateSelectActivityBinding> {
    /**
     * Shared by the album callback and the grid adapter. It is cleared and refilled before
     * `initPhotoGrid` runs, so the adapter sees the loaded items.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();

    protected LocalMediaLoader mediaLoader;

    protected SelectorConfig selectorConfig;

    /**
     * Holds the available path of the most recently tapped image, and that path is the crop
     * source.
     */
    private String selectedPath = "";

    /**
     * Creates the "SandboxBatch" folder under the app's external files directory the first time it
     * is needed. The returned path ends with a separator.
     */
    private String getBatchDirectory() {
        File externalFilesDir = getExternalFilesDir("");
        File storeDirectory = new File(externalFilesDir.getAbsolutePath(), "SandboxBatch");

        if (!storeDirectory.exists()) {
            storeDirectory.mkdirs();
        }
        return storeDirectory.getAbsolutePath() + File.separator;
    }

    private void initPhotoGrid() {
        GeneratePhotoAdapter photoAdapter = new GeneratePhotoAdapter(this, R.layout.generate_picture_item, mediaList);
        binding.recyclerPhoto.setAdapter(photoAdapter);
        binding.recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerPhoto.setItemAnimator(null);

        // The empty view is only switched on here, never hidden. That works because the grid is
        // built once, after loading.
        if (mediaList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.d("photoAdapter", mediaList.get(position).getPath());
            // The log line prints `getPath`, but the crop uses `getAvailablePath`, and that value
            // decides which `Uri` branch `startCrop` takes.
            selectedPath = mediaList.get(position).getAvailablePath();

            startCrop(selectedPath);
        });
    }

    /**
     * A URL or content URI is parsed as-is. Anything else is treated as a local file path.
     */
    private void startCrop(String uCropSource) {

        Uri source;
        if (PictureMimeType.isHasHttp(uCropSource) || PictureMimeType.isContent(uCropSource)) {
            source = Uri.parse(uCropSource);
        } else {
            source = Uri.fromFile(new File(uCropSource));
        }

        // A timestamped name gives each crop its own output file in the batch folder, so later
        // crops do not reuse earlier names.
        String cropName = FileNameUtils.timestampName("CROP_") + ".png";
        String batchDirectory = getBatchDirectory();
        Uri destination = Uri.fromFile(new File(batchDirectory, cropName));

        // Five ratios, in the order 1:1, 2:3, 3:2, 9:16, 16:9. The default index set below points
        // into this list.
        ArrayList<AspectRatio> aspectRatioList = new ArrayList<>(Arrays.asList(
                new AspectRatio("WOW", 1f, 1f),
                new AspectRatio("MUCH", 2f, 3f),
                new AspectRatio("SO", 3f, 2f),
                new AspectRatio("SO", 9f, 16f),
                new AspectRatio("SO", 16f, 9f)
        ));

        Intent uCropIntent = new Intent(this, BatchCropActivity.class);
        // 传入要裁剪的图片URI
        uCropIntent.putExtra("com.yalantis.ucrop.InputUri", source);

        // 裁剪后图片的输出URI
        uCropIntent.putExtra("com.yalantis.ucrop.OutputUri", destination);


        // Index 2 picks the third entry, so the crop screen opens at 3:2.
        uCropIntent.putExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);

        // 呈现裁剪界面供用户确认的宽高比列表。
        uCropIntent.putParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions", aspectRatioList);

        // With free-style crop off, the crop box keeps the selected aspect ratio instead of being
        // resized freely.
        uCropIntent.putExtra("com.yalantis.ucrop.FreeStyleCrop", false);
        uCropIntent.putExtra("com.yalantis.ucrop.ShowCropGrid", true);
        uCropIntent.putExtra("com.yalantis.ucrop.ShowCropFrame", true);
        uCropIntent.putExtra("com.yalantis.ucrop.DragSmoothToCenter", false);
        ActivityUtils.startActivity(uCropIntent, R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    protected void initViews() {
        // Image-only mode with no camera tile, so every loaded item is a photo that can be
        // cropped.
        selectorConfig = new SelectorConfig();
        selectorConfig.chooseMode = SelectMimeType.ofImage();
        selectorConfig.isDisplayCamera = false;

        mediaLoader = new LocalMediaLoader(this, selectorConfig);

        mediaLoader.loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {

            @Override
            public void onComplete(List<LocalMediaFolder> folders) {
                // The album query can finish after the activity has been destroyed. Returning
                // early keeps the callback away from dead views.
                if (ActivityCompatHelper.isDestroy(BatchSelectActivity.this)) {
                    return;
                }

                mediaList.clear();
                int count = folders.size();
                LogUtils.d("AVATAR2", "IMAGES " + count);
                if (count > 0) {
                    // Only the first folder's items are shown. With no folders the list stays
                    // empty, and the grid still gets built so the empty view appears.
                    mediaList.addAll(folders.get(0).getData());
                }
                initPhotoGrid();
            }
        });

        binding.imgTop.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Subscribe
    public void onCropEvent(String msg) {
        // A crop finishing elsewhere posts "CropFinish", and this screen closes in response. Any
        // other string is ignored.
        if (TextUtils.equals("CropFinish", msg)) {
            finish();
        }
    }

    @Override
    protected GenerateSelectActivityBinding createBinding() {
        return GenerateSelectActivityBinding.inflate(getLayoutInflater());
    }
}
