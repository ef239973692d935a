/*
 * Binds the obj_result_fragment layout, whose CoordinatorLayout root carries buttons, images, text
 * and a NoScrollViewPager, and exposes each as a typed field. inflate builds the tree and
 * delegates to bind, which resolves twelve ids under the root and throws on the first one absent.
 * The root appears twice in the result: as rootView for getRoot and as the public main field.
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

public final class ObjResultFragmentBinding implements ViewBinding {
  /**
   * The layout root. bind obtains it by casting, so this type fixes what kind of root the layout
   * must have.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnGenerate;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopFg;

  @NonNull
  public final ImageView imgTopFgFg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NoScrollViewPager sUltraViewpager;

  @NonNull
  public final ConstraintLayout sViewpage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout viewpageRoot;

  private ObjResultFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnGenerate, @NonNull ConstraintLayout clTitleBar,
      @NonNull ImageView icClose, @NonNull ImageView imgTop, @NonNull ImageView imgTopFg,
      @NonNull ImageView imgTopFgFg, @NonNull ImageView ivDownload, @NonNull ImageView ivShare,
      @NonNull CoordinatorLayout main, @NonNull NoScrollViewPager sUltraViewpager,
      @NonNull ConstraintLayout sViewpage, @NonNull TextView title,
      @NonNull ConstraintLayout viewpageRoot) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.clTitleBar = clTitleBar;
    this.icClose = icClose;
    this.imgTop = imgTop;
    this.imgTopFg = imgTopFg;
    this.imgTopFgFg = imgTopFgFg;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.main = main;
    this.sUltraViewpager = sUltraViewpager;
    this.sViewpage = sViewpage;
    this.title = title;
    this.viewpageRoot = viewpageRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below attaches it only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.obj_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent id ends the block. For example, a layout
   * missing both iv_share and title reports iv_share.
   */
  @NonNull
  public static ObjResultFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_generate;
      AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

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

      id = R.id.img_top_fg_fg;
      ImageView imgTopFgFg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFgFg == null) {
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

      // main is the root itself, so it is taken by cast rather than searched: findChildViewById
      // looks only below rootView and would not find the root's own id. This cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.s_ultra_viewpager;
      // sUltraViewpager must be a NoScrollViewPager; a view of another class under
      // s_ultra_viewpager throws ClassCastException here rather than the missing-view exception.
      NoScrollViewPager sUltraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sUltraViewpager == null) {
        break missingId;
      }

      id = R.id.s_viewpage;
      ConstraintLayout sViewpage = ViewBindings.findChildViewById(rootView, id);
      if (sViewpage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpage_root;
      ConstraintLayout viewpageRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewpageRoot == null) {
        break missingId;
      }

      // Both rootView and main receive the same cast root, so getRoot() and main refer to one
      // view.
      return new ObjResultFragmentBinding((CoordinatorLayout) rootView, btnGenerate, clTitleBar,
          icClose, imgTop, imgTopFg, imgTopFgFg, ivDownload, ivShare, main, sUltraViewpager,
          sViewpage, title, viewpageRoot);
    }
    // Reached only when one of the twelve lookups returned null; getResourceName gives the full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
