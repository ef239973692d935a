/*
 * Binds the views of the item_chat_banner_image layout into one object: a MaterialCardView, a
 * ShapeableImageView, an ImageView and an inner ConstraintLayout, all under a ConstraintLayout
 * root. Unlike most of the bindings here, no field repeats the root, so getRoot is the only way to
 * reach it.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;

public final class ItemChatBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView genCard1;

  @NonNull
  public final ShapeableImageView genImage1;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ConstraintLayout layoutBackground;

  private ItemChatBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView genCard1, @NonNull ShapeableImageView genImage1,
      @NonNull ImageView imgLock, @NonNull ConstraintLayout layoutBackground) {
    this.rootView = rootView;
    this.genCard1 = genCard1;
    this.genImage1 = genImage1;
    this.imgLock = imgLock;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent is used only for layout params; a separate
    // addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBannerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.gen_card1;
      // Each lookup is typed by its variable, so a view with this id that is not a
      // MaterialCardView throws ClassCastException instead of breaking out.
      MaterialCardView genCard1 = ViewBindings.findChildViewById(rootView, id);
      if (genCard1 == null) {
        break missingId;
      }

      id = R.id.gen_image1;
      ShapeableImageView genImage1 = ViewBindings.findChildViewById(rootView, id);
      if (genImage1 == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layout_background;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a non-ConstraintLayout root with
      // every child present throws ClassCastException at this point.
      return new ItemChatBannerImageBinding((ConstraintLayout) rootView, genCard1, genImage1,
          imgLock, layoutBackground);
    }
    // Example: with gen_card1 and gen_image1 present but img_lock absent, id is R.id.img_lock when
    // this runs, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
