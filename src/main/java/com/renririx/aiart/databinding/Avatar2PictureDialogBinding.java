/*
 * Binds avatar2_picture_dialog: a ConstraintLayout root plus four required children, namely a
 * LinearLayout, a RecyclerView and two TextViews. inflate builds the tree and passes it to bind,
 * which checks each child in a fixed order and constructs the holder only when all four exist. The
 * public layout field and getRoot both return the root. A missing child produces an exception
 * naming its resource ID.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class Avatar2PictureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmptyTitle;

  private Avatar2PictureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView photoRv, @NonNull TextView title, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.emptyView = emptyView;
    this.photoRv = photoRv;
    this.title = title;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Avatar2PictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2PictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root so bind can check it. Attaching
    // is done by hand when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar2_picture_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Avatar2PictureDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when all children exist. This step leaves id unset, which is fine because only a
      // later break reads it.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // From here on, each lookup stores its ID first, so the error path can name whichever child
      // was missing.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      // title and tv_empty_title are separate IDs and separate views. Lookups stop at the first
      // miss, so if both were absent only title would be reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor, where three adjacent parameters are views and
      // two are TextViews, so swapping title and tvEmptyTitle would compile silently.
      return new Avatar2PictureDialogBinding((ConstraintLayout) rootView, layout, emptyView, photoRv,
          title, tvEmptyTitle);
    }
    // Reached only by a break, so id holds one of the four child IDs and getResourceName gets a
    // valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
