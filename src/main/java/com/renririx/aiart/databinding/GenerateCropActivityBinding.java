/*
 * Gives typed, final references to the views of the generate_crop_activity layout, whose root must
 * be a CoordinatorLayout. Callers either call inflate, which builds the view tree and hands its
 * root to bind, or pass an already inflated root straight to bind. bind looks up twenty-three
 * child views by id and calls the private constructor only after all of them are found, so every
 * field of a built instance is non-null. If any view is missing, construction stops with a
 * NullPointerException that names its id, so no partly bound instance is ever returned.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.picture.UCropView;

public final class GenerateCropActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under the id layout_back. Several field names below do not match their ids, so
   * search by id when tracing a view back to the layout.
   */
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final LinearLayoutCompat cropSettingLayout;

  /**
   * The UCropView is found under the id ucrop, not under a name like crop_view.
   */
  @NonNull
  public final UCropView cropView;

  /**
   * Found under btn_generate; it is a ConstraintLayout, not a Button, so click handling must be
   * set on the layout itself.
   */
  @NonNull
  public final ConstraintLayout generateButton;

  @NonNull
  public final TextView generateText;

  @NonNull
  public final ImageView imgTop;

  /**
   * layout11 to layout916, titleRatio11 to titleRatio916 and viewRatio11 to viewRatio916 form five
   * parallel sets keyed by the suffixes 11, 169, 23, 32 and 916, found under layout_, title_ratio_
   * and view_ratio_ ids with those suffixes.
   */
  @NonNull
  public final LinearLayoutCompat layout11;

  @NonNull
  public final LinearLayoutCompat layout169;

  @NonNull
  public final LinearLayoutCompat layout23;

  @NonNull
  public final LinearLayoutCompat layout32;

  @NonNull
  public final LinearLayoutCompat layout916;

  @NonNull
  public final TextView titleRatio11;

  @NonNull
  public final TextView titleRatio169;

  @NonNull
  public final TextView titleRatio23;

  @NonNull
  public final TextView titleRatio32;

  @NonNull
  public final TextView titleRatio916;

  /**
   * Found under txt_top.
   */
  @NonNull
  public final TextView topText;

  @NonNull
  public final View viewRatio11;

  @NonNull
  public final View viewRatio169;

  @NonNull
  public final View viewRatio23;

  @NonNull
  public final View viewRatio32;

  @NonNull
  public final View viewRatio916;

  /**
   * Only bind calls this, after every lookup has succeeded. Many neighbouring parameters share a
   * type, so swapping two TextViews or two Views in a call still compiles but binds the wrong
   * view.
   */
  private GenerateCropActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backLayout, @NonNull ConstraintLayout cropLayout,
      @NonNull LinearLayoutCompat cropSettingLayout, @NonNull UCropView cropView,
      @NonNull ConstraintLayout generateButton, @NonNull TextView generateText,
      @NonNull ImageView imgTop, @NonNull LinearLayoutCompat layout11,
      @NonNull LinearLayoutCompat layout169, @NonNull LinearLayoutCompat layout23,
      @NonNull LinearLayoutCompat layout32, @NonNull LinearLayoutCompat layout916,
      @NonNull TextView titleRatio11, @NonNull TextView titleRatio169,
      @NonNull TextView titleRatio23, @NonNull TextView titleRatio32,
      @NonNull TextView titleRatio916, @NonNull TextView topText, @NonNull View viewRatio11,
      @NonNull View viewRatio169, @NonNull View viewRatio23, @NonNull View viewRatio32,
      @NonNull View viewRatio916) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cropLayout = cropLayout;
    this.cropSettingLayout = cropSettingLayout;
    this.cropView = cropView;
    this.generateButton = generateButton;
    this.generateText = generateText;
    this.imgTop = imgTop;
    this.layout11 = layout11;
    this.layout169 = layout169;
    this.layout23 = layout23;
    this.layout32 = layout32;
    this.layout916 = layout916;
    this.titleRatio11 = titleRatio11;
    this.titleRatio169 = titleRatio169;
    this.titleRatio23 = titleRatio23;
    this.titleRatio32 = titleRatio32;
    this.titleRatio916 = titleRatio916;
    this.topText = topText;
    this.viewRatio11 = viewRatio11;
    this.viewRatio169 = viewRatio169;
    this.viewRatio23 = viewRatio23;
    this.viewRatio32 = viewRatio32;
    this.viewRatio916 = viewRatio916;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view that was passed to bind; after inflate it is the new root, attached
    // to a parent only when that was asked for.
    return rootView;
  }

  @NonNull
  public static GenerateCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent only supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.generate_crop_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateCropActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in ascending order of id name, from btn_generate to view_ratio_916. If both
    // img_top and ucrop are missing, the reported id is img_top, because it is checked first.
    missingId: {
      id = R.id.btn_generate;
      // The lookup returns null instead of throwing when no view under rootView has this id, and
      // that null is what sends control out of the block.
      ConstraintLayout generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.generate_txt;
      TextView generateText = ViewBindings.findChildViewById(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_11;
      LinearLayoutCompat layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = R.id.layout_169;
      LinearLayoutCompat layout169 = ViewBindings.findChildViewById(rootView, id);
      if (layout169 == null) {
        break missingId;
      }

      id = R.id.layout_23;
      LinearLayoutCompat layout23 = ViewBindings.findChildViewById(rootView, id);
      if (layout23 == null) {
        break missingId;
      }

      id = R.id.layout_32;
      LinearLayoutCompat layout32 = ViewBindings.findChildViewById(rootView, id);
      if (layout32 == null) {
        break missingId;
      }

      id = R.id.layout_916;
      LinearLayoutCompat layout916 = ViewBindings.findChildViewById(rootView, id);
      if (layout916 == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      ConstraintLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.layout_crop_setting;
      LinearLayoutCompat cropSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropSettingLayout == null) {
        break missingId;
      }

      id = R.id.title_ratio_11;
      TextView titleRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio11 == null) {
        break missingId;
      }

      id = R.id.title_ratio_169;
      TextView titleRatio169 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio169 == null) {
        break missingId;
      }

      id = R.id.title_ratio_23;
      TextView titleRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio23 == null) {
        break missingId;
      }

      id = R.id.title_ratio_32;
      TextView titleRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio32 == null) {
        break missingId;
      }

      id = R.id.title_ratio_916;
      TextView titleRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio916 == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.view_ratio_11;
      View viewRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio11 == null) {
        break missingId;
      }

      id = R.id.view_ratio_169;
      View viewRatio169 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio169 == null) {
        break missingId;
      }

      id = R.id.view_ratio_23;
      View viewRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio23 == null) {
        break missingId;
      }

      id = R.id.view_ratio_32;
      View viewRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio32 == null) {
        break missingId;
      }

      id = R.id.view_ratio_916;
      View viewRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio916 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a CoordinatorLayout then
      // fails with ClassCastException, not with the missing-view message.
      return new GenerateCropActivityBinding((CoordinatorLayout) rootView, backLayout, cropLayout,
          cropSettingLayout, cropView, generateButton, generateText, imgTop, layout11, layout169,
          layout23, layout32, layout916, titleRatio11, titleRatio169, titleRatio23, titleRatio32,
          titleRatio916, topText, viewRatio11, viewRatio169, viewRatio23, viewRatio32, viewRatio916);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing UCropView
    // yields "com.renririx.aiart:id/ucrop".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with this message, not a resource error, whenever the
    // layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
