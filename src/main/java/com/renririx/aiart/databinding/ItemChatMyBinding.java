/*
 * Binds the layout R.layout.item_chat_my. Its ConstraintLayout root is exposed both through
 * getRoot and as layoutContainer, alongside a single AppCompatTextView, txtMsg. inflate builds the
 * tree and hands it to bind, which checks for txt_msg and throws a NullPointerException naming
 * that id if it is absent.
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

public final class ItemChatMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemChatMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // No lookup is needed because the container is the root; a root of any other type fails the
      // cast with ClassCastException.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.txt_msg;
      // The generic lookup casts on assignment, so a txt_msg view of another type throws
      // ClassCastException instead.
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new ItemChatMyBinding((ConstraintLayout) rootView, layoutContainer, txtMsg);
    }
    // txt_msg is the only id that can reach here, so the message always ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
