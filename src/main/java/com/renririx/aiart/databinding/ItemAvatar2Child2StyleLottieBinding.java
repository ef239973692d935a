/*
 * Binds the item_avatar2_child2_style_lottie layout, whose root is a ConstraintLayout with an
 * ImageView, a CardView, a LottieAnimationView, a second ImageView and a TextView. inflate creates
 * the tree and passes its root to bind. bind resolves all five children by id and builds the
 * binding, or throws if any is absent. Callers then reach the children through the public final
 * fields and the root through getRoot.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class ItemAvatar2Child2StyleLottieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final CardView styleLayout;

    /**
     * Typed as the Lottie library's animation view. bind gets a ClassCastException if the
     * style_lottie id sits on another view class.
     */
    @NonNull
    public final LottieAnimationView styleLottie;

    @NonNull
    public final ImageView styleWebp;

    @NonNull
    public final TextView title;

    private ItemAvatar2Child2StyleLottieBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPro, @NonNull CardView styleLayout,
            @NonNull LottieAnimationView styleLottie, @NonNull ImageView styleWebp,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.imgPro = imgPro;
        this.styleLayout = styleLayout;
        this.styleLottie = styleLottie;
        this.styleWebp = styleWebp;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatar2Child2StyleLottieBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatar2Child2StyleLottieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself, because attachToParent is handled below. A
        // true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_avatar2_child2_style_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatar2Child2StyleLottieBinding bind(@NonNull View rootView) {
        // Holds the id under lookup. On a break it points at the first missing one in the order
        // img_pro, style_layout, style_lottie, style_webp, title.
        int id;
        missingId: {
            id = R.id.img_pro;
            ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.style_layout;
            CardView styleLayout = ViewBindings.findChildViewById(rootView, id);
            if (styleLayout == null) {
                break missingId;
            }

            // A layout without style_lottie fails here even if the other views exist, since every
            // field of this binding is required.
            id = R.id.style_lottie;
            LottieAnimationView styleLottie = ViewBindings.findChildViewById(rootView, id);
            if (styleLottie == null) {
                break missingId;
            }

            id = R.id.style_webp;
            ImageView styleWebp = ViewBindings.findChildViewById(rootView, id);
            if (styleWebp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast requires the root to
            // be a ConstraintLayout.
            return new ItemAvatar2Child2StyleLottieBinding((ConstraintLayout) rootView, imgPro,
                    styleLayout, styleLottie, styleWebp, title);
        }
        // The resource name of the failing id makes the thrown message point at the exact missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
