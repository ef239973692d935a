/*
 * Builds the crop widget from one inflated layout and links its two children in both directions,
 * once, in the constructor. The image's aspect ratio callback feeds the overlay, and the overlay's
 * crop rectangle callback feeds the image. GestureCropImageView.release and OverlayView.release
 * set these same listeners to null, so after release the two views stop updating each other.
 */
package com.renririx.aiart.avatar2.picture;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renririx.aiart.databinding.ItemUcropViewBinding;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * The crop view of the crop screens (item_ucrop_view): the crop image under the overlay, wired
 * like uCrop's UCropView, so the overlay follows the image's aspect ratio and the image follows
 * the overlay's crop rectangle.
 */
public class UCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as parent, so both children are attached here, and
        // the final fields are read from the binding only once.
        ItemUcropViewBinding binding = ItemUcropViewBinding.inflate(LayoutInflater.from(context), this);
        cropImageView = binding.cropImageView;
        overlayView = binding.overlayView;
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });
        overlayView.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }
        });
    }

    /**
     * Returning false shows pressed state on the crop image at once; ViewGroup's default of true
     * would delay it as for a scrolling container.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
