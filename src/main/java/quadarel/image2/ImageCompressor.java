/*
 * Holds size, format and quality settings behind chainable setters and passes them to BitmapUtils,
 * either to decode a scaled bitmap or to write a compressed copy under a cache directory. Settings
 * are read at call time, so setters must run before decodeScaled or compressTo to take effect.
 */
package quadarel.image2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {
    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    private String cacheDir;

    public ImageCompressor(Context context) {
        // Defaults to an images folder inside the app's external cache directory.
        this.cacheDir = context.getExternalCacheDir().getAbsolutePath() + File.separator + "images";
    }

    public ImageCompressor setMaxWidth(int width) {
        this.maxWidth = width;
        return this;
    }

    public ImageCompressor setMaxHeight(int height) {
        this.maxHeight = height;
        return this;
    }

    public ImageCompressor setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public ImageCompressor setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Bitmap decodeScaled(File file) throws IOException {
        return BitmapUtils.loadBitmap(file, maxWidth, maxHeight);
    }

    public File compressToCache(File file) throws IOException {
        // Reuses the source file's name, so compressing two files with the same name overwrites
        // the earlier output.
        return compressTo(file, file.getName());
    }

    public File compressTo(File file, String path) throws IOException {
        return BitmapUtils.saveBitmap(file, maxWidth, maxHeight, format, quality, cacheDir + File.separator + path);
    }
}
