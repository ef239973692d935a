/*
 * Binds the item_avatar2_child_style_lottie layout to typed fields. The layout has a
 * ConstraintLayout root holding two AppCompatImageViews, a CardView, a LottieAnimationView and a
 * TextView. inflate builds the tree and hands the root to bind. bind finds all five children by
 * id, in a fixed order, before creating the binding. If any is missing it throws with that id's
 * name, so a returned binding always has every field filled.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class ItemAvatar2ChildStyleLottieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike a plain ImageView field, this one requires the img_pro view to be an
     * AppCompatImageView or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imgPro;

    @NonNull
    public final CardView styleLayout;

    /**
     * The animation view is only referenced here; loading or playing an animation is left to the
     * caller.
     */
    @NonNull
    public final LottieAnimationView styleLottie;

    @NonNull
    public final AppCompatImageView styleWebp;

    @NonNull
    public final TextView title;

    private ItemAvatar2ChildStyleLottieBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgPro, @NonNull CardView styleLayout,
            @NonNull LottieAnimationView styleLottie, @NonNull AppCompatImageView styleWebp,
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
    public static ItemAvatar2ChildStyleLottieBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the full form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatar2ChildStyleLottieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false for the inflater, so it returns the layout's own root rather
        // than the parent. The root is added below only if requested.
        View root = inflater.inflate(R.layout.item_avatar2_child_style_lottie, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatar2ChildStyleLottieBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the first absent view. The order is
        // img_pro, style_layout, style_lottie, style_webp, title.
        int id;
        missingId: {
            id = R.id.img_pro;
            AppCompatImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.style_layout;
            CardView styleLayout = ViewBindings.findChildViewById(rootView, id);
            if (styleLayout == null) {
                break missingId;
            }

            // If style_lottie is absent the method throws here, and style_webp and title are never
            // looked up.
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups succeed, and requires a
            // ConstraintLayout root.
            return new ItemAvatar2ChildStyleLottieBinding((ConstraintLayout) rootView, imgPro,
                    styleLayout, styleLottie, styleWebp, title);
        }
        // Only a break reaches this code. For example, a layout missing only title leaves id at
        // R.id.title, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
