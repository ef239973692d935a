/*
 * Builds a typed holder for the dialog_notify layout. Either inflate overload creates the view
 * tree and passes its root to bind, which looks up one button, five images, one inner layout and
 * three text views by id before calling the private constructor. A missing child stops bind with a
 * NullPointerException that names the first absent id, so a holder never has a null field.
 * getRoot() returns the ConstraintLayout the lookups were run against.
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

import com.renririx.aiart.R;

public final class DialogNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView txtAfter;

  @NonNull
  public final TextView txtThe;

  @NonNull
  public final TextView txtYour;

  /**
   * Private; the parameter order must match the argument order in bind, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private DialogNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnStart,
                              @NonNull ImageView image1, @NonNull ImageView image2,
                              @NonNull ImageView image3, @NonNull ImageView image4,
                              @NonNull ImageView image5, @NonNull ConstraintLayout layoutThree,
                              @NonNull TextView txtAfter, @NonNull TextView txtThe,
                              @NonNull TextView txtYour) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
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
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, since attachToRoot is false; a true attachToParent
    // then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Field names differ from ids here: image1 through image5 are read from img_1 through img_5.
    // If img_3 is missing, `id` is left as R.id.img_3 and img_4 onward are never searched.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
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

      // The root goes through an unchecked cast; a tree whose root is not a ConstraintLayout
      // throws ClassCastException here, even after all ten lookups have succeeded.
      return new DialogNotifyBinding((ConstraintLayout) rootView, btnStart, image1, image2, image3,
          image4, image5, layoutThree, txtAfter, txtThe, txtYour);
    }
    // Builds the message from the resource name, such as "com.renririx.aiart:id/txt_the", not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
