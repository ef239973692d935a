/*
 * Binds the item_banner_image layout, exposing an ImageView, a MaterialCardView and a
 * ShapeableImageView alongside the ConstraintLayout root. Inflate builds the tree detached,
 * optionally adds it to the parent, then hands it to bind. Bind looks up the three children in a
 * fixed order and builds the holder only when all of them exist.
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

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView genAnim1;

  @NonNull
  public final MaterialCardView genCard1;

  @NonNull
  public final ShapeableImageView genImage1;

  private ItemBannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView genAnim1,
      @NonNull MaterialCardView genCard1, @NonNull ShapeableImageView genImage1) {
    this.rootView = rootView;
    this.genAnim1 = genAnim1;
    this.genCard1 = genCard1;
    this.genImage1 = genImage1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run gen_anim1, gen_card1, gen_image1. If both the card and the image are absent,
    // only gen_card1 is named in the exception, because the first miss breaks out.
    missingId: {
      ImageView genAnim1 = ViewBindings.findChildViewById(rootView, R.id.gen_anim1);
      if (genAnim1 == null) {
        id = R.id.gen_anim1;
        break missingId;
      }

      MaterialCardView genCard1 = ViewBindings.findChildViewById(rootView, R.id.gen_card1);
      if (genCard1 == null) {
        id = R.id.gen_card1;
        break missingId;
      }

      ShapeableImageView genImage1 = ViewBindings.findChildViewById(rootView, R.id.gen_image1);
      if (genImage1 == null) {
        id = R.id.gen_image1;
        break missingId;
      }

      // All three children are non-null by this point. The root is cast, so the layout's root must
      // be a ConstraintLayout.
      return new ItemBannerImageBinding((ConstraintLayout) rootView, genAnim1, genCard1, genImage1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
