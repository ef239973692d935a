package quadarel.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renririx.aiart.R;

import quadarel.bitmap.CenterCropTransform;
import quadarel.bitmap.RoundedCornersTransform;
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
                .J();
    }

    @Override
    public void clearDiskCache(Context context) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .L();
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .m()
                .load(url)
                .v0(180, 180)
                .F0(0.5f)
                .O0(new CenterCropTransform(), new RoundedCornersTransform(8))
                .w0(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }

        Glide.with(context)
                .load(url)
                .v0(200, 200)
                .l()
                .w0(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImageSized(Context context, ImageView imageView, String url, int imageWidth, int imageHeight) {
        if (!NetworkUtils2.isAvailable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .v0(imageWidth, imageHeight)
                .into(imageView);
    }

}
