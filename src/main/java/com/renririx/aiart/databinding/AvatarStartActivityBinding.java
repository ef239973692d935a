/*
 * Binds the avatar_start_activity layout: a root ConstraintLayout plus ten children. These include
 * a FrameLayout named container, views named layout_top, img_top, txt_top and layout_back, a
 * LinearLayoutCompat named layout_step, and four plain View fields for the step ids. Use inflate
 * to build and bind in one call, or bind when the tree already exists. Either way, a binding is
 * returned only when all ten children are present.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * An immutable set of references into one inflated tree, reached through getRoot and the public
 * fields.
 */
@SuppressWarnings("all")
public final class AvatarStartActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final LinearLayoutCompat layoutStep;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView txtTop;

  /**
   * The four step fields are typed as plain View, so only View methods are available without a
   * cast. The lookup accepts any view class under these ids.
   */
  @NonNull
  public final View viewStep1;

  @NonNull
  public final View viewStep2;

  @NonNull
  public final View viewStep3;

  @NonNull
  public final View viewStep4;

  private AvatarStartActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout container, @NonNull ImageView imgTop,
      @NonNull ConstraintLayout layoutBack, @NonNull LinearLayoutCompat layoutStep,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView txtTop, @NonNull View viewStep1,
      @NonNull View viewStep2, @NonNull View viewStep3, @NonNull View viewStep4) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.imgTop = imgTop;
    this.layoutBack = layoutBack;
    this.layoutStep = layoutStep;
    this.layoutTop = layoutTop;
    this.txtTop = txtTop;
    this.viewStep1 = viewStep1;
    this.viewStep2 = viewStep2;
    this.viewStep3 = viewStep3;
    this.viewStep4 = viewStep4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvatarStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_start_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in field order, and the first one that cannot be found is the one
   * reported. For example, with view_step_2 and view_step_4 missing, the message names
   * view_step_2. A root that is not a ConstraintLayout fails at the cast in the return.
   */
  @NonNull
  public static AvatarStartActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayoutCompat layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view_step_1;
      View viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      id = R.id.view_step_2;
      View viewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2 == null) {
        break missingId;
      }

      id = R.id.view_step_3;
      View viewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep3 == null) {
        break missingId;
      }

      id = R.id.view_step_4;
      View viewStep4 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new AvatarStartActivityBinding((ConstraintLayout) rootView, container, imgTop,
          layoutBack, layoutStep, layoutTop, txtTop, viewStep1, viewStep2, viewStep3, viewStep4);
    }
    // The id left over from the lookup that failed becomes its full resource name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
