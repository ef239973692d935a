/*
 * Holds final, typed references to the 14 required child views of R.layout.subs_week2_activity,
 * plus its CoordinatorLayout root. Either inflate overload inflates the layout and hands the root
 * to bind. bind finds each child by id in a fixed order and then builds the instance through the
 * private constructor. A missing child ends in a NullPointerException naming its resource, and a
 * root of another class ends in a ClassCastException.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class SubsWeek2ActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLow;

  /**
   * Declared as AppCompatImageView, which is narrower than the ImageView fields, so the view under
   * img_off_50 must be that class or a subclass of it, or bind fails on the assignment.
   */
  @NonNull
  public final AppCompatImageView imgOff50;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutPopBottom;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtLess;

  /**
   * txtOnly1299 and txtOnly2499 are the ids txt_only_12_99 and txt_only_24_99 with the underscores
   * dropped, so renaming either id changes the field name callers use.
   */
  @NonNull
  public final AppCompatTextView txtOnly1299;

  @NonNull
  public final AppCompatTextView txtOnly2499;

  @NonNull
  public final AppCompatTextView txtOnlyLifetime;

  @NonNull
  public final AppCompatTextView txtPopTime;

  @NonNull
  public final TextView txtSubscriptio;

  /**
   * Assigns the references without checks, relying on bind to have rejected every null first.
   */
  private SubsWeek2ActivityBinding(@NonNull CoordinatorLayout root,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgLow,
      @NonNull AppCompatImageView imgOff50, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutPopBottom, @NonNull TextView txtBottom,
      @NonNull TextView txtLess, @NonNull AppCompatTextView txtOnly1299,
      @NonNull AppCompatTextView txtOnly2499, @NonNull AppCompatTextView txtOnlyLifetime,
      @NonNull AppCompatTextView txtPopTime, @NonNull TextView txtSubscriptio) {
    this.root = root;
    this.btnInapp = btnInapp;
    this.btnInappTxt = btnInappTxt;
    this.imgClose = imgClose;
    this.imgLow = imgLow;
    this.imgOff50 = imgOff50;
    this.layoutBottom = layoutBottom;
    this.layoutPopBottom = layoutPopBottom;
    this.txtBottom = txtBottom;
    this.txtLess = txtLess;
    this.txtOnly1299 = txtOnly1299;
    this.txtOnly2499 = txtOnly2499;
    this.txtOnlyLifetime = txtOnlyLifetime;
    this.txtPopTime = txtPopTime;
    this.txtSubscriptio = txtSubscriptio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubsWeek2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsWeek2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false, so inflate
    // returns the new root rather than parent. Attaching happens next through addView.
    View root = inflater.inflate(R.layout.subs_week2_activity, parent, false);
    // A true attachToParent with a null parent throws at addView. Because the view is added before
    // bind runs, it remains in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsWeek2ActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that returned null. Reaching the return means all 14
    // children were found below rootView, which is never matched itself.
    missingId: {
      id = R.id.btn_inapp;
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

      id = R.id.img_low;
      ImageView imgLow = ViewBindings.findChildViewById(rootView, id);
      if (imgLow == null) {
        break missingId;
      }

      id = R.id.img_off_50;
      AppCompatImageView imgOff50 = ViewBindings.findChildViewById(rootView, id);
      if (imgOff50 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_pop_bottom;
      ConstraintLayout layoutPopBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopBottom == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_less;
      TextView txtLess = ViewBindings.findChildViewById(rootView, id);
      if (txtLess == null) {
        break missingId;
      }

      id = R.id.txt_only_12_99;
      AppCompatTextView txtOnly1299 = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly1299 == null) {
        break missingId;
      }

      id = R.id.txt_only_24_99;
      AppCompatTextView txtOnly2499 = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly2499 == null) {
        break missingId;
      }

      id = R.id.txt_only_lifetime;
      AppCompatTextView txtOnlyLifetime = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlyLifetime == null) {
        break missingId;
      }

      id = R.id.txt_pop_time;
      AppCompatTextView txtPopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPopTime == null) {
        break missingId;
      }

      id = R.id.txt_subscriptio;
      TextView txtSubscriptio = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptio == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups pass. A wrong root class
      // therefore surfaces as a ClassCastException here.
      return new SubsWeek2ActivityBinding((CoordinatorLayout) rootView, btnInapp, btnInappTxt,
          imgClose, imgLow, imgOff50, layoutBottom, layoutPopBottom, txtBottom, txtLess,
          txtOnly1299, txtOnly2499, txtOnlyLifetime, txtPopTime, txtSubscriptio);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends in, for
    // example, id/img_low.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
