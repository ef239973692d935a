/*
 * Interface for loading the image at a URL string into an ImageView.
 */
package quadarel.ui2;

import android.widget.ImageView;

/**
 * 图片加载器接口
 *
 */
public interface ImageLoader {

    void loadImage(String url, ImageView imageView);
}
