/*
 * Wraps the item_avatar2_child3_style_webp layout: two AppCompatImageViews inside a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind requires both children
 * before the private constructor stores them, and getRoot returns the root.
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

import com.renririx.aiart.R;

public final class ItemAvatar2Child3StyleWebpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgPro;

    @NonNull
    public final AppCompatImageView styleWebp;

    private ItemAvatar2Child3StyleWebpBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgPro, @NonNull AppCompatImageView styleWebp) {
        this.rootView = rootView;
        this.imgPro = imgPro;
        this.styleWebp = styleWebp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatar2Child3StyleWebpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatar2Child3StyleWebpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. A true attachToParent adds the root below
        // and fails with a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_avatar2_child3_style_webp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatar2Child3StyleWebpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. If img_pro exists but style_webp does not, id
        // ends at R.id.style_webp.
        int id;
        missingId: {
            id = R.id.img_pro;
            AppCompatImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.style_webp;
            AppCompatImageView styleWebp = ViewBindings.findChildViewById(rootView, id);
            if (styleWebp == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemAvatar2Child3StyleWebpBinding((ConstraintLayout) rootView, imgPro,
                    styleWebp);
        }
        // The failing id's resource name becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
