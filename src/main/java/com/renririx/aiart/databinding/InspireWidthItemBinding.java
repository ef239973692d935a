/*
 * Holds typed references to the views of the inspire_width_item layout so callers can use them
 * without their own id lookups. Either inflate overload creates the layout and hands its root to
 * bind, which finds each required child by id and passes them to the private constructor. bind can
 * also be called directly on a root inflated elsewhere. getRoot returns that same root for use as
 * the item's view.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class InspireWidthItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root itself, so it and getRoot refer to one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final ConstraintLayout inspireLayout;

    @NonNull
    public final ImageView thumbnailWidth;

    @NonNull
    public final TextView tryInspire;

    private InspireWidthItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView imgPro, @NonNull ConstraintLayout inspireLayout, @NonNull ImageView thumbnailWidth, @NonNull TextView tryInspire) {
        this.rootView = rootView;
        this.container = container;
        this.imgPro = imgPro;
        this.inspireLayout = inspireLayout;
        this.thumbnailWidth = thumbnailWidth;
        this.tryInspire = tryInspire;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InspireWidthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspireWidthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching is left
        // to the step below, so when attachToParent is true the parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.inspire_width_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InspireWidthItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first missing view. Checks
        // run in the order img_pro, inspire_layout, thumbnail_width, try_inspire.
        int id;
        missingId: {
            id = R.id.img_pro;
            ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.inspire_layout;
            ConstraintLayout inspireLayout = ViewBindings.findChildViewById(rootView, id);
            if (inspireLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, before the
            // remaining lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.thumbnail_width;
            ImageView thumbnailWidth = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailWidth == null) {
                break missingId;
            }

            id = R.id.try_inspire;
            TextView tryInspire = ViewBindings.findChildViewById(rootView, id);
            if (tryInspire == null) {
                break missingId;
            }

            return new InspireWidthItemBinding((ConstraintLayout) rootView, container, imgPro,
                    inspireLayout, thumbnailWidth, tryInspire);
        }
        // Reached only through a break. If img_pro is found but inspire_layout is not, id still
        // holds R.id.inspire_layout, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
