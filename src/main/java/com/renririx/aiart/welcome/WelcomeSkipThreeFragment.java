/*
 * Shows the result screen: a congratulation title, the chosen option's image with a flip
 * animation, and a continue button. showResult stores the style and option. Once the view binding
 * exists, it also loads the image and animates it. The button later hands the stored values to
 * OnConfirmListener. If showResult runs while binding is null, only the values are stored and this
 * class never loads the image.
 */
package com.renririx.aiart.welcome;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.WelcomeSkipThreeFragmentBinding;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.transform.TopCropTransformation;
import quadarel.model4.ImageNode;
import quadarel.model4.StyleNode;
import quadarel.util.DensityUtils;

public class WelcomeSkipThreeFragment extends BaseBindingFragment<WelcomeSkipThreeFragmentBinding> {

    private OnConfirmListener listener;
    /**
     * Holds the values from the last showResult call. Both are null until that call, and they are
     * passed to the listener as they are.
     */
    private StyleNode styleItem;
    private ImageNode optionItem;

    public static WelcomeSkipThreeFragment newInstance() {
        return new WelcomeSkipThreeFragment();
    }

    @Override
    protected WelcomeSkipThreeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeSkipThreeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // 配置标题文本
        SpanUtils.with(binding.txtTitle)
                .append(getString(R.string.congratulat))
                .setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL))
                .setBold()
                .create();

        binding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping continue does nothing.
                if (listener != null) {
                    listener.onConfirm(styleItem, optionItem);
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showResult(StyleNode styleNode, ImageNode optionNode) {
        styleItem = styleNode;
        optionItem = optionNode;

        if (binding != null) {
            // Glide applies the top-crop first and the 16 dp rounded corners second, so the
            // corners are cut on the cropped image. The placeholder shows while loading.
            Glide.with(this).load(optionNode.getUrl())
                    .transform(new MultiTransformation<>(new TopCropTransformation(),
                            new RoundedCorners(DensityUtils.dpToPx(16f))))
                    .placeholder(R.drawable.img_place_holder)
                    .into(binding.imgTop);

            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(requireContext(), R.anim.flip_anim_in2);
            // Camera distance scales with screen density, keeping the flip's perspective
            // proportional across screens. At density 2.0 the distance is 16000 × 2.0 = 32000.
            float scale = getResources().getDisplayMetrics().density;
            binding.imgTop.setCameraDistance(16000 * scale);
            // setTarget points every animator in the set at the image before the animation starts.
            animatorSet.setTarget(binding.imgTop);
            animatorSet.start();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(StyleNode styleNode, ImageNode optionNode);
    }
}
