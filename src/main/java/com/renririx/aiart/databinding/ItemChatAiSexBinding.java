/*
 * Binds the views of the item_chat_ai_sex layout into one object: the root ConstraintLayout (also
 * as layoutRoot), a TextView btnSex and an AppCompatTextView txtMsg. inflate builds the tree and
 * bind checks and stores the children, in the same shape and lookup order as the other item
 * bindings.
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

public final class ItemChatAiSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSex;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemChatAiSexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSex,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.btnSex = btnSex;
    this.layoutRoot = layoutRoot;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; passing the parent still lets the inflater build
    // the root's layout params for it.
    View root = inflater.inflate(R.layout.item_chat_ai_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiSexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sex;
      // findChildViewById returns the type declared on the left, so a view with this id that is
      // not a TextView fails with ClassCastException rather than a break.
      TextView btnSex = ViewBindings.findChildViewById(rootView, id);
      if (btnSex == null) {
        break missingId;
      }

      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.txt_msg;
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new ItemChatAiSexBinding((ConstraintLayout) rootView, btnSex, layoutRoot, txtMsg);
    }
    // Example: a tree with btn_sex but without txt_msg leaves id as R.id.txt_msg, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
