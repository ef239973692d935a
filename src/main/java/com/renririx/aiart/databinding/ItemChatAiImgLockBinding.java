/*
 * Binds the views of the item_chat_ai_img_lock layout into one object with a typed, non-null field
 * per view: three ImageViews, the root ConstraintLayout (held as both rootView and layoutRoot) and
 * an inner ConstraintLayout. Both inflate methods end in bind, and bind may also be called on a
 * view inflated elsewhere. Each view is looked up once in bind, so reading a field later does no
 * search.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemChatAiImgLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFg;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutChat;

  private ItemChatAiImgLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgFg, @NonNull ImageView imgLoading,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutChat) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgFg = imgFg;
    this.imgLoading = imgLoading;
    this.layoutRoot = layoutRoot;
    this.layoutChat = layoutChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiImgLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiImgLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params
    // without adding the view, and the add happens below only when asked. attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_ai_img_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiImgLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_fg;
      ImageView imgFg = ViewBindings.findChildViewById(rootView, id);
      if (imgFg == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // three ImageViews were found.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_chat;
      ConstraintLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      return new ItemChatAiImgLockBinding((ConstraintLayout) rootView, imgBg, imgFg, imgLoading,
          layoutRoot, layoutChat);
    }
    // id still holds the last id tried, so a tree lacking only layout_chat reports that name, not
    // an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
