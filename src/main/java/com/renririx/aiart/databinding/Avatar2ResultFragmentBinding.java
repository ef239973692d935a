/*
 * Binds the avatar2_result_fragment layout and gives typed, final references to its title bar,
 * four numbered groups of gen_ views, three AutoScaleViewPager and CardView pairs, action icons
 * and the unlock section. Control goes from inflate, which inflates and optionally attaches the
 * tree, to bind. bind looks up 37 child IDs in a fixed order and builds the binding only if every
 * one is present. A missing ID aborts bind with an exception naming it, so no instance ever has a
 * null field. The root layout is reachable both through getRoot() and through the rootLayout
 * field.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.AutoScaleViewPager;

/**
 * The private constructor means instances exist only through bind, and every field is final, so a
 * binding cannot be re-pointed at other views.
 */
public final class Avatar2ResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * gen_anim1 to gen_anim4 are plain ImageViews. bind requires all four, so a layout lacking any
   * one of them cannot be bound.
   */
  @NonNull
  public final ImageView genAnim1;

  @NonNull
  public final ImageView genAnim2;

  @NonNull
  public final ImageView genAnim3;

  @NonNull
  public final ImageView genAnim4;

  /**
   * gen_card1 to gen_card4 are MaterialCardView, a different class from the three CardView fields
   * further down. A view declared with the other class under one of these IDs fails the implicit
   * cast in bind.
   */
  @NonNull
  public final MaterialCardView genCard1;

  @NonNull
  public final MaterialCardView genCard2;

  @NonNull
  public final MaterialCardView genCard3;

  @NonNull
  public final MaterialCardView genCard4;

  /**
   * Numbering starts at 2: there is no gen_hd1 field or lookup, so code indexing these by slot
   * number must skip slot 1.
   */
  @NonNull
  public final ImageView genHd2;

  @NonNull
  public final ImageView genHd3;

  @NonNull
  public final ImageView genHd4;

  /**
   * The four gen_image views are ShapeableImageView, not plain ImageView. If the layout uses a
   * different class under these IDs, bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView genImage1;

  @NonNull
  public final ShapeableImageView genImage2;

  @NonNull
  public final ShapeableImageView genImage3;

  @NonNull
  public final ShapeableImageView genImage4;

  /**
   * These four ConstraintLayouts are separate views from the gen_image views. bind looks up all
   * four images before any of these layouts.
   */
  @NonNull
  public final ConstraintLayout genImageLayout1;

  @NonNull
  public final ConstraintLayout genImageLayout2;

  @NonNull
  public final ConstraintLayout genImageLayout3;

  @NonNull
  public final ConstraintLayout genImageLayout4;

  /**
   * Only slots 3 and 4 have lock views; this binding has no gen_lock1 or gen_lock2.
   */
  @NonNull
  public final ImageView genLock3;

  @NonNull
  public final ImageView genLock4;

  @NonNull
  public final ConstraintLayout genMoreLayout;

  /**
   * AutoScaleViewPager comes from the app's avatar2 package. Each of the h, s and w pagers has a
   * CardView field with the same prefix, and bind looks up each pager just before its card.
   */
  @NonNull
  public final AutoScaleViewPager hUltraViewpager;

  @NonNull
  public final CardView hViewpage;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView pro;

  /**
   * Unlike every other field, this one is not found by lookup. It is the root view itself, so it
   * is the same object getRoot() returns and can never be missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AutoScaleViewPager sUltraViewpager;

  @NonNull
  public final CardView sViewpage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout unlockLayout;

  @NonNull
  public final TextView unlockUnlimitedDesc;

  @NonNull
  public final ConstraintLayout viewpageRoot;

  @NonNull
  public final AutoScaleViewPager wUltraViewpager;

  @NonNull
  public final CardView wViewpage;

  /**
   * Only assigns. bind passes the same instance as both rootView and rootLayout.
   */
  private Avatar2ResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView genAnim1,
      @NonNull ImageView genAnim2, @NonNull ImageView genAnim3, @NonNull ImageView genAnim4,
      @NonNull MaterialCardView genCard1, @NonNull MaterialCardView genCard2,
      @NonNull MaterialCardView genCard3, @NonNull MaterialCardView genCard4,
      @NonNull ImageView genHd2, @NonNull ImageView genHd3, @NonNull ImageView genHd4,
      @NonNull ShapeableImageView genImage1, @NonNull ShapeableImageView genImage2,
      @NonNull ShapeableImageView genImage3, @NonNull ShapeableImageView genImage4,
      @NonNull ConstraintLayout genImageLayout1, @NonNull ConstraintLayout genImageLayout2,
      @NonNull ConstraintLayout genImageLayout3, @NonNull ConstraintLayout genImageLayout4,
      @NonNull ImageView genLock3, @NonNull ImageView genLock4,
      @NonNull ConstraintLayout genMoreLayout, @NonNull AutoScaleViewPager hUltraViewpager,
      @NonNull CardView hViewpage, @NonNull ImageView icClose, @NonNull ImageView ivDownload,
      @NonNull ImageView ivShare, @NonNull ImageView pro, @NonNull ConstraintLayout rootLayout,
      @NonNull AutoScaleViewPager sUltraViewpager, @NonNull CardView sViewpage,
      @NonNull TextView title, @NonNull ConstraintLayout unlockLayout,
      @NonNull TextView unlockUnlimitedDesc, @NonNull ConstraintLayout viewpageRoot,
      @NonNull AutoScaleViewPager wUltraViewpager, @NonNull CardView wViewpage) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.genAnim1 = genAnim1;
    this.genAnim2 = genAnim2;
    this.genAnim3 = genAnim3;
    this.genAnim4 = genAnim4;
    this.genCard1 = genCard1;
    this.genCard2 = genCard2;
    this.genCard3 = genCard3;
    this.genCard4 = genCard4;
    this.genHd2 = genHd2;
    this.genHd3 = genHd3;
    this.genHd4 = genHd4;
    this.genImage1 = genImage1;
    this.genImage2 = genImage2;
    this.genImage3 = genImage3;
    this.genImage4 = genImage4;
    this.genImageLayout1 = genImageLayout1;
    this.genImageLayout2 = genImageLayout2;
    this.genImageLayout3 = genImageLayout3;
    this.genImageLayout4 = genImageLayout4;
    this.genLock3 = genLock3;
    this.genLock4 = genLock4;
    this.genMoreLayout = genMoreLayout;
    this.hUltraViewpager = hUltraViewpager;
    this.hViewpage = hViewpage;
    this.icClose = icClose;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.pro = pro;
    this.rootLayout = rootLayout;
    this.sUltraViewpager = sUltraViewpager;
    this.sViewpage = sViewpage;
    this.title = title;
    this.unlockLayout = unlockLayout;
    this.unlockUnlimitedDesc = unlockUnlimitedDesc;
    this.viewpageRoot = viewpageRoot;
    this.wUltraViewpager = wUltraViewpager;
    this.wViewpage = wViewpage;
  }

  /**
   * Returns the same ConstraintLayout as the public rootLayout field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params until
   * it is added somewhere.
   */
  @NonNull
  public static Avatar2ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.avatar2_result_fragment, parent, false);
    // A true flag with a null parent fails here with NullPointerException. With a parent, the root
    // is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a new binding on each call and caches nothing, so each call repeats all 37 searches of
   * the root's descendants.
   */
  @NonNull
  public static Avatar2ResultFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a check breaks out of the block it still holds
    // the ID that just failed.
    int id;
    // Checks run in source order and stop at the first null. If gen_card3 and title are both
    // absent, the lookups from cl_title_bar through gen_card2 succeed and the exception names
    // gen_card3.
    missingId: {
      id = R.id.cl_title_bar;
      // findChildViewById searches the root's children and their descendants, and returns null
      // when none has this ID.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.gen_anim1;
      ImageView genAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (genAnim1 == null) {
        break missingId;
      }

      id = R.id.gen_anim2;
      ImageView genAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (genAnim2 == null) {
        break missingId;
      }

      id = R.id.gen_anim3;
      ImageView genAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (genAnim3 == null) {
        break missingId;
      }

      id = R.id.gen_anim4;
      ImageView genAnim4 = ViewBindings.findChildViewById(rootView, id);
      if (genAnim4 == null) {
        break missingId;
      }

      id = R.id.gen_card1;
      MaterialCardView genCard1 = ViewBindings.findChildViewById(rootView, id);
      if (genCard1 == null) {
        break missingId;
      }

      id = R.id.gen_card2;
      MaterialCardView genCard2 = ViewBindings.findChildViewById(rootView, id);
      if (genCard2 == null) {
        break missingId;
      }

      id = R.id.gen_card3;
      MaterialCardView genCard3 = ViewBindings.findChildViewById(rootView, id);
      if (genCard3 == null) {
        break missingId;
      }

      id = R.id.gen_card4;
      MaterialCardView genCard4 = ViewBindings.findChildViewById(rootView, id);
      if (genCard4 == null) {
        break missingId;
      }

      id = R.id.gen_hd2;
      ImageView genHd2 = ViewBindings.findChildViewById(rootView, id);
      if (genHd2 == null) {
        break missingId;
      }

      id = R.id.gen_hd3;
      ImageView genHd3 = ViewBindings.findChildViewById(rootView, id);
      if (genHd3 == null) {
        break missingId;
      }

      id = R.id.gen_hd4;
      ImageView genHd4 = ViewBindings.findChildViewById(rootView, id);
      if (genHd4 == null) {
        break missingId;
      }

      id = R.id.gen_image1;
      ShapeableImageView genImage1 = ViewBindings.findChildViewById(rootView, id);
      if (genImage1 == null) {
        break missingId;
      }

      id = R.id.gen_image2;
      ShapeableImageView genImage2 = ViewBindings.findChildViewById(rootView, id);
      if (genImage2 == null) {
        break missingId;
      }

      id = R.id.gen_image3;
      ShapeableImageView genImage3 = ViewBindings.findChildViewById(rootView, id);
      if (genImage3 == null) {
        break missingId;
      }

      id = R.id.gen_image4;
      ShapeableImageView genImage4 = ViewBindings.findChildViewById(rootView, id);
      if (genImage4 == null) {
        break missingId;
      }

      id = R.id.gen_image_layout1;
      ConstraintLayout genImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (genImageLayout1 == null) {
        break missingId;
      }

      id = R.id.gen_image_layout2;
      ConstraintLayout genImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (genImageLayout2 == null) {
        break missingId;
      }

      id = R.id.gen_image_layout3;
      ConstraintLayout genImageLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (genImageLayout3 == null) {
        break missingId;
      }

      id = R.id.gen_image_layout4;
      ConstraintLayout genImageLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (genImageLayout4 == null) {
        break missingId;
      }

      id = R.id.gen_lock3;
      ImageView genLock3 = ViewBindings.findChildViewById(rootView, id);
      if (genLock3 == null) {
        break missingId;
      }

      id = R.id.gen_lock4;
      ImageView genLock4 = ViewBindings.findChildViewById(rootView, id);
      if (genLock4 == null) {
        break missingId;
      }

      id = R.id.gen_more_layout;
      ConstraintLayout genMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genMoreLayout == null) {
        break missingId;
      }

      id = R.id.h_ultra_viewpager;
      AutoScaleViewPager hUltraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hUltraViewpager == null) {
        break missingId;
      }

      id = R.id.h_viewpage;
      CardView hViewpage = ViewBindings.findChildViewById(rootView, id);
      if (hViewpage == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      // This cast sits between the pro and s_ultra_viewpager checks. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the later IDs are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.s_ultra_viewpager;
      AutoScaleViewPager sUltraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sUltraViewpager == null) {
        break missingId;
      }

      id = R.id.s_viewpage;
      CardView sViewpage = ViewBindings.findChildViewById(rootView, id);
      if (sViewpage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      ConstraintLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlock_unlimited_desc;
      TextView unlockUnlimitedDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockUnlimitedDesc == null) {
        break missingId;
      }

      id = R.id.viewpage_root;
      ConstraintLayout viewpageRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewpageRoot == null) {
        break missingId;
      }

      id = R.id.w_ultra_viewpager;
      AutoScaleViewPager wUltraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (wUltraViewpager == null) {
        break missingId;
      }

      id = R.id.w_viewpage;
      CardView wViewpage = ViewBindings.findChildViewById(rootView, id);
      if (wViewpage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again and passed twice,
      // as rootView and as rootLayout.
      return new Avatar2ResultFragmentBinding((ConstraintLayout) rootView, clTitleBar, genAnim1,
          genAnim2, genAnim3, genAnim4, genCard1, genCard2, genCard3, genCard4, genHd2, genHd3,
          genHd4, genImage1, genImage2, genImage3, genImage4, genImageLayout1, genImageLayout2,
          genImageLayout3, genImageLayout4, genLock3, genLock4, genMoreLayout, hUltraViewpager,
          hViewpage, icClose, ivDownload, ivShare, pro, rootLayout, sUltraViewpager, sViewpage,
          title, unlockLayout, unlockUnlimitedDesc, viewpageRoot, wUltraViewpager, wViewpage);
    }
    // The message carries the full resource name, e.g. "com.renririx.aiart:id/gen_lock3" when that
    // lookup was the first to fail. NullPointerException is thrown rather than a checked
    // exception, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    // If id is not a known resource, getResourceName above throws Resources.NotFoundException
    // instead, so this line runs only for IDs that resolve to a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
