/*
 * Wraps the dialog_nsfw layout in a typed holder with three required children: a text view used as
 * a button, a detail text and an image. inflate builds the tree and calls bind, which finds each
 * child by id, or throws a NullPointerException naming the first one it cannot find.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogNsfwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final TextView nsfwDetail;

  @NonNull
  public final ImageView nsfwImg;

  private DialogNsfwBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnOk,
                            @NonNull TextView nsfwDetail, @NonNull ImageView nsfwImg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.nsfwDetail = nsfwDetail;
    this.nsfwImg = nsfwImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNsfwBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNsfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if given, only supplies layout params; attaching is
    // done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nsfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNsfwBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups go btn_ok, nsfw_detail, nsfw_img; with both of the last two missing, the message
    // names only nsfw_detail.
    missingId: {
      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.nsfw_detail;
      TextView nsfwDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsfwDetail == null) {
        break missingId;
      }

      id = R.id.nsfw_img;
      ImageView nsfwImg = ViewBindings.findChildViewById(rootView, id);
      if (nsfwImg == null) {
        break missingId;
      }

      // The root is cast without a check; any type other than ConstraintLayout throws
      // ClassCastException.
      return new DialogNsfwBinding((ConstraintLayout) rootView, btnOk, nsfwDetail, nsfwImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, for example
    // "com.renririx.aiart:id/nsfw_img", rather than the integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
