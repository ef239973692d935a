/*
 * Inflates the photo detail screen and binds its generate button, title bar, close, download and
 * share icons, title text and a StopUltraViewPager. Both inflate overloads feed bind, which looks
 * up six children by id in turn and stops at the first one it cannot find. The root must be a
 * CoordinatorLayout. It is stored twice: once as the private root and once as the public
 * coordinatorLayout field.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.util.StopUltraViewPager;

public final class PhotoDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * This is the same object as the root, since bind assigns it from rootView rather than from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final StopUltraViewPager ultraViewPager;

  private PhotoDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton generateButton, @NonNull ConstraintLayout titleBarLayout,
      @NonNull ImageView closeIcon, @NonNull ImageView downloadIcon, @NonNull ImageView shareIcon,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView title,
      @NonNull StopUltraViewPager ultraViewPager) {
    this.rootView = rootView;
    this.generateButton = generateButton;
    this.titleBarLayout = titleBarLayout;
    this.closeIcon = closeIcon;
    this.downloadIcon = downloadIcon;
    this.shareIcon = shareIcon;
    this.coordinatorLayout = coordinatorLayout;
    this.title = title;
    this.ultraViewPager = ultraViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attachment is left to the explicit addView
    // call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before every lookup id is overwritten, so the break leaves it at the first missing view. For
    // example, if btn_generate through iv_share are present but title is not, id ends as
    // R.id.title.
    missingId: {
      id = R.id.btn_generate;
      AppCompatButton generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // No lookup is done for this field, so it has no null check and cannot trigger the break. A
      // non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The pager is looked up last, so a layout missing both title and ultra_viewpager reports
      // only title.
      id = R.id.ultra_viewpager;
      StopUltraViewPager ultraViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, so getRoot and
      // coordinatorLayout return the same view.
      return new PhotoDetailActivityBinding((CoordinatorLayout) rootView, generateButton,
          titleBarLayout, closeIcon, downloadIcon, shareIcon, coordinatorLayout, title,
          ultraViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id is appended to a fixed prefix and thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
