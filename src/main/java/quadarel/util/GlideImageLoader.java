package quadarel.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renririx.aiart.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.network.NetworkUtils2;
import quadarel.picker.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    private GlideImageLoader() {
    }

    private static final class InstanceHolder {
        static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache(Context context) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .pauseRequests();
    }

    @Override
    public void clearDiskCache(Context context) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .resumeRequests();
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }

        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImageSized(Context context, ImageView imageView, String url, int imageWidth, int imageHeight) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(imageWidth, imageHeight)
                .into(imageView);
    }

}
