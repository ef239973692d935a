/*
 * Offers typed access to the dialog_upload_error layout. inflate builds the tree and calls bind,
 * which looks up four children by id in order and returns the binding, or throws naming the first
 * id it cannot find. bind applies the same checks to a tree inflated elsewhere.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogUploadErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final TextView txtNotEnough;

  @NonNull
  public final TextView txtOf5Photos;

  private DialogUploadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSelect,
      @NonNull TextView txtNotEnough, @NonNull TextView txtOf5Photos) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.txtNotEnough = txtNotEnough;
    this.txtOf5Photos = txtOf5Photos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false for the inflater; parent only supplies layout params, and the
    // addView below attaches manually, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Only the first missing id is reported: with btn_select and txt_not_enough both absent, id
      // holds R.id.btn_select at the break.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.txt_not_enough;
      TextView txtNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (txtNotEnough == null) {
        break missingId;
      }

      id = R.id.txt_of_5_photos;
      TextView txtOf5Photos = ViewBindings.findChildViewById(rootView, id);
      if (txtOf5Photos == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogUploadErrorBinding((ConstraintLayout) rootView, btnCancel, btnSelect,
          txtNotEnough, txtOf5Photos);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name, replacing the
    // missing-view exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
