/*
 * Binds the item_ucrop_view layout, which is inflated straight into a given parent, and exposes
 * its GestureCropImageView and OverlayView. Unlike the other bindings, the root held here is the
 * parent itself, not a view inflated from the layout.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.picture.GestureCropImageView;
import com.renririx.aiart.avatar2.picture.OverlayView;

public final class ItemUcropViewBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, typed as plain View because bind accepts any view as
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GestureCropImageView cropImageView;

  @NonNull
  public final OverlayView overlayView;

  private ItemUcropViewBinding(@NonNull View rootView,
      @NonNull GestureCropImageView cropImageView, @NonNull OverlayView overlayView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always added to it. A null parent fails here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind searches for them
    // from the parent.
    inflater.inflate(R.layout.item_ucrop_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemUcropViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type is accepted as the root.
      return new ItemUcropViewBinding(rootView, cropImageView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
