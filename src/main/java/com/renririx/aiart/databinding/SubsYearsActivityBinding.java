/*
 * Binds the subs_years_activity layout: inflate creates the view tree, or bind accepts an existing
 * one, and bind resolves fourteen required child views by id before it builds an instance around
 * the CoordinatorLayout root. The first id that cannot be found stops binding with an exception
 * that names it, so no instance ever holds a null field. The binding keeps only references; the
 * views belong to the inflated tree, and getRoot hands that tree to whoever displays it.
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

public final class SubsYearsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FlowingLightView btnInapp;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLow;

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
   * Only bind calls this, and only after all fourteen lookups have produced views. txtOnly1299,
   * txtOnly2499, txtOnlyLifetime and txtPopTime are four AppCompatTextViews in a row, so
   * reordering them here or in the call from bind compiles without error and silently swaps which
   * view each field holds.
   */
  private SubsYearsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowingLightView btnInapp, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgLow, @NonNull AppCompatImageView imgOff50,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutPopBottom,
      @NonNull TextView txtBottom, @NonNull TextView txtLess, @NonNull AppCompatTextView txtOnly1299,
      @NonNull AppCompatTextView txtOnly2499, @NonNull AppCompatTextView txtOnlyLifetime,
      @NonNull AppCompatTextView txtPopTime, @NonNull TextView txtSubscriptio) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static SubsYearsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new root unattached and without parent-derived layout
    // params. The caller attaches it later, typically by passing getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsYearsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that it returns the layout root. Passing
    // parent still lets it create matching layout params, and the conditional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.subs_years_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails with NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsYearsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block has a single exit for failures: any break lands on the lookup of the resource
    // name, carrying the id assigned just before the failed search. A successful pass never leaves
    // the block except through the return.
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
      // The result is typed as AppCompatImageView, so an img_off_50 view declared as a plain
      // ImageView in the layout would fail here with ClassCastException, not with the missing-view
      // message.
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

      // The root cast assumes the layout's top element is a CoordinatorLayout. The children were
      // found by searching beneath it, so a root of another type passes every lookup and fails
      // only at this cast.
      return new SubsYearsActivityBinding((CoordinatorLayout) rootView, btnInapp, btnInappTxt,
          imgClose, imgLow, imgOff50, layoutBottom, layoutPopBottom, txtBottom, txtLess, txtOnly1299,
          txtOnly2499, txtOnlyLifetime, txtPopTime, txtSubscriptio);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
