/*
 * Binds the views of the dialog_feedback_sorry layout to typed fields. inflate creates the tree
 * and passes its root to bind, which looks up nine required children by id, in order, and passes
 * them with the root to a private constructor. Unlike the other bindings here, topLayout holds the
 * root itself, so it and getRoot return the same object. bind throws a NullPointerException naming
 * the first id it cannot find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.renririx.aiart.R;
import com.renririx.aiart.generate.BackEditText;

public final class DialogFeedbackSorryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; topLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat functionButtons;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final FrameLayout panelLayout;

  /**
   * Bound to the child top_demo, distinct from topLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout topDemoLayout;

  /**
   * Bound to txt_edit; the view there must be a BackEditText, or its assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final BackEditText editText;

  /**
   * Bound to txt_rv as a FlexboxLayout.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Bound to view_bottom and typed as plain View, so any view class at that id is accepted.
   */
  @NonNull
  public final View bottomView;

  private DialogFeedbackSorryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull ConstraintLayout topLayout,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat functionButtons,
      @NonNull ConstraintLayout editLayout, @NonNull FrameLayout panelLayout,
      @NonNull ConstraintLayout topDemoLayout, @NonNull BackEditText editText,
      @NonNull FlexboxLayout tagsLayout, @NonNull View bottomView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.functionButtons = functionButtons;
    this.editLayout = editLayout;
    this.panelLayout = panelLayout;
    this.topDemoLayout = topDemoLayout;
    this.editText = editText;
    this.tagsLayout = tagsLayout;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_feedback_sorry, parent, false);
    // A null parent with attachToParent true would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSorryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, for the error message after a break.
    int id;
    missingId: {
      id = R.id.btn_send;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root view itself is also exposed as a named layout
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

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

      id = R.id.layout_edit;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.top_demo;
      ConstraintLayout topDemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDemoLayout == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      BackEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.txt_rv;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as topLayout.
      return new DialogFeedbackSorryBinding((ConstraintLayout) rootView, sendButton, topLayout,
          titleText, functionButtons, editLayout, panelLayout, topDemoLayout, editText, tagsLayout,
          bottomView);
    }
    // Builds a package:id/entry name; with only txt_edit missing, the message ends in id/txt_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
