/*
 * Binds each ChannelInfo into a style grid cell. It loads the thumbnail URL, or a local drawable
 * when the URL equals the marker "PLACEHOLDER". It puts the name in the title and draws a 1 dp
 * stroke around the card of the selected item. It shows a pro badge only for items with pro type
 * 1, and only while the "key_vip" preference is false.
 */
package com.renririx.aiart.generate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.prefs.AppPrefs;
import quadarel.util.DensityUtils;
import quadarel.model.ChannelInfo;
import quadarel.util.ImageLoaders;

public class StyleItemAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {


    /**
     * Passed in at construction and used for image loading, the drawable and the stroke colour.
     */
    private Context context;

    public StyleItemAdapter(Context context,int layoutResId, @Nullable List<ChannelInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelInfo styles) {
        ImageView layout = holder.getView(R.id.style_thumbnail);
        LogUtils.d("TAO",styles.getThumbnailUrl());
        // Calling equals on the constant means a null thumbnail URL does not throw here; it goes
        // to the network branch.
        if(!"PLACEHOLDER".equals(styles.getThumbnailUrl())) {
            ImageLoaders.loadRoundedPlaceholder(context, styles.getThumbnailUrl(), layout);
        }else {
            ImageLoaders.loadDrawable(context, context.getDrawable(R.drawable.style_holder), layout);
        }
        holder.setText(R.id.title, styles.getName());

        // Unselected cells get stroke width 0 and keep whatever stroke colour they had; with no
        // width, that colour is never drawn.
        if (styles.isSelected()) {
            ((MaterialCardView) holder.getView(R.id.style_card_view)).setStrokeColor( ContextCompat.getColor(context,R.color.ratio_press_color));
            ((MaterialCardView) holder.getView(R.id.style_card_view)).setStrokeWidth(DensityUtils.dpToPx(1.0F));
        } else {
            ((MaterialCardView) holder.getView(R.id.style_card_view)).setStrokeWidth(0);
        }
        holder.getView(R.id.style_card_view).invalidate();

        // The pro badge is shown only to non-VIP users
        if (!AppPrefs.getBoolean("key_vip", false)) {
            // Each branch sets the badge visibility explicitly, so a recycled holder never keeps
            // the badge state of an earlier item.
            if (styles.getProType() == 1) {
                holder.getView(R.id.img_pro).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.img_pro).setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getView(R.id.img_pro).setVisibility(View.INVISIBLE);
        }
    }


}
