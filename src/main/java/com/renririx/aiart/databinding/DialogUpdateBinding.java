/*
 * Provides typed access to the dialog_update layout. inflate creates the tree and calls bind,
 * which finds each of six children by id and builds the binding, or throws naming the first one
 * missing. bind also accepts a tree inflated elsewhere, with the same checks.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView txtAfter;

  @NonNull
  public final TextView txtThe;

  @NonNull
  public final TextView txtYour;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ImageView img2, @NonNull ConstraintLayout layoutThree, @NonNull TextView txtAfter,
      @NonNull TextView txtThe, @NonNull TextView txtYour) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.img2 = img2;
    this.layoutThree = layoutThree;
    this.txtAfter = txtAfter;
    this.txtThe = txtThe;
    this.txtYour = txtYour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below attaches
    // by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Checks run in this order and stop at the first gap: if txt_after and txt_your are both
      // missing, the message names only txt_after.
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.txt_after;
      TextView txtAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtAfter == null) {
        break missingId;
      }

      id = R.id.txt_the;
      TextView txtThe = ViewBindings.findChildViewById(rootView, id);
      if (txtThe == null) {
        break missingId;
      }

      id = R.id.txt_your;
      TextView txtYour = ViewBindings.findChildViewById(rootView, id);
      if (txtYour == null) {
        break missingId;
      }

      // The root is cast only once all six children exist; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btnStart, img2, layoutThree,
          txtAfter, txtThe, txtYour);
    }
    // Converts the id to its full resource name; an unnamed id makes this call throw
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
