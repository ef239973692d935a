/*
 * Gives typed access to the twelve required views of the dialog_unlock_chat_img layout under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes its root to bind.
 * bind finds each child by id in a fixed order and builds the binding only if all are present;
 * otherwise it throws with the name of the first missing id. bind can also be called on a tree
 * inflated elsewhere, and the resulting fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renririx.aiart.R;
import com.renririx.aiart.subs.adapter.ViewIndicator;

public final class DialogUnlockChatImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id banner_default rather than an id matching the field name; look for that id in
   * the layout when changing this view.
   */
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgGoldGenerate;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ViewIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout topDemo;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView txtGoldGenerate;

  @NonNull
  public final TextView unlockDialogTitle;

  /**
   * Reached only from bind once every lookup returned a view, so none of the stored references is
   * null.
   */
  private DialogUnlockChatImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerPager, @NonNull TextView btnGenerate, @NonNull ImageView icClose,
      @NonNull ImageView imgGoldGenerate, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout layoutBtn, @NonNull ConstraintLayout layoutTop,
      @NonNull ViewIndicator magicIndicator, @NonNull ConstraintLayout topDemo,
      @NonNull TextView topTitle, @NonNull TextView txtGoldGenerate,
      @NonNull TextView unlockDialogTitle) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.btnGenerate = btnGenerate;
    this.icClose = icClose;
    this.imgGoldGenerate = imgGoldGenerate;
    this.imgRight = imgRight;
    this.layoutBtn = layoutBtn;
    this.layoutTop = layoutTop;
    this.magicIndicator = magicIndicator;
    this.topDemo = topDemo;
    this.topTitle = topTitle;
    this.txtGoldGenerate = txtGoldGenerate;
    this.unlockDialogTitle = unlockDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater itself; parent, when present, only shapes the
    // root's layout params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_chat_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockChatImgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // If several views are missing, only the first in this sequence is reported. For example,
      // with layout_btn and top_title both absent, the exception names layout_btn, because id is
      // reassigned only on the path that continues.
      id = R.id.banner_default;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_gold_generate;
      ImageView imgGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldGenerate == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // A view under magic_indicator that is not a ViewIndicator throws ClassCastException at this
      // assignment rather than the missing-view exception.
      ViewIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.top_demo;
      ConstraintLayout topDemo = ViewBindings.findChildViewById(rootView, id);
      if (topDemo == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.txt_gold_generate;
      TextView txtGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldGenerate == null) {
        break missingId;
      }

      id = R.id.unlock_dialog_title;
      TextView unlockDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockDialogTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root that is not a
      // ConstraintLayout but has all children fails here with ClassCastException.
      return new DialogUnlockChatImgBinding((ConstraintLayout) rootView, bannerPager, btnGenerate,
          icClose, imgGoldGenerate, imgRight, layoutBtn, layoutTop, magicIndicator, topDemo,
          topTitle, txtGoldGenerate, unlockDialogTitle);
    }
    // Resolves id to its full resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
