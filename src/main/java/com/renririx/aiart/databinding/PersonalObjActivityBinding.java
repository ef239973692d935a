/*
 * Inflates the personal object screen layout and binds its view pager, close and setting icons,
 * title bar and title text. Both inflate paths end in bind, which resolves the five children in a
 * fixed order and throws on the first one that is absent. The root is cast to CoordinatorLayout,
 * so the layout must use one at its top.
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

public final class PersonalObjActivityBinding implements ViewBinding {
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

  private PersonalObjActivityBinding(@NonNull CoordinatorLayout rootView,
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
  public static PersonalObjActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalObjActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the only place attachment happens. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.personal_obj_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalObjActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and each writes its id first. A missing title_bar with the
    // three earlier views present leaves id equal to R.id.title_bar when the block is left.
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

      // This line is reached only after all five lookups return non-null, which is what makes the
      // @NonNull fields hold.
      return new PersonalObjActivityBinding((CoordinatorLayout) rootView, galleryPager, icClose,
          icSetting, titleBar, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name of the missing id goes into a NullPointerException, not a custom type, so
    // callers catching it should expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
