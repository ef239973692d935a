/*
 * Wraps the explore_fragment layout, exposing four required children on a ConstraintLayout root:
 * an ImageView, a plain View, a TabLayout and a ViewPager2. Inflating passes the new root to bind,
 * which looks up each ID in order. It builds the binding through the private constructor only if
 * all four are found, and otherwise throws a NullPointerException naming the first missing ID. The
 * class holds the views only, so any wiring between tab and viewPager happens wherever this
 * binding is used.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renririx.aiart.R;

public final class ExploreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  /**
   * Typed as a plain View, so any widget with the layout_top ID is accepted.
   */
  @NonNull
  public final View layoutTop;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  private ExploreFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCreate,
      @NonNull View layoutTop, @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.layoutTop = layoutTop;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params, leaving attachment to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately via addView, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.explore_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path can name the first absent child.
    int id;
    // Any null lookup jumps past the constructor call to the error path; all four lookups must
    // succeed to reach it.
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ExploreFragmentBinding((ConstraintLayout) rootView, imgCreate, layoutTop, tab,
          viewPager);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
