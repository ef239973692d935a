/*
 * Binds the personal_activity layout, whose CoordinatorLayout root holds a TabLayout, a ViewPager,
 * two ImageViews, a ConstraintLayout and a TextView. inflate builds the tree and passes it to
 * bind. bind resolves the six ids beneath the root and either returns a fully filled instance or
 * throws, naming the first missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.renririx.aiart.R;

public final class PersonalActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * galleryLayout and galleryPager are bound as separate fields; this class does not connect the
   * tabs to the pager.
   */
  @NonNull
  public final TabLayout galleryLayout;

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

  private PersonalActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout galleryLayout, @NonNull ViewPager galleryPager,
      @NonNull ImageView icClose, @NonNull ImageView icSetting,
      @NonNull ConstraintLayout titleBar, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.galleryLayout = galleryLayout;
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
  public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, which bind needs. addView
    // attaches it afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.personal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order gallery_layout, gallery_pager, ic_close, ic_setting, title_bar,
   * top_title; a layout lacking both ic_setting and top_title fails naming ic_setting.
   */
  @NonNull
  public static PersonalActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.gallery_layout;
      TabLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown after all six lookups have passed.
      return new PersonalActivityBinding((CoordinatorLayout) rootView, galleryLayout, galleryPager,
          icClose, icSetting, titleBar, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
