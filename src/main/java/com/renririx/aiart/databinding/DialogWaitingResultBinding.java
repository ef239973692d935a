/*
 * Wraps the dialog_waiting_result layout, giving typed access to eight required children: three
 * ConstraintLayouts, an ImageView and four TextViews. Inflating calls bind on the new root, and
 * bind checks each child ID in turn before building the binding through its private constructor. A
 * missing child aborts binding with a NullPointerException that carries the resource name of the
 * first ID not found. getRoot exposes the ConstraintLayout root for a caller to show.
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

import com.renririx.aiart.R;

public final class DialogWaitingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutWaitAnim;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final ConstraintLayout waitAnim;

  @NonNull
  public final TextView waitingTips;

  @NonNull
  public final TextView waitingTitle;

  @NonNull
  public final TextView waitingTitle1;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, both of which
   * validate every child first.
   */
  private DialogWaitingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgError, @NonNull ConstraintLayout layoutError,
      @NonNull ConstraintLayout layoutWaitAnim, @NonNull TextView txtError,
      @NonNull ConstraintLayout waitAnim, @NonNull TextView waitingTips,
      @NonNull TextView waitingTitle, @NonNull TextView waitingTitle1) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.layoutError = layoutError;
    this.layoutWaitAnim = layoutWaitAnim;
    this.txtError = txtError;
    this.waitAnim = waitAnim;
    this.waitingTips = waitingTips;
    this.waitingTitle = waitingTitle;
    this.waitingTitle1 = waitingTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs afterwards only when requested, and it needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_waiting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingResultBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a break it points to the absent child.
    int id;
    // The labeled block acts as a single exit for every missing view. Each null result breaks out,
    // and only a full pass reaches the constructor call.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_wait_anim;
      ConstraintLayout layoutWaitAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitAnim == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.wait_anim;
      ConstraintLayout waitAnim = ViewBindings.findChildViewById(rootView, id);
      if (waitAnim == null) {
        break missingId;
      }

      id = R.id.waiting_tips;
      TextView waitingTips = ViewBindings.findChildViewById(rootView, id);
      if (waitingTips == null) {
        break missingId;
      }

      id = R.id.waiting_title;
      TextView waitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitle == null) {
        break missingId;
      }

      id = R.id.waiting_title1;
      TextView waitingTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitle1 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
      // top-level view has another type.
      return new DialogWaitingResultBinding((ConstraintLayout) rootView, imgError, layoutError,
          layoutWaitAnim, txtError, waitAnim, waitingTips, waitingTitle, waitingTitle1);
    }
    // Builds a readable message from the resource name of the failed ID rather than its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
