/*
 * Binds the avatar2_picture_item layout. inflate creates the view tree, and bind looks up its
 * ImageView and checkbox by ID. bind returns a binding only when both exist and otherwise throws
 * with the missing ID.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * Built only by bind, since the constructor is private; both public fields are final and non-null.
 */
public final class Avatar2PictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AppCompatCheckBox photoCb;

  private Avatar2PictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull AppCompatCheckBox photoCb) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.photoCb = photoCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Avatar2PictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2PictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so that the returned view is the item root; the parent only
    // lends layout params. A true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.avatar2_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Avatar2PictureItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_picture is checked before photo_cb, so if both are missing the exception names
    // iv_picture.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.photo_cb;
      AppCompatCheckBox photoCb = ViewBindings.findChildViewById(rootView, id);
      if (photoCb == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after both children are found; any other root
      // class throws ClassCastException.
      return new Avatar2PictureItemBinding((ConstraintLayout) rootView, ivPicture, photoCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
