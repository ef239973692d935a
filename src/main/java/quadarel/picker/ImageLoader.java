/*
 * Image-loading contract for the picker, covering full, grid, thumbnail and explicitly sized loads
 * into an ImageView. It also clears the memory and disk caches.
 */
package quadarel.picker;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context ctx, String imageUrl, ImageView imageView);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void loadGridImage(Context context, String imageUrl, ImageView imageView);

    void loadThumbnail(Context context, String imagePath, ImageView thumbnailView);

    void loadImageSized(Context ctx,
                        ImageView imageView,
                        String imagePath,
                        int width,
                        int height);
}
