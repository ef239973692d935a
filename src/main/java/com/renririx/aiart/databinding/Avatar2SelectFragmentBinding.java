/*
 * Inflates the avatar2_select_fragment layout and holds typed references to nine of its views plus
 * the CoordinatorLayout root. The two-argument inflate delegates to the three-argument one, which
 * builds the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only when all nine are found. Otherwise it throws, so a
 * binding never exists with a view missing.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * final once set.
 */
public final class Avatar2SelectFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CoordinatorLayout rather than
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class at this id.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ImageView styleIn;

  @NonNull
  public final ImageView styleOut;

  @NonNull
  public final LinearLayoutCompat topDemo;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Stores the references without checking them, because bind has already rejected every null
   * before calling it.
   */
  private Avatar2SelectFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View guideline, @NonNull ImageView icClose, @NonNull ImageView imgTopFg,
      @NonNull ImageView styleIn, @NonNull ImageView styleOut,
      @NonNull LinearLayoutCompat topDemo, @NonNull ConstraintLayout topLayout,
      @NonNull TextView topTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.icClose = icClose;
    this.imgTopFg = imgTopFg;
    this.styleIn = styleIn;
    this.styleOut = styleOut;
    this.topDemo = topDemo;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Avatar2SelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2SelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build layout params while
    // still returning the layout's own root. bind then receives that root, never the parent.
    View root = inflater.inflate(R.layout.avatar2_select_fragment, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Avatar2SelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out with id still
    // holding that view's id, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_top_fg;
      ImageView imgTopFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFg == null) {
        break missingId;
      }

      id = R.id.style_in;
      ImageView styleIn = ViewBindings.findChildViewById(rootView, id);
      if (styleIn == null) {
        break missingId;
      }

      id = R.id.style_out;
      ImageView styleOut = ViewBindings.findChildViewById(rootView, id);
      if (styleOut == null) {
        break missingId;
      }

      id = R.id.top_demo;
      LinearLayoutCompat topDemo = ViewBindings.findChildViewById(rootView, id);
      if (topDemo == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a CoordinatorLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new Avatar2SelectFragmentBinding((CoordinatorLayout) rootView, guideline, icClose,
          imgTopFg, styleIn, styleOut, topDemo, topLayout, topTitle, viewBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
