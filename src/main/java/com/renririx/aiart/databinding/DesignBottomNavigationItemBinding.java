/*
 * Binds the views of a bottom navigation item whose layout is inflated straight into a given
 * parent, so the parent itself serves as the binding root. Unlike the other inflate variants, this
 * one always attaches and then calls bind on parent, so the lookups search beneath parent. bind
 * checks six ids in a fixed order, stops at the first absent one and throws with its resource
 * name. The root is kept as a plain View, with no cast and no type required of it.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.renririx.aiart.R;

import java.util.Objects;

public final class DesignBottomNavigationItemBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or whatever view was handed to bind directly.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so callers get no layout-specific methods from this field.
   */
  @NonNull
  public final View baselineLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BaselineLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvNew;

  private DesignBottomNavigationItemBinding(@NonNull View rootView, @NonNull View baselineLayout,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull BaselineLayout itemLayout,
      @NonNull TextView labelText, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.baselineLayout = baselineLayout;
    this.frame = frame;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added to it and it becomes the binding
    // root.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null root attaches the layout to parent and returns parent,
    // which is why the result is ignored and parent is bound below.
    inflater.inflate(R.layout.design_bottom_navigation_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DesignBottomNavigationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // The ids in this method are literal numbers rather than R.id fields. They must match the
      // ids in the inflated layout, or bind throws at the first mismatch.
      id = 2131362907;
      View baselineLayout = ViewBindings.findChildViewById(rootView, id);
      if (baselineLayout == null) {
        break missingId;
      }

      id = 2131362908;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362909;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362910;
      BaselineLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = 2131362911;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362912;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      return new DesignBottomNavigationItemBinding(rootView, baselineLayout, frame, icon,
          itemLayout, labelText, tvNew);
    }
    // The message is built through getResourceName, which needs each number here to be a known
    // resource id in order to produce a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
