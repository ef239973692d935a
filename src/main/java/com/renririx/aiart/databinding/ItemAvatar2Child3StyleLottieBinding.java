/*
 * Binds the item_avatar2_child3_style_lottie layout, which has two AppCompatImageViews and a
 * LottieAnimationView under a ConstraintLayout root. It has no title or card container. inflate
 * creates the layout and passes it to bind. bind looks up the three children, throws if one is
 * absent, and otherwise stores them through the private constructor. getRoot returns the root.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class ItemAvatar2Child3StyleLottieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * AppCompatImageView here, so bind needs the img_pro view to be of that class or a subclass.
     */
    @NonNull
    public final AppCompatImageView imgPro;

    @NonNull
    public final LottieAnimationView styleLottie;

    @NonNull
    public final AppCompatImageView styleWebp;

    private ItemAvatar2Child3StyleLottieBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgPro, @NonNull LottieAnimationView styleLottie,
            @NonNull AppCompatImageView styleWebp) {
        this.rootView = rootView;
        this.imgPro = imgPro;
        this.styleLottie = styleLottie;
        this.styleWebp = styleWebp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatar2Child3StyleLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatar2Child3StyleLottieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent but not attached. Adding happens below only on
        // request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_avatar2_child3_style_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatar2Child3StyleLottieBinding bind(@NonNull View rootView) {
        // Tracks the current lookup. A missing img_pro leaves id at R.id.img_pro, and neither of
        // the later lookups runs.
        int id;
        missingId: {
            id = R.id.img_pro;
            AppCompatImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.style_lottie;
            LottieAnimationView styleLottie = ViewBindings.findChildViewById(rootView, id);
            if (styleLottie == null) {
                break missingId;
            }

            id = R.id.style_webp;
            AppCompatImageView styleWebp = ViewBindings.findChildViewById(rootView, id);
            if (styleWebp == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and runs only once all three views are
            // present.
            return new ItemAvatar2Child3StyleLottieBinding((ConstraintLayout) rootView, imgPro,
                    styleLottie, styleWebp);
        }
        // Reports the first missing view by resource name rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
