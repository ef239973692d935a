/*
 * Binds the inspire_width_video layout, whose root is a CardView and whose thumbnail_width view is
 * a VideoView, to typed fields. inflate creates the layout and passes the root to bind. bind
 * checks that every required child exists, then calls the private constructor. A missing child
 * ends in a NullPointerException that names its id rather than in a half-filled binding.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class InspireWidthVideoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Filled in bind by casting the root, so this is the same CardView that getRoot returns.
     */
    @NonNull
    public final CardView container;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final ConstraintLayout inspireLayout;

    /**
     * The lookup result is cast to VideoView when assigned in bind, so a view of another class
     * under thumbnail_width fails there with ClassCastException.
     */
    @NonNull
    public final VideoView thumbnailWidth;

    @NonNull
    public final TextView tryInspire;

    private InspireWidthVideoBinding(@NonNull CardView rootView, @NonNull CardView container,
            @NonNull ImageView imgPro, @NonNull ConstraintLayout inspireLayout,
            @NonNull VideoView thumbnailWidth, @NonNull TextView tryInspire) {
        this.rootView = rootView;
        this.container = container;
        this.imgPro = imgPro;
        this.inspireLayout = inspireLayout;
        this.thumbnailWidth = thumbnailWidth;
        this.tryInspire = tryInspire;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static InspireWidthVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspireWidthVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by hand after inflation, never by the inflater. A true
        // attachToParent with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.inspire_width_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InspireWidthVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block. That skips the return and falls to
        // the throw, with id still holding the lookup that failed.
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

            // The cast needs the root to be a CardView. It runs after img_pro and inspire_layout
            // have already been found.
            CardView container = (CardView) rootView;

            id = R.id.thumbnail_width;
            VideoView thumbnailWidth = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailWidth == null) {
                break missingId;
            }

            id = R.id.try_inspire;
            TextView tryInspire = ViewBindings.findChildViewById(rootView, id);
            if (tryInspire == null) {
                break missingId;
            }

            return new InspireWidthVideoBinding((CardView) rootView, container, imgPro,
                    inspireLayout, thumbnailWidth, tryInspire);
        }
        // Turns the failing id into its resource name so the error message identifies the view in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
