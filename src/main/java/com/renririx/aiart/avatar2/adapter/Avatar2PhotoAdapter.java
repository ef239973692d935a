/*
 * Binds picked local photos into a list, loading each one from its path as a rounded image with a
 * placeholder and setting the checkbox from the item's checked flag.
 */
package com.renririx.aiart.avatar2.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.util.ImageLoaders;

public class Avatar2PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * The context passed in, not the adapter's own, is handed to ImageLoaders for every image.
     */
    private Context context;

    public Avatar2PhotoAdapter(Context context, int resLayoutID, @Nullable List<LocalMedia> list) {
        super(resLayoutID,list);
        this.context = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LocalMedia item) {
        ImageView image = baseViewHolder.getView(R.id.iv_picture);
        // item.getPath() is both logged under "TAO" and used as the image source.
        LogUtils.d("TAO",item.getPath());
        ImageLoaders.loadRoundedPlaceholder(context, item.getPath(), image);
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.photo_cb);
        // Both states are set on every bind because holders are recycled, so a checked box from an
        // earlier item has to be cleared.
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else{
            checkBox.setChecked(false);
        }
    }
    /**
     * Wraps LocalMedia as a multi-item entity whose type is always 0.
     */
    private class LocalMediaItem extends LocalMedia  implements MultiItemEntity {


        @Override
        public int getItemType() {
            return 0;
        }
    }
}
