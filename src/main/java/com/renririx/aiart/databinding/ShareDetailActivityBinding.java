/*
 * Binds the share_detail_activity layout. bind resolves five required children: three ImageViews,
 * a zoomable PhotoView from the PhotoView library, and a ConstraintLayout. It stores them with the
 * CoordinatorLayout root in final fields. The root is kept both in the private rootLayout returned
 * by getRoot and in the public rootView field, and both are set from the same object. If a child
 * is absent, bind stops and throws an exception naming that child's resource.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.renririx.aiart.R;

public final class ShareDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final PhotoView imgTopFgExpanded;

  /**
   * Bound from id img_top_fg_fg, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView imgTopFgForeground;

  @NonNull
  public final ConstraintLayout layoutExpanded;

  /**
   * References the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  private ShareDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgTop, @NonNull ImageView imgTopFg,
      @NonNull PhotoView imgTopFgExpanded, @NonNull ImageView imgTopFgForeground,
      @NonNull ConstraintLayout layoutExpanded, @NonNull CoordinatorLayout rootView2) {
    // Parameter rootView goes to rootLayout and parameter rootView2 goes to the field rootView;
    // keep this crossing intact when editing.
    this.rootLayout = rootView;
    this.imgTop = imgTop;
    this.imgTopFg = imgTopFg;
    this.imgTopFgExpanded = imgTopFgExpanded;
    this.imgTopFgForeground = imgTopFgForeground;
    this.layoutExpanded = layoutExpanded;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShareDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the layout root is returned. A given parent only supplies
    // layout params unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.share_detail_activity, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_top_fg;
      ImageView imgTopFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFg == null) {
        break missingId;
      }

      id = R.id.img_top_fg_expanded;
      PhotoView imgTopFgExpanded = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFgExpanded == null) {
        break missingId;
      }

      // The layout id differs from the field name imgTopFgForeground.
      id = R.id.img_top_fg_fg;
      ImageView imgTopFgForeground = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFgForeground == null) {
        break missingId;
      }

      id = R.id.layout_expanded;
      ConstraintLayout layoutExpanded = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpanded == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      return new ShareDetailActivityBinding((CoordinatorLayout) rootView, imgTop, imgTopFg,
          imgTopFgExpanded, imgTopFgForeground, layoutExpanded, rootView2);
    }
    // For example, if img_top and img_top_fg are found but img_top_fg_expanded is not, id names
    // img_top_fg_expanded and the last two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
