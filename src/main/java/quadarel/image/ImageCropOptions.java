/*
 * Settings for a crop: target width and height, compression format and quality, a name prefix and
 * file name, and a CropSpec. The constructor fixes all of these, and the input and output URIs are
 * attached afterwards through setters.
 */
package quadarel.image;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageCropOptions {

    private Bitmap.CompressFormat compressFormat;

    private int quality;
    /**
     * Null until setOutputUri is called, because the constructor sets neither URI.
     */
    private Uri outputUri;
    private Uri inputUri;
    private CropSpec cropSpec;
    private String prefix;
    private String fileName;

    /**
     * Kept separate from the CropSpec's own width and height, and nothing here keeps the two pairs
     * in step.
     */
    private int width;
    private int height;

    public ImageCropOptions(int width,
                            int height,
                            Bitmap.CompressFormat compressFormat,
                            int quality,
                            String prefix,
                            String fileName,
                            CropSpec cropSpec) {
        this.width = width;
        this.height = height;
        this.compressFormat = compressFormat;
        this.quality = quality;
        this.prefix = prefix;
        this.fileName = fileName;
        this.cropSpec = cropSpec;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public Uri getInputUri() {
        return inputUri;
    }

    public CropSpec getCropSpec() {
        return cropSpec;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public void setInputUri(Uri inputUri) {
        this.inputUri = inputUri;
    }
}
