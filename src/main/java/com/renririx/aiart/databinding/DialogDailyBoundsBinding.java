/*
 * Binds the dialog_daily_bounds layout into nine typed fields plus its ConstraintLayout root,
 * mixing a FrameLayout, ImageViews, an AppCompatTextView and TextViews. Calls flow from either
 * inflate overload into bind, which looks up every id in a fixed order and constructs the instance
 * only when none is missing. Otherwise it throws with the first missing id's resource name. The
 * fields never change after construction.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogDailyBoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnDouble;

  @NonNull
  public final ImageView btnFreeTxt;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView txtGet;

  @NonNull
  public final TextView txtGold;

  /**
   * Callers outside the class cannot invoke this, so every instance has passed bind's null checks
   * for all nine views.
   */
  private DialogDailyBoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnDouble, @NonNull ImageView btnFreeTxt,
      @NonNull AppCompatTextView btnOk, @NonNull ImageView icClose, @NonNull ImageView imgGold,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView topTitle, @NonNull TextView txtGet,
      @NonNull TextView txtGold) {
    this.rootView = rootView;
    this.btnDouble = btnDouble;
    this.btnFreeTxt = btnFreeTxt;
    this.btnOk = btnOk;
    this.icClose = icClose;
    this.imgGold = imgGold;
    this.layoutTop = layoutTop;
    this.topTitle = topTitle;
    this.txtGet = txtGet;
    this.txtGold = txtGold;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyBoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment; the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyBoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false makes the inflater create layout params for that parent
    // without adding the view, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_daily_bounds, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyBoundsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // btn_double is resolved first; if btn_double and txt_gold were both missing, only
      // btn_double would appear in the exception.
      id = R.id.btn_double;
      FrameLayout btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btn_free_txt;
      ImageView btnFreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTxt == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // The lookup's type is enforced on assignment: the view under btn_ok must be an
      // AppCompatTextView or a subclass, or ClassCastException is thrown here instead of the
      // missing-view error.
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.txt_get;
      TextView txtGet = ViewBindings.findChildViewById(rootView, id);
      if (txtGet == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      // Also requires the layout root to be a ConstraintLayout for this cast to succeed.
      return new DialogDailyBoundsBinding((ConstraintLayout) rootView, btnDouble, btnFreeTxt, btnOk,
          icClose, imgGold, layoutTop, topTitle, txtGet, txtGold);
    }
    // id still holds the value assigned just before the failing lookup, so the name is that of the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
