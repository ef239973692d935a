/*
 * Binds the item_skip_one layout under a ConstraintLayout root. It exposes an icon, an image
 * container, a FrameLayout used as selectLayout and a title text. bind looks up the four views in
 * order and throws a NullPointerException naming the first missing ID. Otherwise it builds the
 * binding from them.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemSkipOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Typed as FrameLayout here, while the same layout_select ID is a ConstraintLayout in
   * ItemSkipTwoBinding. Each binding casts to its own layout's type.
   */
  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView titleText;

  private ItemSkipOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout imageLayout, @NonNull FrameLayout selectLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.imageLayout = imageLayout;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkipOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkipOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout params. Adding the root to
    // the parent follows only on request.
    View root = inflater.inflate(R.layout.item_skip_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkipOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Found under layout_img, so the field name imageLayout differs from the ID.
      id = R.id.layout_img;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layout_select;
      // A view under layout_select that is not a FrameLayout fails the cast on assignment.
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four lookups succeeded, so every argument is non-null. The root cast fails if the
      // layout's root is not a ConstraintLayout.
      return new ItemSkipOneBinding((ConstraintLayout) rootView, iconImage, imageLayout,
          selectLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
