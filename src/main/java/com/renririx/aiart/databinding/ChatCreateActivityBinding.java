/*
 * Typed handle on the chat_create_activity layout: a CoordinatorLayout root holding a FrameLayout
 * container, a top bar (image, back area, title) and a step row with two step views. inflate hands
 * the new tree to bind, which looks up six child ids in a fixed order and stops at the first
 * missing one, throwing a NullPointerException with that resource name. The root is cast to
 * CoordinatorLayout partway through the sequence and is exposed twice, through getRoot() and as
 * main.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ChatCreateActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final LinearLayoutCompat layoutStep;

  /**
   * The root itself rather than a child, so no id lookup or null check guards it.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View, so bind only checks that something exists under view_step_1 and
   * view_step_2; any widget type is accepted.
   */
  @NonNull
  public final View viewStep1;

  @NonNull
  public final View viewStep2;

  private ChatCreateActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgTop,
      @NonNull ConstraintLayout layoutBack, @NonNull LinearLayoutCompat layoutStep,
      @NonNull CoordinatorLayout main, @NonNull TextView txtTop, @NonNull View viewStep1,
      @NonNull View viewStep2) {
    this.rootView = rootView;
    this.container = container;
    this.imgTop = imgTop;
    this.layoutBack = layoutBack;
    this.layoutStep = layoutStep;
    this.main = main;
    this.txtTop = txtTop;
    this.viewStep1 = viewStep1;
    this.viewStep2 = viewStep2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachment, if asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.chat_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, img_top, layout_back, layout_step, txt_top, view_step_1, view_step_2,
    // and id always holds the last one attempted.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayoutCompat layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      // Runs after layout_step is found but before txt_top is looked up, so a root of another type
      // throws ClassCastException even if later ids are also missing.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view_step_1;
      View viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      id = R.id.view_step_2;
      View viewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2 == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as main.
      return new ChatCreateActivityBinding((CoordinatorLayout) rootView, container, imgTop,
          layoutBack, layoutStep, main, txtTop, viewStep1, viewStep2);
    }
    // If only view_step_2 is absent, every earlier lookup succeeds, id ends as R.id.view_step_2
    // and the message ends with id/view_step_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
