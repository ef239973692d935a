/*
 * Inflates the personal batch screen layout and holds typed references to its pager, close and
 * setting icons, title bar and title text. Both inflate overloads end in bind, which looks up each
 * required child by id and stops at the first one it cannot find. A binding object therefore
 * exists only when all five views were found. The root must be a CoordinatorLayout, because bind
 * casts it.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renririx.aiart.R;

public final class PersonalBatchActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager galleryPager;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView topTitle;

  private PersonalBatchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager galleryPager, @NonNull ImageView icClose, @NonNull ImageView icSetting,
      @NonNull ConstraintLayout titleBar, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.galleryPager = galleryPager;
    this.icClose = icClose;
    this.icSetting = icSetting;
    this.titleBar = titleBar;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives the root no layout params from a parent, and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params but
    // defers the add, so attachment happens once, below, and only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.personal_batch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBatchActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with that view's id still
    // in id. For example, if the pager is present but ic_close is absent, id ends as
    // R.id.ic_close.
    missingId: {
      id = R.id.gallery_pager;
      ViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new PersonalBatchActivityBinding((CoordinatorLayout) rootView, galleryPager, icClose,
          icSetting, titleBar, topTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, for
    // example one ending in id/ic_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
