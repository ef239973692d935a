/*
 * Binds a header item layout with two required children, found by id after inflation. inflate
 * parses the resource and passes the root to bind, which resolves the children and returns an
 * object holding them. A missing child makes bind throw instead of returning a partial object. The
 * root appears twice, as getRoot and as the container field, because bind assigns the same cast
 * view to both.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemAvatar2HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by lookup, so no
   * missing-id check covers it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat stepThreeMore;

  @NonNull
  public final TextView styleTitle;

  private ItemAvatar2HeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat stepThreeMore,
      @NonNull TextView styleTitle) {
    this.rootView = rootView;
    this.container = container;
    this.stepThreeMore = stepThreeMore;
    this.styleTitle = styleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatar2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the parent's layout params without attaching twice; parent
   * must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemAvatar2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar2_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatar2HeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child lookup
      // runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run step_three_more, then style_title; if both are absent, the message names
      // step_three_more.
      id = R.id.step_three_more;
      LinearLayoutCompat stepThreeMore = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeMore == null) {
        break missingId;
      }

      id = R.id.style_title;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      return new ItemAvatar2HeaderBinding((ConstraintLayout) rootView, container, stepThreeMore,
          styleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
