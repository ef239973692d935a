/*
 * Gives typed access to the views of the dialog_subs layout. inflate builds the view tree and
 * passes its root to bind, which looks up every required child by id and either returns a binding
 * holding them all or throws naming the first id not found. Callers with an already inflated tree
 * can call bind directly. The fields are final, so the binding never refreshes its references if
 * views are later replaced.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class DialogSubsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the container field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutSubs;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWatch;

  @NonNull
  public final View viewBottom;

  private DialogSubsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRemove,
      @NonNull ConstraintLayout container, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutSubs,
      @NonNull LottieAnimationView lottieView, @NonNull TextView txtRemove,
      @NonNull TextView txtTitle, @NonNull TextView txtWatch, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.container = container;
    this.imgClose = imgClose;
    this.layoutBottom = layoutBottom;
    this.layoutSubs = layoutSubs;
    this.lottieView = lottieView;
    this.txtRemove = txtRemove;
    this.txtTitle = txtTitle;
    this.txtWatch = txtWatch;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root belongs to no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only supplies layout params, and
    // attaching is done below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookups run in the order listed, so when both txt_title and txt_watch are absent, id still
    // holds R.id.txt_title at the break and only that name is reported.
    missingId: {
      id = R.id.btn_remove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // container is the root itself, not a child found by id; a root that is not a
      // ConstraintLayout throws ClassCastException here, after btn_remove was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_subs;
      ConstraintLayout layoutSubs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubs == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_watch;
      TextView txtWatch = ViewBindings.findChildViewById(rootView, id);
      if (txtWatch == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogSubsBinding((ConstraintLayout) rootView, btnRemove, container, imgClose,
          layoutBottom, layoutSubs, lottieView, txtRemove, txtTitle, txtWatch, viewBottom);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message is readable; an id with no name makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
