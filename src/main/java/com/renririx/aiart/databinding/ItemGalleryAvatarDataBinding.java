/*
 * Binds the avatar gallery data layout, R.layout.item_gallery_avatar_data. bind finds, in order,
 * two ImageViews (img_icon1, img_icon2) and two ConstraintLayouts (layout_1, layout_2) beneath a
 * ConstraintLayout root. A NullPointerException naming the first absent id is thrown before any
 * instance is built. The private constructor is reached only from bind, so every field of a
 * returned binding holds a found view.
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

public final class ItemGalleryAvatarDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Called only once all four lookups have returned views, so each argument is non-null.
   */
  private ItemGalleryAvatarDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon1, @NonNull ImageView imgIcon2, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAvatarDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and the inflater supplies no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAvatarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_gallery_avatar_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAvatarDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.img_icon1;
      // The generic lookup casts on assignment, so an img_icon1 of the wrong class throws
      // ClassCastException rather than the missing-view error.
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      // These ids are layout_1 and layout_2, not the layout_img id used by other item layouts in
      // this package.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type is reported
      // as ClassCastException from here.
      return new ItemGalleryAvatarDataBinding((ConstraintLayout) rootView, imgIcon1, imgIcon2,
          layout1, layout2);
    }
    // If both images are present but layout_2 is missing, id equals R.id.layout_2 at this point,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
