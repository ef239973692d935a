/*
 * Binds the subs_week_activity layout to typed fields: a view tree is either inflated here or
 * handed in, bind looks up nineteen required child views by id, and the private constructor stores
 * them next to the CoordinatorLayout root. Both inflate overloads end in bind, and bind is the
 * only caller of the constructor, so every instance holds a non-null reference in every field.
 * When a required id is absent, bind throws instead of returning a partial binding.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class SubsWeekActivityBinding implements ViewBinding {
  /**
   * This is the object bind received, cast rather than copied, and callers can reach it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTopItem1;

  @NonNull
  public final ConstraintLayout layoutTopItem2;

  @NonNull
  public final ConstraintLayout layoutTopItem3;

  @NonNull
  public final TextView renririxPro;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtNoLimits1;

  @NonNull
  public final TextView txtNoLimits2;

  @NonNull
  public final TextView txtNoLimits3;

  @NonNull
  public final AppCompatTextView txtOnly1299;

  @NonNull
  public final TextView txtSubscriptio;

  @NonNull
  public final TextView unleashYou;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded. Adding a view
   * means changing the fields, this parameter list and the call in bind together. Several
   * neighbouring parameters share a type, such as the four TextViews from txtBottom to
   * txtNoLimits3, so swapped arguments still compile and bind the wrong view.
   */
  private SubsWeekActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutTopItem1,
      @NonNull ConstraintLayout layoutTopItem2, @NonNull ConstraintLayout layoutTopItem3,
      @NonNull TextView renririxPro, @NonNull TextView txtBottom, @NonNull TextView txtNoLimits1,
      @NonNull TextView txtNoLimits2, @NonNull TextView txtNoLimits3,
      @NonNull AppCompatTextView txtOnly1299, @NonNull TextView txtSubscriptio,
      @NonNull TextView unleashYou) {
    this.rootView = rootView;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgClose = imgClose;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.layoutTopItem1 = layoutTopItem1;
    this.layoutTopItem2 = layoutTopItem2;
    this.layoutTopItem3 = layoutTopItem3;
    this.renririxPro = renririxPro;
    this.txtBottom = txtBottom;
    this.txtNoLimits1 = txtNoLimits1;
    this.txtNoLimits2 = txtNoLimits2;
    this.txtNoLimits3 = txtNoLimits3;
    this.txtOnly1299 = txtOnly1299;
    this.txtSubscriptio = txtSubscriptio;
    this.unleashYou = unleashYou;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsWeekActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's
    // layout_ attributes in the XML take effect only once a container adds it. The returned root
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsWeekActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the inflater is told not to attach. This lets the inflater build
    // layout params that match the parent's type, while the inflater still returns the layout root
    // and not the parent. If the inflater attached the view itself, it would return the parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.subs_week_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsWeekActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error path below, and id still holds the
    // id that failed. Lookups run in field order, so if img_2 and img_3 are both absent, the
    // message names img_2 and img_3 is never checked.
    missingId: {
      id = R.id.btn_inapp;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when rootView is not a ViewGroup, so a leaf view passed to bind fails here as
      // a missing btn_inapp. A view with this id but of another class throws ClassCastException at
      // this assignment instead.
      FlowingLightView btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_item_1;
      ConstraintLayout layoutTopItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem1 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_2;
      ConstraintLayout layoutTopItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem2 == null) {
        break missingId;
      }

      id = R.id.layout_top_item_3;
      ConstraintLayout layoutTopItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopItem3 == null) {
        break missingId;
      }

      id = R.id.renririx_pro;
      TextView renririxPro = ViewBindings.findChildViewById(rootView, id);
      if (renririxPro == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_no_limits_1;
      TextView txtNoLimits1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits1 == null) {
        break missingId;
      }

      id = R.id.txt_no_limits_2;
      TextView txtNoLimits2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits2 == null) {
        break missingId;
      }

      id = R.id.txt_no_limits_3;
      TextView txtNoLimits3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLimits3 == null) {
        break missingId;
      }

      id = R.id.txt_only_12_99;
      AppCompatTextView txtOnly1299 = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly1299 == null) {
        break missingId;
      }

      id = R.id.txt_subscriptio;
      TextView txtSubscriptio = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptio == null) {
        break missingId;
      }

      id = R.id.unleash_you;
      TextView unleashYou = ViewBindings.findChildViewById(rootView, id);
      if (unleashYou == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups found a view. The layout root must be a
      // CoordinatorLayout; any other root type throws ClassCastException here even though every
      // child was present.
      return new SubsWeekActivityBinding((CoordinatorLayout) rootView, btnInapp, btnInappTxt, img1,
          img2, img3, imgClose, layoutBottom, layoutTop, layoutTopItem1, layoutTopItem2,
          layoutTopItem3, renririxPro, txtBottom, txtNoLimits1, txtNoLimits2, txtNoLimits3,
          txtOnly1299, txtSubscriptio, unleashYou);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view and does not give a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
