/*
 * Inflates or wraps the inspire_height_item layout and exposes four of its views plus the root,
 * with every inflate call ending in bind. bind looks up img_pro, inspire_layout, thumbnail_height
 * and try_inspire in that order and throws a NullPointerException naming the first one absent.
 * container is not looked up; it is the root ConstraintLayout itself.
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

public final class InspireHeightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ConstraintLayout inspireLayout;

  /**
   * Same object as rootView, because bind fills both from one cast of the root, so it gives public
   * access to the root under another name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView thumbnailHeight;

  @NonNull
  public final TextView tryInspire;

  private InspireHeightItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPro,
      @NonNull ConstraintLayout inspireLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView thumbnailHeight, @NonNull TextView tryInspire) {
    this.rootView = rootView;
    this.imgPro = imgPro;
    this.inspireLayout = inspireLayout;
    this.container = container;
    this.thumbnailHeight = thumbnailHeight;
    this.tryInspire = tryInspire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspireHeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspireHeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. Attachment, when asked for, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.inspire_height_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspireHeightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // Taken by cast rather than lookup, so it has no id check and cannot trigger the jump to the
      // error path. A root that is not a ConstraintLayout throws ClassCastException here, after
      // img_pro and inspire_layout have already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If thumbnail_height is absent, id holds R.id.thumbnail_height at the jump and try_inspire
      // is never searched.
      id = R.id.thumbnail_height;
      ImageView thumbnailHeight = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailHeight == null) {
        break missingId;
      }

      id = R.id.try_inspire;
      TextView tryInspire = ViewBindings.findChildViewById(rootView, id);
      if (tryInspire == null) {
        break missingId;
      }

      // Reached only after all four id lookups found their views.
      return new InspireHeightItemBinding((ConstraintLayout) rootView, imgPro, inspireLayout,
          container, thumbnailHeight, tryInspire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
