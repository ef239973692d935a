/*
 * Wraps the dialog_waiting_gen_result layout, keeping typed references to twelve required child
 * views: four ConstraintLayouts, a ProgressBar, an ImageView and six TextViews. Both inflate
 * overloads produce the root view and route it through bind. bind resolves each child by ID in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing ID. The binding stores the views and nothing
 * else, so any visibility switching between the progress, waiting and error groups is left to the
 * caller.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * Every public field is final and set once by bind, so these references stay valid for as long as
 * the inflated view tree does.
 */
public final class DialogWaitingGenResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final ConstraintLayout layoutWaitAnim;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView progressTxt1;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final ConstraintLayout waitAnim;

  @NonNull
  public final TextView waitingQueue;

  @NonNull
  public final TextView waitingTime;

  @NonNull
  public final TextView waitingTitle;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private DialogWaitingGenResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgError, @NonNull ConstraintLayout layoutError,
      @NonNull ConstraintLayout layoutProgress, @NonNull ConstraintLayout layoutWaitAnim,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTxt,
      @NonNull TextView progressTxt1, @NonNull TextView txtError,
      @NonNull ConstraintLayout waitAnim, @NonNull TextView waitingQueue,
      @NonNull TextView waitingTime, @NonNull TextView waitingTitle) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
    this.layoutWaitAnim = layoutWaitAnim;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.progressTxt1 = progressTxt1;
    this.txtError = txtError;
    this.waitAnim = waitAnim;
    this.waitingQueue = waitingQueue;
    this.waitingTime = waitingTime;
    this.waitingTitle = waitingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingGenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container, such as a dialog that takes the root view
    // directly; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingGenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated, and attaching is done by hand
    // after the binding check. When attachToParent is true, a null parent causes a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_waiting_gen_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingGenResultBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path below can name it without keeping
    // a separate variable per child.
    int id;
    // The lookup order decides which ID is reported. For example, if img_error and waiting_title
    // are both absent, img_error is named because it is checked first. progress_txt and
    // progress_txt1 are separate IDs, and each must be present.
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

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_wait_anim;
      ConstraintLayout layoutWaitAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitAnim == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.progress_txt1;
      TextView progressTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt1 == null) {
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

      id = R.id.waiting_queue;
      TextView waitingQueue = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueue == null) {
        break missingId;
      }

      id = R.id.waiting_time;
      TextView waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      id = R.id.waiting_title;
      TextView waitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitle == null) {
        break missingId;
      }

      // Assumes the layout's top-level view is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogWaitingGenResultBinding((ConstraintLayout) rootView, imgError, layoutError,
          layoutProgress, layoutWaitAnim, progressBar, progressTxt, progressTxt1, txtError,
          waitAnim, waitingQueue, waitingTime, waitingTitle);
    }
    // Resolves the integer ID into its resource name so the exception message identifies the
    // missing child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
