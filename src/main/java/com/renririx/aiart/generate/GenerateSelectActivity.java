/*
 * Shows the device's media in a three-column grid and opens GenerateCropActivity for the tapped
 * item. On each tap, a content or file URI is built, along with a timestamped PNG target in an
 * app-specific folder, and both are passed with uCrop-style extras. The activity closes itself
 * when it receives the "CropFinish" string event that the crop screen posts after a successful
 * save.
 */
package com.renririx.aiart.generate;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import quadarel.prefs.AppPrefs;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import quadarel.picture.FileNameUtils;

public class GenerateSelectActivity extends BaseBindingActivity<GenerateSelectActivityBinding> {

    protected LocalMediaLoader folderLoader;
    protected SelectorConfig selectionConfig;
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Holds the path of the last tapped item; it starts empty until a tap.
     */
    private String selectedPath = "";

    /**
     * Returns "<external files dir>/SandboxGenerate/" with a trailing separator, creating the
     * folder on first use.
     */
    private String getSandboxDirPath() {
        File dirPathFile = getExternalFilesDir("");
        File filesDir = new File(dirPathFile.getAbsolutePath(), "SandboxGenerate");
        if (!filesDir.exists()) filesDir.mkdirs();
        return filesDir.getAbsolutePath() + File.separator;
    }

    /**
     * Builds a new adapter over mediaList each time it is called. The empty view is only ever made
     * visible here, never hidden.
     */
    private void setupPhotoGrid() {
        BaseQuickAdapter<LocalMedia, BaseViewHolder> photoAdapter = new GeneratePhotoAdapter(this,
                R.layout.generate_picture_item,
                mediaList);

        binding.recyclerPhoto.setAdapter(photoAdapter);
        binding.recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // Disabling the item animator avoids change animations when grid items are rebound.
        binding.recyclerPhoto.setItemAnimator(null);

        if (mediaList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("photoAdapter", mediaList.get(position).getPath());
                // The available path is used for cropping, while the raw path is only logged.
                selectedPath = mediaList.get(position).getAvailablePath();
                openCropPage(selectedPath);
            }
        });
    }

    private void openCropPage(String path) {
        Uri uri;
        if (PictureMimeType.isContent(path)) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        // The timestamped name gives each crop its own output file in the sandbox folder.
        Uri destinationUri = Uri.fromFile(new File(getSandboxDirPath(), FileNameUtils.timestampName("CROP_") + ".png"));
        Intent intent = new Intent(GenerateSelectActivity.this, GenerateCropActivity.class);
        intent.putExtra("com.yalantis.ucrop.InputUri", uri);
        intent.putExtra("com.yalantis.ucrop.OutputUri", destinationUri);
        // Index 2 refers to the 3:2 entry in the list below; the crop screen reads only the X and
        // Y values of each entry, not its label.
        intent.putExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
        intent.putParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(
                new AspectRatio("WOW", 1, 1),
                new AspectRatio("MUCH", 2, 3),
                new AspectRatio("SO", 3, 2),
                new AspectRatio("SO", 9, 16),
                new AspectRatio("SO", 16, 9))));
        intent.putExtra("com.yalantis.ucrop.FreeStyleCrop", false);
        intent.putExtra("com.yalantis.ucrop.ShowCropGrid", true);
        intent.putExtra("com.yalantis.ucrop.ShowCropFrame", true);
        intent.putExtra("com.yalantis.ucrop.DragSmoothToCenter", false);
        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user config's screenshot value is "0", FLAG_SECURE blocks screenshots and
        // screen recording of this window.
        if (TextUtils.equals("0", AppPrefs.getUserConfig().getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected GenerateSelectActivityBinding createBinding() {
        return GenerateSelectActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Queries all media types, without a camera entry, through the picture-selector loader.
        selectionConfig = new SelectorConfig();
        selectionConfig.chooseMode = SelectMimeType.ofAll();
        selectionConfig.isDisplayCamera = false;
        folderLoader = new LocalMediaLoader(this, selectionConfig);
        // The album query completes asynchronously, so the callback checks that the activity still
        // exists before it touches the views.
        folderLoader.loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> folders) {
                if (ActivityCompatHelper.isDestroy(GenerateSelectActivity.this)) {
                    return;
                }
                // The list is cleared first so a repeated load does not duplicate items. Only the
                // first folder's media is shown, and an empty folder list leaves the grid empty.
                mediaList.clear();
                LogUtils.d("AVATAR2", "IMAGES " + folders.size());
                if (folders.size() > 0) {
                    List<LocalMedia> media = folders.get(0).getData();
                    mediaList.addAll(media);
                }
                setupPhotoGrid();
            }
        });
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Any String posted on the bus reaches this method, but only "CropFinish" closes the picker
     * after a successful crop.
     */
    @Subscribe
    public void onCropEvent(String key) {
        if (TextUtils.equals("CropFinish", key)) {
            finish();
        }

    }
}
