/*
 * Shows the device's images in a three-column grid and returns the path of the tapped one to the
 * caller. initViews loads albums through LocalMediaLoader, limited to images with GIFs excluded,
 * fills mediaList from the first folder and then builds the grid in showMediaGrid. A tap ends the
 * screen with result code 1 and a "file_path" extra, which ReportActivity reads in
 * onActivityResult.
 */
package com.renririx.aiart.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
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

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.loader.LocalMediaLoader;

public class ReportSelectActivity extends BaseBindingActivity<GenerateSelectActivityBinding> {

    protected LocalMediaLoader mediaSelector;
    protected SelectorConfig selectorConfig;

    /**
     * Filled by the album query; the adapter and the click handler both index into this same list.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Real path of the tapped item, sent back in the result.
     */
    private String selectedPath = "";

    private void showMediaGrid() {
        BaseQuickAdapter<LocalMedia, BaseViewHolder> baseQuickAdapter = new GeneratePhotoAdapter(ReportSelectActivity.this,
                R.layout.generate_picture_item, mediaList);
        binding.recyclerPhoto.setAdapter(baseQuickAdapter);
        binding.recyclerPhoto.setLayoutManager(new GridLayoutManager(ReportSelectActivity.this, 3));
        binding.recyclerPhoto.setItemAnimator(null);

        // The empty view is only made visible here and never hidden, because the grid is built
        // once per load.
        if (mediaList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("Report", mediaList.get(position).getPath());
                // The result carries getRealPath, while the log line above prints getPath; the two
                // values may differ.
                selectedPath = mediaList.get(position).getRealPath();
                Intent intent = new Intent();
                intent.putExtra("file_path", selectedPath);
                // Result code 1 is the value the caller checks for.
                setResult(1, intent);
                LogUtils.d("Report", selectedPath);
                ReportSelectActivity.this.finish();
            }
        });

    }

    @Override
    protected void initViews() {

        selectorConfig = new SelectorConfig();
        selectorConfig.chooseMode = SelectMimeType.ofImage();
        selectorConfig.isGif = false;
        mediaSelector = new LocalMediaLoader(ReportSelectActivity.this, selectorConfig);

        mediaSelector.loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {

            @Override
            public void onComplete(List<LocalMediaFolder> folders) {
                // The query completes asynchronously, so a result that arrives after the activity
                // has been destroyed is dropped.
                if (ActivityCompatHelper.isDestroy(ReportSelectActivity.this)) {
                    return;
                }
                mediaList.clear();
                LogUtils.d("AVATAR2", "IMAGES " + folders.size());
                // Only the first folder's images are shown; with no folders the list stays empty
                // and the empty view appears.
                if (folders.size() > 0) {
                    mediaList.addAll(folders.get(0).getData());
                }
                showMediaGrid();
            }

        });

        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportSelectActivity.this.onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected GenerateSelectActivityBinding createBinding() {
        return GenerateSelectActivityBinding.inflate(getLayoutInflater());
    }

}
