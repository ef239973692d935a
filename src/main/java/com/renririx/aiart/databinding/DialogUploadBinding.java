/*
 * Builds typed access to the dialog_upload layout. inflate builds the tree and passes it to bind,
 * which finds five children by id in order and returns a binding holding them, or throws with the
 * name of the first id not found. bind works the same on a tree inflated by other means.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renririx.aiart.R;

public final class DialogUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  /**
   * A Material LinearProgressIndicator; bind fails with ClassCastException if the view under
   * progress_line is of another type.
   */
  @NonNull
  public final LinearProgressIndicator progressLine;

  @NonNull
  public final TextView txtImporting;

  @NonNull
  public final TextView txtUploading;

  private DialogUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull LinearProgressIndicator progressLine,
      @NonNull TextView txtImporting, @NonNull TextView txtUploading) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.progressLine = progressLine;
    this.txtImporting = txtImporting;
    this.txtUploading = txtUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. parent only shapes the root's layout params,
    // and addView below attaches it, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Stops at the first absent id: with img_icon and txt_uploading both missing, only img_icon
      // is reported.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progress_line;
      LinearProgressIndicator progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.txt_importing;
      TextView txtImporting = ViewBindings.findChildViewById(rootView, id);
      if (txtImporting == null) {
        break missingId;
      }

      id = R.id.txt_uploading;
      TextView txtUploading = ViewBindings.findChildViewById(rootView, id);
      if (txtUploading == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only if every child was found.
      return new DialogUploadBinding((ConstraintLayout) rootView, imgClose, imgIcon, progressLine,
          txtImporting, txtUploading);
    }
    // Full resource name of the missing id, for the exception message; an id with no name throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
