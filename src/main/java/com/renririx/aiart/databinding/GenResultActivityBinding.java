/*
 * Binds the gen_result_activity layout to typed fields. These are two buttons, a title bar with
 * close and title views, three layered top images, download and share icons, and a
 * NoScrollViewPager with its two constraint layouts. The inflate overloads build the tree and pass
 * the root to bind. bind resolves the thirteen children one after another and constructs the
 * binding only when none is missing. The first absent ID stops the search and is reported in a
 * NullPointerException. The root is cast to CoordinatorLayout and doubles as contentLayout.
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
import com.renririx.aiart.main.NoScrollViewPager;

public final class GenResultActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatButton batchButton;

  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView topForegroundImage;

  @NonNull
  public final ImageView topForegroundFrontImage;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * This is the same object as root; bind stores the cast rootView in both fields.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * findChildViewById returns a generic type that is cast to NoScrollViewPager at assignment. A
   * view with this ID but of another type therefore throws ClassCastException instead of taking
   * the missing-ID path.
   */
  @NonNull
  public final NoScrollViewPager ultraViewPager;

  @NonNull
  public final ConstraintLayout sViewPage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout viewPageRoot;

  private GenResultActivityBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatButton batchButton, @NonNull AppCompatButton generateButton,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView closeIcon,
      @NonNull ImageView topImage, @NonNull ImageView topForegroundImage,
      @NonNull ImageView topForegroundFrontImage, @NonNull ImageView downloadIcon,
      @NonNull ImageView shareIcon, @NonNull CoordinatorLayout contentLayout,
      @NonNull NoScrollViewPager ultraViewPager, @NonNull ConstraintLayout sViewPage,
      @NonNull TextView titleText, @NonNull ConstraintLayout viewPageRoot) {
    this.root = root;
    this.batchButton = batchButton;
    this.generateButton = generateButton;
    this.titleBar = titleBar;
    this.closeIcon = closeIcon;
    this.topImage = topImage;
    this.topForegroundImage = topForegroundImage;
    this.topForegroundFrontImage = topForegroundFrontImage;
    this.downloadIcon = downloadIcon;
    this.shareIcon = shareIcon;
    this.contentLayout = contentLayout;
    this.ultraViewPager = ultraViewPager;
    this.sViewPage = sViewPage;
    this.titleText = titleText;
    this.viewPageRoot = viewPageRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GenResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind requires;
    // parent, if given, only supplies layout parameters unless attachToParent adds the view
    // afterwards.
    View root = inflater.inflate(R.layout.gen_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenResultActivityBinding bind(@NonNull View rootView) {
    // The order of lookups decides only which ID is reported. For example, if the buttons, title
    // bar, close icon and images exist but iv_share does not, the exception names iv_share and no
    // later lookup runs.
    int id;
    missingId: {
      id = R.id.btn_batch;
      AppCompatButton batchButton = ViewBindings.findChildViewById(rootView, id);
      if (batchButton == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      AppCompatButton generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.img_top_fg;
      ImageView topForegroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topForegroundImage == null) {
        break missingId;
      }

      id = R.id.img_top_fg_fg;
      ImageView topForegroundFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (topForegroundFrontImage == null) {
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

      // This cast needs no ID, so it cannot take the missing-ID break. If the root is not a
      // CoordinatorLayout, it throws ClassCastException before the view pager lookup.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.s_ultra_viewpager;
      NoScrollViewPager ultraViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewPager == null) {
        break missingId;
      }

      id = R.id.s_viewpage;
      ConstraintLayout sViewPage = ViewBindings.findChildViewById(rootView, id);
      if (sViewPage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpage_root;
      ConstraintLayout viewPageRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewPageRoot == null) {
        break missingId;
      }

      // The root argument and contentLayout both refer to rootView; the thirteen children found
      // above follow in constructor order.
      return new GenResultActivityBinding((CoordinatorLayout) rootView, batchButton, generateButton,
          titleBar, closeIcon, topImage, topForegroundImage, topForegroundFrontImage, downloadIcon,
          shareIcon, contentLayout, ultraViewPager, sViewPage, titleText, viewPageRoot);
    }
    // This line is reached only through a break, so id is the lookup that returned null, and its
    // resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
