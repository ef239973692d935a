/*
 * Wraps the dialog_video_inspire layout in an object whose final fields hold typed references to
 * its eight required child views, so callers look each one up only once. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds each child by ID, stops at the first
 * one not found, and otherwise hands the root and every child to the private constructor. getRoot
 * returns that same root, which the caller then places in a dialog or parent view.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogVideoInspireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final VideoView inspireImg;

  @NonNull
  public final TextView inspireKeywords;

  @NonNull
  public final ConstraintLayout inspireLayout;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final TextView promptTips;

  @NonNull
  public final AppCompatButton tryInspire;

  @NonNull
  public final ConstraintLayout txtLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogVideoInspireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull VideoView inspireImg, @NonNull TextView inspireKeywords,
      @NonNull ConstraintLayout inspireLayout, @NonNull CardView itemLayout,
      @NonNull TextView promptTips, @NonNull AppCompatButton tryInspire,
      @NonNull ConstraintLayout txtLayout) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.inspireImg = inspireImg;
    this.inspireKeywords = inspireKeywords;
    this.inspireLayout = inspireLayout;
    this.itemLayout = itemLayout;
    this.promptTips = promptTips;
    this.tryInspire = tryInspire;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInspireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and its layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInspireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view separately below, while still passing
    // the parent so the root's layout params are built for it. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_inspire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInspireBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit from the block it still holds the ID of the
    // child that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, so reaching the return means all eight
    // children exist. Only the first missing child in lookup order is reported, even when several
    // are absent.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.inspire_img;
      VideoView inspireImg = ViewBindings.findChildViewById(rootView, id);
      if (inspireImg == null) {
        break missingId;
      }

      id = R.id.inspire_keywords;
      TextView inspireKeywords = ViewBindings.findChildViewById(rootView, id);
      if (inspireKeywords == null) {
        break missingId;
      }

      id = R.id.inspire_layout;
      ConstraintLayout inspireLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspireLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.prompt_tips;
      TextView promptTips = ViewBindings.findChildViewById(rootView, id);
      if (promptTips == null) {
        break missingId;
      }

      id = R.id.try_inspire;
      AppCompatButton tryInspire = ViewBindings.findChildViewById(rootView, id);
      if (tryInspire == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      ConstraintLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new DialogVideoInspireBinding((ConstraintLayout) rootView, icClose, inspireImg,
          inspireKeywords, inspireLayout, itemLayout, promptTips, tryInspire, txtLayout);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the exception message
    // names the missing child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
