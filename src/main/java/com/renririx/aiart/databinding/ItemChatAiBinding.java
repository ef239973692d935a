/*
 * Binds the item_chat_ai layout, returning its ConstraintLayout root, the same root again as
 * container, and the required txt_msg text view. Both inflate overloads create the tree detached,
 * add it to the parent only on request, and pass it to bind.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemChatAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root returned by getRoot(), since bind assigns the cast root
   * view here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemChatAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.container = container;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // container is taken from the root rather than looked up, so it can never be the missing
      // view; only txt_msg can trigger the break.
      ConstraintLayout container = (ConstraintLayout) rootView;

      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, R.id.txt_msg);
      if (txtMsg == null) {
        id = R.id.txt_msg;
        break missingId;
      }

      // Casts the root a second time; both casts need a ConstraintLayout root.
      return new ItemChatAiBinding((ConstraintLayout) rootView, container, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
