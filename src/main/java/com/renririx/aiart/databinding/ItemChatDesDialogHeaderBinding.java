/*
 * Binds the views of the item_chat_des_dialog_header layout into one object: an ImageView, two
 * inner ConstraintLayouts and an ExpandTextView under a ConstraintLayout root. No field repeats
 * the root, so it is reached only through getRoot. The views are found once in bind and kept in
 * final fields.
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
import com.renririx.aiart.chat.view.ExpandTextView;

public final class ItemChatDesDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTxt;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutUp;

  @NonNull
  public final ExpandTextView txtMsg;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private ItemChatDesDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTxt, @NonNull ConstraintLayout layoutBg,
      @NonNull ConstraintLayout layoutUp, @NonNull ExpandTextView txtMsg) {
    this.rootView = rootView;
    this.imgTxt = imgTxt;
    this.layoutBg = layoutBg;
    this.layoutUp = layoutUp;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDesDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDesDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_des_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDesDialogHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img_txt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_up;
      ConstraintLayout layoutUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutUp == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      // txt_msg must be an ExpandTextView; a view of another class under this id fails with
      // ClassCastException at this assignment.
      ExpandTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported even
      // when the root has the wrong class.
      return new ItemChatDesDialogHeaderBinding((ConstraintLayout) rootView, imgTxt, layoutBg,
          layoutUp, txtMsg);
    }
    // Example: a tree lacking layout_bg but having img_txt stops with id = R.id.layout_bg, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
