/*
 * Binds the views of the dialog_feedback layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which finds eight required children by id in a fixed order and passes
 * them, with the root, to a private constructor. getRoot returns that root, and bind throws a
 * NullPointerException naming the first id that is missing. The ids btn_send,
 * feedback_dialog_title, function_btn and top_demo also occur in the feedback-sorry binding, and
 * each bind searches only under its own root.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to function_btn as a LinearLayoutCompat, so that view must be of that type.
   */
  @NonNull
  public final LinearLayoutCompat functionButtons;

  /**
   * The four feedback layouts map to layout_feedback_1 through layout_feedback_4, all
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout feedbackLayout1;

  @NonNull
  public final FrameLayout feedbackLayout2;

  @NonNull
  public final FrameLayout feedbackLayout3;

  @NonNull
  public final FrameLayout feedbackLayout4;

  /**
   * Bound to the child top_demo, not to the root view.
   */
  @NonNull
  public final ConstraintLayout topDemoLayout;

  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull TextView titleText,
      @NonNull LinearLayoutCompat functionButtons, @NonNull FrameLayout feedbackLayout1,
      @NonNull FrameLayout feedbackLayout2, @NonNull FrameLayout feedbackLayout3,
      @NonNull FrameLayout feedbackLayout4, @NonNull ConstraintLayout topDemoLayout) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.titleText = titleText;
    this.functionButtons = functionButtons;
    this.feedbackLayout1 = feedbackLayout1;
    this.feedbackLayout2 = feedbackLayout2;
    this.feedbackLayout3 = feedbackLayout3;
    this.feedbackLayout4 = feedbackLayout4;
    this.topDemoLayout = topDemoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is left to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it identifies the missing view.
    int id;
    // The first null lookup breaks out, skipping the constructor; a view with the right id but an
    // incompatible type throws a ClassCastException at its assignment instead.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.function_btn;
      LinearLayoutCompat functionButtons = ViewBindings.findChildViewById(rootView, id);
      if (functionButtons == null) {
        break missingId;
      }

      id = R.id.layout_feedback_1;
      FrameLayout feedbackLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_feedback_2;
      FrameLayout feedbackLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_feedback_3;
      FrameLayout feedbackLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout3 == null) {
        break missingId;
      }

      id = R.id.layout_feedback_4;
      FrameLayout feedbackLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout4 == null) {
        break missingId;
      }

      id = R.id.top_demo;
      ConstraintLayout topDemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDemoLayout == null) {
        break missingId;
      }

      // The cast throws unless the root is a ConstraintLayout.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, sendButton, titleText,
          functionButtons, feedbackLayout1, feedbackLayout2, feedbackLayout3, feedbackLayout4,
          topDemoLayout);
    }
    // Converts the int id into a package:id/entry name; with layout_feedback_3 absent, the message
    // ends in id/layout_feedback_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
