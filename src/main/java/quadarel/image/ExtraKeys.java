/*
 * String key constants naming an output path, image width and height, x and y offsets, and an
 * aspect ratio.
 */
package quadarel.image;

public class ExtraKeys {
    public static final String KEY_OUTPUT_PATH = "outPutPath";

    public static final String KEY_IMAGE_WIDTH = "imageWidth";
    public static final String KEY_IMAGE_HEIGHT = "imageHeight";

    public static final String KEY_OFFSET_X = "offsetX";
    public static final String KEY_OFFSET_Y = "offsetY";

    public static final String KEY_ASPECT_RATIO = "aspectRatio";
}
