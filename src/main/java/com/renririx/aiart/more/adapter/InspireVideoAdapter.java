/*
 * Binds video items into a multi-type list and plays each item's video on loop. Every cell gets a
 * fixed column width and a height taken from the item's own aspect ratio. The constructor maps the
 * square and wide item types to layouts and computes the cell width once from the screen width.
 * convert then picks the VideoView for the item's type, resizes it, sets the URI and starts
 * playback.
 */
package com.renririx.aiart.more.adapter;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import quadarel.util.DensityUtils;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.util.DensityUtils;
import quadarel.model.MultiItemImage;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class InspireVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemImage, BaseViewHolder> {
    public static final int TYPE_SQUARE_VIDEO = 1;
    public static final int TYPE_MIDDLE_VIDEO = 2;
    /**
     * Only TYPE_SQUARE_VIDEO and TYPE_WIDTH_VIDEO are given layouts in the constructor.
     */
    public static final int TYPE_WIDTH_VIDEO = 3;

    private Context context;
    private int itemWidth;

    public InspireVideoAdapter(List<MultiItemImage> listItems, Context context_) {
        super(listItems);
        context = context_;

        addItemType(TYPE_SQUARE_VIDEO, R.layout.inspire_square_video);
        addItemType(TYPE_WIDTH_VIDEO, R.layout.inspire_width_video);

        // Half of what remains after 34 dp is taken off the screen width; with a 1080 px screen
        // and 34 dp coming to 94 px, each cell is 493 px wide.
        itemWidth = (getScreenWidth(context_) - DensityUtils.dpToPx(34.0F)) / 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemImage listItems) {
        //圆角图片
        new MultiTransformation<>(new TopCropTransformation(),
                new RoundedCorners(DensityUtils.dpToPx(12.0F)));


        VideoView thumbnail = null;
        // Every type other than TYPE_SQUARE_VIDEO uses the view from the wide layout.
        if (listItems.getItemType() == TYPE_SQUARE_VIDEO)
            thumbnail = helper.getView(R.id.thumbnail_square);
        else {
            thumbnail = helper.getView(R.id.thumbnail_width);
        }

        float aspectRatio = 1.00f;
        try {
            // The US-locale symbols force a dot as the decimal separator, so BigDecimal can parse
            // the rounded text.
            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(new Locale("en", "US")));
            NumberFormat.getNumberInstance(new Locale("en", "US"));
            // Example: a height of 1920 over a width of 1080 formats as "1.78". If formatting or
            // parsing throws, the ratio stays 1.0 and the cell is square.
            String sAspectRatio = df.format((float) listItems.getHeight() / listItems.getWidth());
            BigDecimal bd = new BigDecimal(sAspectRatio);
            aspectRatio = bd.floatValue();
        } catch (Exception ignore) {
        }

        // Example: with itemWidth 493 and a ratio of 1.78, the product 877.54 truncates to a
        // height of 877.
        int itemHeight = (int) (itemWidth * aspectRatio);

        // This cast requires the VideoView's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) thumbnail.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        thumbnail.setLayoutParams(layoutParams);

        thumbnail.setVideoURI(Uri.parse(listItems.getVideoUrl()));
        thumbnail.start();
        // Calling start() before preparation only requests playback; once prepared, the player is
        // started again and set to loop.
        thumbnail.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    /**
     * Reads the default display's size in pixels through the window service.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.x;
    }
}
