/*
 * Lays out inspiration thumbnails in two columns, each sized to half the usable screen width and
 * to the item's own height-to-width ratio. The constructor registers the square and wide layouts
 * and computes the column width once. convert then sizes the image view, loads the thumbnail at
 * that size and shows the pro badge for non-VIP users.
 */
package com.renririx.aiart.generate;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import quadarel.util.DensityUtils;
import quadarel.util.ImageLoaders;
import quadarel.prefs.AppPrefs;
import quadarel.model.MultiItemImage;

public class InspireItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Item type values carried by the items. Only types 1 and 3 get layouts in the constructor.
     */
    public final static int ITEM_TYPE_SQUARE = 1;
    public final static int ITEM_TYPE_TWO = 2;
    public final static int ITEM_TYPE_WIDTH = 3;

    private Context mContext;
    private int itemWidth;


    public InspireItemAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(ITEM_TYPE_SQUARE, R.layout.inspire_square_item);
        addItemType(ITEM_TYPE_WIDTH, R.layout.inspire_width_item);
        // Screen width minus 34 dp, halved. On a 1080 px screen where 34 dp is 102 px, 978 / 2
        // gives 489 px per item.
        int width = getScreenWidth(context) - DensityUtils.dpToPx(34f);
        itemWidth = width / 2;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        MultiItemImage order = (MultiItemImage) item;
        ImageView imageView;
        // Any type other than square reads thumbnail_width.
        if (order.getItemType() == ITEM_TYPE_SQUARE) {
            imageView = helper.getView(R.id.thumbnail_square);
        } else {
            imageView = helper.getView(R.id.thumbnail_width);
        }

        // The ratio is height over width rounded to two decimals. For an image 1536 high and 1024
        // wide it is "1.5", so a 489 px item becomes 733 px tall. If the text cannot be parsed,
        // BigDecimal throws and the ratio stays 1.
        float ratio = 1;
        try {
            // The en-US symbols keep the decimal separator a dot, so BigDecimal can parse the text
            // in any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(new Locale("en", "US")));
            DecimalFormat.getNumberInstance(new Locale("en", "US"));
            String v = decimalFormat.format((float) order.getHeight() / order.getWidth());
            ratio = new BigDecimal(v).floatValue();
        } catch (Exception e) {

        }

        int viewWidth = itemWidth;
        int viewHeight = (int) (itemWidth * ratio);

        LogUtils.d("TAO", "item" + order.getThumbnailUrl());
        LogUtils.d("TAO", "viewWidth==" + viewWidth + "viewHeight==" + viewHeight);
        LogUtils.d("TAO", "item.getWidth()==" + order.getWidth() + "item.getHeight()==" + order.getHeight());


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        imageView.setLayoutParams(params);

        ImageLoaders.loadSizedRounded(mContext, order.getThumbnailUrl(), imageView, viewWidth, viewHeight);
        // For non-VIP users, a pro item shows the badge and hides try_inspire. VIP users have the
        // badge hidden.
        if (!AppPrefs.getBoolean("key_vip", false)) {
            if (order.getProFlag() == 1) {
                helper.getView(R.id.img_pro).setVisibility(View.VISIBLE);
                helper.getView(R.id.try_inspire).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.img_pro).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Returns the default display's width in pixels.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }
}
