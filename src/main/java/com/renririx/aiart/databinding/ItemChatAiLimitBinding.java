/*
 * Binds the views of the item_chat_ai_limit layout into one object: the root ConstraintLayout
 * (also exposed as layoutRoot), a TextView btnSub and an AppCompatTextView txtMsg. Instances come
 * only from bind, either directly or through inflate.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemChatAiLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSub;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtMsg;

  /**
   * Private, so a binding exists only after bind found both child views; the fields never change
   * after this.
   */
  private ItemChatAiLimitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSub,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.layoutRoot = layoutRoot;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent decides on its own whether
    // addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_chat_ai_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      // The cast runs after btn_sub was found, so a non-ConstraintLayout root with btn_sub present
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.txt_msg;
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new ItemChatAiLimitBinding((ConstraintLayout) rootView, btnSub, layoutRoot, txtMsg);
    }
    // This is only reached through a break, so id names the first of btn_sub and txt_msg that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
