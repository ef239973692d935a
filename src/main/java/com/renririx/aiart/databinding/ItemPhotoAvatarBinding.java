/*
 * Wraps the item_photo_avatar layout, holding its ConstraintLayout root plus the loading and
 * thumbnail image views. inflate builds the tree and calls bind, which requires both children to
 * be present before it creates the object.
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

import com.renririx.aiart.R;

public final class ItemPhotoAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView thumbnail;

  private ItemPhotoAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loading,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.loading = loading;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent then needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_photo_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loading first, then thumbnail. If both are absent only loading is reported,
    // since the block exits at the first miss.
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemPhotoAvatarBinding((ConstraintLayout) rootView, loading, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With thumbnail missing, the message reads Missing required view with ID: followed by a name
    // of the form package:id/thumbnail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
