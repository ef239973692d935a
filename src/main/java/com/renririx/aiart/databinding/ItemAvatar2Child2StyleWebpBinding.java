/*
 * Gives typed access to the item_avatar2_child2_style_webp layout: an ImageView, a CardView, a
 * second ImageView and a TextView inside a ConstraintLayout root. inflate produces the tree and
 * calls bind. bind checks each required child before the private constructor stores them, so an
 * incomplete layout throws instead of yielding null fields.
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

import com.renririx.aiart.R;

public final class ItemAvatar2Child2StyleWebpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final CardView styleLayout;

    @NonNull
    public final ImageView styleWebp;

    @NonNull
    public final TextView title;

    private ItemAvatar2Child2StyleWebpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPro, @NonNull CardView styleLayout, @NonNull ImageView styleWebp,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.imgPro = imgPro;
        this.styleLayout = styleLayout;
        this.styleWebp = styleWebp;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatar2Child2StyleWebpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatar2Child2StyleWebpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater. When attachToParent is true it is added below,
        // and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_avatar2_child2_style_webp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatar2Child2StyleWebpBinding bind(@NonNull View rootView) {
        // Updated before every lookup. If style_webp is missing, the break leaves id at
        // R.id.style_webp and the throw reports that id.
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

            // The root cast happens only after all four children are found. It fails with
            // ClassCastException for a root that is not a ConstraintLayout.
            return new ItemAvatar2Child2StyleWebpBinding((ConstraintLayout) rootView, imgPro,
                    styleLayout, styleWebp, title);
        }
        // Only a break reaches here, so id always holds an id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
