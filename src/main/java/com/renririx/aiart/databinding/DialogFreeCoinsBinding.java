/*
 * Binds the views of the dialog_free_coins layout, fifteen required children plus the root, to
 * typed fields. inflate creates the tree and passes its root to bind, which looks up each child by
 * id in a fixed order and hands all of them to a private constructor. getRoot returns the root,
 * and bind throws a NullPointerException naming the first missing id. Each clickable area is a
 * FrameLayout whose label is a separate AppCompatTextView field, and three gold texts are kept
 * apart by their ids.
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
import com.renririx.rabbit.ui.FlyGoldView;

public final class DialogFreeCoinsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to btn_0; its label is button0Text, bound to txt_btn_0.
   */
  @NonNull
  public final FrameLayout button0;

  /**
   * Bound to btn_1; its label is button1Text, bound to txt_btn_1.
   */
  @NonNull
  public final FrameLayout button1;

  /**
   * Bound to fly_gold; the view there must be a FlyGoldView, or its assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final FlyGoldView flyGoldView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView goldIcon;

  /**
   * layout0 and layout1 map to layout_0 and layout_1.
   */
  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout goldLayout;

  /**
   * Bound to the child layout_top, so unlike the feedback-sorry binding this is not the root.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView button0Text;

  @NonNull
  public final AppCompatTextView button1Text;

  /**
   * Bound to txt_gold, while gold0Text and gold1Text map to txt_gold_0 and txt_gold_1.
   */
  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView gold0Text;

  @NonNull
  public final TextView gold1Text;

  private DialogFreeCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout button0, @NonNull FrameLayout button1,
      @NonNull FlyGoldView flyGoldView, @NonNull ImageView closeIcon, @NonNull ImageView goldIcon,
      @NonNull ConstraintLayout layout0, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout goldLayout, @NonNull ConstraintLayout topLayout,
      @NonNull TextView titleText, @NonNull AppCompatTextView button0Text,
      @NonNull AppCompatTextView button1Text, @NonNull TextView goldText,
      @NonNull TextView gold0Text, @NonNull TextView gold1Text) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.flyGoldView = flyGoldView;
    this.closeIcon = closeIcon;
    this.goldIcon = goldIcon;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.goldLayout = goldLayout;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.button0Text = button0Text;
    this.button1Text = button1Text;
    this.goldText = goldText;
    this.gold0Text = gold0Text;
    this.gold1Text = gold1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params, and attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.dialog_free_coins, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeCoinsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that was not found.
    int id;
    // Lookups follow id order, from btn_0 to txt_gold_1, and stop at the first null; for example,
    // if layout_top is absent, nine views are found and then the block breaks with id set to
    // layout_top.
    missingId: {
      id = R.id.btn_0;
      FrameLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      FrameLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.fly_gold;
      FlyGoldView flyGoldView = ViewBindings.findChildViewById(rootView, id);
      if (flyGoldView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.layout_0;
      ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_btn_0;
      AppCompatTextView button0Text = ViewBindings.findChildViewById(rootView, id);
      if (button0Text == null) {
        break missingId;
      }

      id = R.id.txt_btn_1;
      AppCompatTextView button1Text = ViewBindings.findChildViewById(rootView, id);
      if (button1Text == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.txt_gold_0;
      TextView gold0Text = ViewBindings.findChildViewById(rootView, id);
      if (gold0Text == null) {
        break missingId;
      }

      id = R.id.txt_gold_1;
      TextView gold1Text = ViewBindings.findChildViewById(rootView, id);
      if (gold1Text == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogFreeCoinsBinding((ConstraintLayout) rootView, button0, button1, flyGoldView,
          closeIcon, goldIcon, layout0, layout1, goldLayout, topLayout, titleText, button0Text,
          button1Text, goldText, gold0Text, gold1Text);
    }
    // getResourceName gives a package:id/entry name, so the example above yields a message ending
    // in id/layout_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
