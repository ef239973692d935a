/*
 * Binds a list of picked media items to rows, loading each item's path into the row's image view
 * with Glide, using a top-anchored crop and a placeholder while the image loads.
 */
package com.renririx.aiart.generate.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class GeneratePhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context context;

    public GeneratePhotoAdapter(Context context,int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
        this.context=context;
    }

    /**
     * Called for each bound row. Glide replaces any earlier request on the same image view, so a
     * recycled row stops loading the previous item's image once this load starts.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        ImageView imageView=helper.getView(R.id.iv_picture);



        LogUtils.d("JUNO",item.getPath());

        Glide.with(context.getApplicationContext()).load(item.getPath())
                .transform(new MultiTransformation<>(new TopCropTransformation()))
                .placeholder(R.drawable.img_place_holder)
                .into(imageView);
    }


}
