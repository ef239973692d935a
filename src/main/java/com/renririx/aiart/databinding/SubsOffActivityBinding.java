/*
 * Binds the subs_off_activity layout to thirteen typed, final fields, one for each required child
 * plus the root. Both inflate overloads build the view tree and then delegate to bind. bind
 * resolves every child by ID in declaration order and stops at the first one that is absent. It
 * then reports that child's resource name in a NullPointerException rather than returning a partly
 * filled object.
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

/**
 * A view binding class for the layout file {@code subs_off_activity.xml}.
 */
public final class SubsOffActivityBinding implements ViewBinding {
  /**
   * Private root of the layout. It is reachable through getRoot and must be a CoordinatorLayout,
   * because bind casts to that type.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Looked up under R.id.btn_inapp, the same ID the limit screen's binding reads as an
   * AppCompatButton. Here the lookup expects a FlowingLightView, so each layout must declare the
   * type its own binding assigns.
   */
  @NonNull
  public final FlowingLightView btnInappView;

  @NonNull
  public final AppCompatTextView btnInappTxt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLow;

  /**
   * Filled from R.id.img_off_50 and typed as AppCompatImageView, unlike the plain ImageView
   * fields, so the layout must declare an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView imgOff50;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutPopBottom;

  @NonNull
  public final TextView txtBottom;

  /**
   * Filled from R.id.txt_only_12_99; the digits come from the ID as written in the layout, and the
   * text shown at runtime is whatever the layout or caller sets.
   */
  @NonNull
  public final AppCompatTextView txtOnly12_99;

  @NonNull
  public final AppCompatTextView txtOnly24_99;

  @NonNull
  public final AppCompatTextView txtOnlyLifetime;

  @NonNull
  public final AppCompatTextView txtPopTime;

  @NonNull
  public final TextView txtSubscriptio;

  /**
   * Reachable only through bind, which guarantees that none of the thirteen view arguments is
   * null.
   */
  private SubsOffActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlowingLightView btnInappView, @NonNull AppCompatTextView btnInappTxt,
      @NonNull ImageView imgClose, @NonNull ImageView imgLow, @NonNull AppCompatImageView imgOff50,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutPopBottom,
      @NonNull TextView txtBottom, @NonNull AppCompatTextView txtOnly12_99,
      @NonNull AppCompatTextView txtOnly24_99, @NonNull AppCompatTextView txtOnlyLifetime,
      @NonNull AppCompatTextView txtPopTime, @NonNull TextView txtSubscriptio) {
    this.root = rootView;
    this.btnInappView = btnInappView;
    this.btnInappTxt = btnInappTxt;
    this.imgClose = imgClose;
    this.imgLow = imgLow;
    this.imgOff50 = imgOff50;
    this.layoutBottom = layoutBottom;
    this.layoutPopBottom = layoutPopBottom;
    this.txtBottom = txtBottom;
    this.txtOnly12_99 = txtOnly12_99;
    this.txtOnly24_99 = txtOnly24_99;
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
  public static SubsOffActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned binding's root is
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsOffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here, because attachment happens separately below; passing
    // true would make the inflater return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.subs_off_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsOffActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: any null lookup breaks to the error code after it, so
    // the constructor runs only when all thirteen children were found.
    missingId: {
      id = R.id.btn_inapp;
      // The result is cast to FlowingLightView at assignment, so a view of another class under
      // btn_inapp raises ClassCastException instead of taking the null path.
      FlowingLightView btnInappView = ViewBindings.findChildViewById(rootView, id);
      if (btnInappView == null) {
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

      id = R.id.txt_only_12_99;
      AppCompatTextView txtOnly12_99 = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly12_99 == null) {
        break missingId;
      }

      id = R.id.txt_only_24_99;
      AppCompatTextView txtOnly24_99 = ViewBindings.findChildViewById(rootView, id);
      if (txtOnly24_99 == null) {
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

      // Casting rootView to CoordinatorLayout happens only after all lookups succeed, so a wrong
      // root type is detected last.
      return new SubsOffActivityBinding((CoordinatorLayout) rootView, btnInappView, btnInappTxt,
          imgClose, imgLow, imgOff50, layoutBottom, layoutPopBottom, txtBottom, txtOnly12_99,
          txtOnly24_99, txtOnlyLifetime, txtPopTime, txtSubscriptio);
    }
    // Looks up the resource name of the ID that failed, so the message carries an entry such as
    // id/img_low rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent child in lookup order; fixing it may expose the next missing
    // one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
