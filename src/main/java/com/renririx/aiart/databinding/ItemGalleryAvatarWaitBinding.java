/*
 * Wraps the item_gallery_avatar_wait layout, exposing its background image and two text views
 * alongside the ConstraintLayout root. The inflate overloads build the tree and delegate to bind.
 * bind resolves img_bg, txt_creating and txt_remaining in that order and fails on the first one
 * that is absent.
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

public final class ItemGalleryAvatarWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView txtCreating;

  @NonNull
  public final TextView txtRemaining;

  private ItemGalleryAvatarWaitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView txtCreating, @NonNull TextView txtRemaining) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtCreating = txtCreating;
    this.txtRemaining = txtRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAvatarWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAvatarWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, as in the one-argument overload, the root's own layout_ attributes have
    // no parent to resolve against. Attachment, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.item_gallery_avatar_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAvatarWaitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If txt_creating is missing, the break leaves id at
    // R.id.txt_creating, so the exception reports that view and not img_bg or txt_remaining.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txt_creating;
      TextView txtCreating = ViewBindings.findChildViewById(rootView, id);
      if (txtCreating == null) {
        break missingId;
      }

      id = R.id.txt_remaining;
      TextView txtRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtRemaining == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemGalleryAvatarWaitBinding((ConstraintLayout) rootView, imgBg, txtCreating,
          txtRemaining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
