/*
 * Binds the subs_chat_dialog layout: bind resolves the root ConstraintLayout and twenty-eight
 * required descendants, including one FlowingLightView from another package and two
 * LinearLayoutCompat containers, and stores them in public final fields. Both inflate overloads
 * feed a fresh view tree into bind, and bind can also be called on a view inflated elsewhere.
 * Construction is all-or-nothing: the first absent id aborts with an exception naming it, and no
 * instance exists until every lookup succeeds. After that the object only hands out references and
 * keeps no other state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class SubsChatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FlowingLightView, not a Button, so the layout element with id btn_inapp must be that
   * class or a subclass for bind to succeed; btnInappTxt is a separate view found by its own id.
   */
  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSaveLife;

  @NonNull
  public final ImageView imgSaveYear;

  @NonNull
  public final ImageView imgSpecialWeek;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLife;

  @NonNull
  public final ConstraintLayout layoutLife1;

  /**
   * One of two fields typed LinearLayoutCompat instead of ConstraintLayout; the element with id
   * layout_sub must match this type or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayoutCompat layoutSub;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final ConstraintLayout layoutWeekContent;

  @NonNull
  public final ConstraintLayout layoutYear;

  @NonNull
  public final ConstraintLayout layoutYear1;

  @NonNull
  public final TextView removeNsfw;

  @NonNull
  public final LinearLayoutCompat rightTips;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContentLife;

  @NonNull
  public final TextView txtContentWeek;

  @NonNull
  public final TextView txtContentYear;

  @NonNull
  public final TextView txtDesLife;

  @NonNull
  public final TextView txtDesWeek;

  @NonNull
  public final TextView txtDesYear;

  @NonNull
  public final TextView txtDesYear1;

  @NonNull
  public final TextView txtDesYear2;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSubscriptio;

  /**
   * Takes twenty-nine arguments in field order and only stores them; all checking has already
   * happened in bind, its only caller.
   */
  private SubsChatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgSaveLife, @NonNull ImageView imgSaveYear,
      @NonNull ImageView imgSpecialWeek, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutLife, @NonNull ConstraintLayout layoutLife1,
      @NonNull LinearLayoutCompat layoutSub, @NonNull ConstraintLayout layoutWeek,
      @NonNull ConstraintLayout layoutWeekContent, @NonNull ConstraintLayout layoutYear,
      @NonNull ConstraintLayout layoutYear1, @NonNull TextView removeNsfw,
      @NonNull LinearLayoutCompat rightTips, @NonNull TextView txtBottom,
      @NonNull TextView txtCancel, @NonNull TextView txtContentLife,
      @NonNull TextView txtContentWeek, @NonNull TextView txtContentYear,
      @NonNull TextView txtDesLife, @NonNull TextView txtDesWeek, @NonNull TextView txtDesYear,
      @NonNull TextView txtDesYear1, @NonNull TextView txtDesYear2, @NonNull TextView txtRestore,
      @NonNull TextView txtSubscriptio) {
    this.rootView = rootView;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.imgClose = imgClose;
    this.imgSaveLife = imgSaveLife;
    this.imgSaveYear = imgSaveYear;
    this.imgSpecialWeek = imgSpecialWeek;
    this.layoutBottom = layoutBottom;
    this.layoutLife = layoutLife;
    this.layoutLife1 = layoutLife1;
    this.layoutSub = layoutSub;
    this.layoutWeek = layoutWeek;
    this.layoutWeekContent = layoutWeekContent;
    this.layoutYear = layoutYear;
    this.layoutYear1 = layoutYear1;
    this.removeNsfw = removeNsfw;
    this.rightTips = rightTips;
    this.txtBottom = txtBottom;
    this.txtCancel = txtCancel;
    this.txtContentLife = txtContentLife;
    this.txtContentWeek = txtContentWeek;
    this.txtContentYear = txtContentYear;
    this.txtDesLife = txtDesLife;
    this.txtDesWeek = txtDesWeek;
    this.txtDesYear = txtDesYear;
    this.txtDesYear1 = txtDesYear1;
    this.txtDesYear2 = txtDesYear2;
    this.txtRestore = txtRestore;
    this.txtSubscriptio = txtSubscriptio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was handed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static SubsChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the tree is built standalone with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching is handled here instead of by inflate so
    // the value passed to bind is the inflated root, never parent.
    View root = inflater.inflate(R.layout.subs_chat_dialog, parent, false);
    // With attachToParent true, parent must be non-null for addView to work; the single-argument
    // overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsChatDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The label shares its name with the String declared after the block; labels and locals live
    // in separate namespaces, so the break targets the block while the later local holds the
    // resource name.
    missingId: {
      // Ids are checked in declaration order: if btn_inapp and btn_inapp_txt resolve but img_close
      // does not, the message names img_close and the remaining twenty-five lookups are skipped.
      id = R.id.btn_inapp;
      // findChildViewById returns null both when no descendant carries the id and when rootView is
      // not a ViewGroup, so a bare view passed here fails at this first lookup.
      FlowingLightView btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btn_inapp_txt;
      AppCompatTextView btnInappTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnInappTxt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_save_life;
      ImageView imgSaveLife = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveLife == null) {
        break missingId;
      }

      id = R.id.img_save_year;
      ImageView imgSaveYear = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveYear == null) {
        break missingId;
      }

      id = R.id.img_special_week;
      ImageView imgSpecialWeek = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialWeek == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_life;
      ConstraintLayout layoutLife = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife == null) {
        break missingId;
      }

      id = R.id.layout_life_1;
      ConstraintLayout layoutLife1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLife1 == null) {
        break missingId;
      }

      id = R.id.layout_sub;
      LinearLayoutCompat layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.layout_week;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.layout_week_content;
      ConstraintLayout layoutWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekContent == null) {
        break missingId;
      }

      id = R.id.layout_year;
      ConstraintLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.layout_year_1;
      ConstraintLayout layoutYear1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear1 == null) {
        break missingId;
      }

      id = R.id.remove_nsfw;
      TextView removeNsfw = ViewBindings.findChildViewById(rootView, id);
      if (removeNsfw == null) {
        break missingId;
      }

      id = R.id.right_tips;
      LinearLayoutCompat rightTips = ViewBindings.findChildViewById(rootView, id);
      if (rightTips == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_content_life;
      TextView txtContentLife = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLife == null) {
        break missingId;
      }

      id = R.id.txt_content_week;
      TextView txtContentWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtContentWeek == null) {
        break missingId;
      }

      id = R.id.txt_content_year;
      TextView txtContentYear = ViewBindings.findChildViewById(rootView, id);
      if (txtContentYear == null) {
        break missingId;
      }

      id = R.id.txt_des_life;
      TextView txtDesLife = ViewBindings.findChildViewById(rootView, id);
      if (txtDesLife == null) {
        break missingId;
      }

      id = R.id.txt_des_week;
      TextView txtDesWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDesWeek == null) {
        break missingId;
      }

      id = R.id.txt_des_year;
      TextView txtDesYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDesYear == null) {
        break missingId;
      }

      id = R.id.txt_des_year_1;
      TextView txtDesYear1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesYear1 == null) {
        break missingId;
      }

      id = R.id.txt_des_year_2;
      TextView txtDesYear2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesYear2 == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt_subscriptio;
      TextView txtSubscriptio = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptio == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a ConstraintLayout and runs only after all lookups
      // pass, so a wrong root type that also lacks a child reports the missing child first;
      // argument order must match the constructor exactly, since thirteen TextView arguments could
      // be swapped without a compile error.
      return new SubsChatDialogBinding((ConstraintLayout) rootView, btnInapp, btnInappTxt,
          imgClose, imgSaveLife, imgSaveYear, imgSpecialWeek, layoutBottom, layoutLife,
          layoutLife1, layoutSub, layoutWeek, layoutWeekContent, layoutYear, layoutYear1,
          removeNsfw, rightTips, txtBottom, txtCancel, txtContentLife, txtContentWeek,
          txtContentYear, txtDesLife, txtDesWeek, txtDesYear, txtDesYear1, txtDesYear2, txtRestore,
          txtSubscriptio);
    }
    // id still holds the last value assigned before the break, which is the first id that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to the full resource name, such as the package:id/img_close
    // form for the third lookup, so logs identify the exact entry the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
