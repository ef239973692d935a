/*
 * Wraps an inflated avatar2_picture_header layout and holds direct references to its 16 named
 * child views, so callers read fields instead of repeating findViewById. Control runs from
 * inflate, which inflates the layout and optionally attaches it, into bind, which looks up every
 * child by ID in a fixed order and only then calls the private constructor. The result is either a
 * fully populated binding or an exception naming the first absent ID. No instance is ever created
 * with a missing view.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class Avatar2PictureHeaderBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot(). It is cast to ConstraintLayout in bind
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is non-null after construction, because bind throws
   * before reaching the constructor if its lookup returned null.
   */
  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final ConstraintLayout default1Layout;

  @NonNull
  public final ConstraintLayout default2Layout;

  @NonNull
  public final ConstraintLayout default3Layout;

  @NonNull
  public final ConstraintLayout demoLayout1;

  @NonNull
  public final ConstraintLayout demoLayout2;

  @NonNull
  public final ConstraintLayout demoLayout3;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ShapeableImageView icDefault1;

  @NonNull
  public final ShapeableImageView icDefault2;

  @NonNull
  public final ShapeableImageView icDefault3;

  @NonNull
  public final AppCompatCheckBox photo1Cb;

  @NonNull
  public final AppCompatCheckBox photo2Cb;

  @NonNull
  public final AppCompatCheckBox photo3Cb;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final ConstraintLayout topDemo;

  /**
   * Only stores references. It does no lookup or validation itself and relies on bind to have
   * checked each argument for null.
   */
  private Avatar2PictureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraLayout, @NonNull ConstraintLayout default1Layout,
      @NonNull ConstraintLayout default2Layout, @NonNull ConstraintLayout default3Layout,
      @NonNull ConstraintLayout demoLayout1, @NonNull ConstraintLayout demoLayout2,
      @NonNull ConstraintLayout demoLayout3, @NonNull ImageView icCamera,
      @NonNull ShapeableImageView icDefault1, @NonNull ShapeableImageView icDefault2,
      @NonNull ShapeableImageView icDefault3, @NonNull AppCompatCheckBox photo1Cb,
      @NonNull AppCompatCheckBox photo2Cb, @NonNull AppCompatCheckBox photo3Cb,
      @NonNull TextView styleTitle, @NonNull ConstraintLayout topDemo) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.default1Layout = default1Layout;
    this.default2Layout = default2Layout;
    this.default3Layout = default3Layout;
    this.demoLayout1 = demoLayout1;
    this.demoLayout2 = demoLayout2;
    this.demoLayout3 = demoLayout3;
    this.icCamera = icCamera;
    this.icDefault1 = icDefault1;
    this.icDefault2 = icDefault2;
    this.icDefault3 = icDefault3;
    this.photo1Cb = photo1Cb;
    this.photo2Cb = photo2Cb;
    this.photo3Cb = photo3Cb;
    this.styleTitle = styleTitle;
    this.topDemo = topDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static Avatar2PictureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2PictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that inflate returns the inflated
    // root rather than the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.avatar2_picture_header, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from avatar2_picture_header, or one with the same IDs and view
   * types. It returns a new binding on each call and caches nothing.
   */
  @NonNull
  public static Avatar2PictureHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. Because checks run in source order, the first absent view is the
    // one reported: if only default2_layout and top_demo are missing, the message names
    // default2_layout.
    missingId: {
      id = R.id.camera_layout;
      // The result is implicitly cast to ConstraintLayout. A view with the right ID but the wrong
      // class therefore fails with ClassCastException here rather than returning null.
      ConstraintLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.default1_layout;
      ConstraintLayout default1Layout = ViewBindings.findChildViewById(rootView, id);
      if (default1Layout == null) {
        break missingId;
      }

      id = R.id.default2_layout;
      ConstraintLayout default2Layout = ViewBindings.findChildViewById(rootView, id);
      if (default2Layout == null) {
        break missingId;
      }

      id = R.id.default3_layout;
      ConstraintLayout default3Layout = ViewBindings.findChildViewById(rootView, id);
      if (default3Layout == null) {
        break missingId;
      }

      id = R.id.demo_layout1;
      ConstraintLayout demoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout1 == null) {
        break missingId;
      }

      id = R.id.demo_layout2;
      ConstraintLayout demoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout2 == null) {
        break missingId;
      }

      id = R.id.demo_layout3;
      ConstraintLayout demoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout3 == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ic_default1;
      ShapeableImageView icDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (icDefault1 == null) {
        break missingId;
      }

      id = R.id.ic_default2;
      ShapeableImageView icDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (icDefault2 == null) {
        break missingId;
      }

      id = R.id.ic_default3;
      ShapeableImageView icDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (icDefault3 == null) {
        break missingId;
      }

      id = R.id.photo1_cb;
      AppCompatCheckBox photo1Cb = ViewBindings.findChildViewById(rootView, id);
      if (photo1Cb == null) {
        break missingId;
      }

      id = R.id.photo2_cb;
      AppCompatCheckBox photo2Cb = ViewBindings.findChildViewById(rootView, id);
      if (photo2Cb == null) {
        break missingId;
      }

      id = R.id.photo3_cb;
      AppCompatCheckBox photo3Cb = ViewBindings.findChildViewById(rootView, id);
      if (photo3Cb == null) {
        break missingId;
      }

      id = R.id.style_title;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.top_demo;
      ConstraintLayout topDemo = ViewBindings.findChildViewById(rootView, id);
      if (topDemo == null) {
        break missingId;
      }

      // Reached only when all 16 lookups found a view.
      return new Avatar2PictureHeaderBinding((ConstraintLayout) rootView, cameraLayout,
          default1Layout, default2Layout, default3Layout, demoLayout1, demoLayout2, demoLayout3,
          icCamera, icDefault1, icDefault2, icDefault3, photo1Cb, photo2Cb, photo3Cb, styleTitle,
          topDemo);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "com.renririx.aiart:id/camera_layout" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // If id is not a known resource, getResourceName above throws Resources.NotFoundException, so
    // this line is reached only for resolvable IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
