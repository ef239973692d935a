/*
 * Inflates a picture selector layout and binds its bottom navigation bar, custom complete-select
 * view, preloading recycler, custom title bar and two MediumBoldTextView labels. Several of these
 * types come from the com.luck.picture.lib widget package, and two are app classes, so each lookup
 * both finds and types the view. Both inflate overloads funnel into bind. bind requires all six
 * children and casts the root to ConstraintLayout.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.BottomNavBar;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.picture.CustomCompleteSelectView;
import com.renririx.aiart.avatar.picture.CustomTitleBar;

public final class PsCustomFragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final CustomCompleteSelectView completeSelectView;

  @NonNull
  public final RecyclerPreloadView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView currentDateTime;

  @NonNull
  public final MediumBoldTextView emptyDataText;

  private PsCustomFragmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBar bottomNavBar, @NonNull CustomCompleteSelectView completeSelectView,
      @NonNull RecyclerPreloadView recyclerView, @NonNull CustomTitleBar titleBar,
      @NonNull MediumBoldTextView currentDateTime, @NonNull MediumBoldTextView emptyDataText) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.completeSelectView = completeSelectView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.currentDateTime = currentDateTime;
    this.emptyDataText = emptyDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is left for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is added once, below, and only when attachToParent is
    // true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_custom_fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break carries the first missing id out of the block. If
    // recycler is found but title_bar is not, id ends as R.id.title_bar.
    missingId: {
      id = R.id.bottom_nar_bar;
      BottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CustomCompleteSelectView completeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (completeSelectView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The generic findChildViewById returns whatever view holds this id. A layout that puts a
      // different class at title_bar passes the null check, and the assignment then fails with
      // ClassCastException.
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      MediumBoldTextView currentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTime == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView emptyDataText = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataText == null) {
        break missingId;
      }

      // Construction is reached only after all six lookups succeed, so every public field is
      // non-null.
      return new PsCustomFragmentSelectorBinding((ConstraintLayout) rootView, bottomNavBar,
          completeSelectView, recyclerView, titleBar, currentDateTime, emptyDataText);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
