/*
 * Binds the views of the item_chat_des_header layout into one object: an ImageView, a
 * RealtimeBlurView, an inner ConstraintLayout and an ExpandTextView under a ConstraintLayout root.
 * bind checks them in that order and throws on the first one it cannot find, so a built instance
 * has every field non-null.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.ExpandTextView;

public final class ItemChatDesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTxt;

  @NonNull
  public final RealtimeBlurView layoutBlur;

  @NonNull
  public final ConstraintLayout layoutUp;

  @NonNull
  public final ExpandTextView txtMsg;

  /**
   * Only bind calls this, once all four children were found; the fields are final and never change
   * afterwards.
   */
  private ItemChatDesHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTxt,
      @NonNull RealtimeBlurView layoutBlur, @NonNull ConstraintLayout layoutUp,
      @NonNull ExpandTextView txtMsg) {
    this.rootView = rootView;
    this.imgTxt = imgTxt;
    this.layoutBlur = layoutBlur;
    this.layoutUp = layoutUp;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lends layout params. The separate
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_des_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDesHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img_txt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.layout_blur;
      // The lookup is typed by this variable, so a view with id layout_blur of another class
      // throws ClassCastException instead of leading to the break.
      RealtimeBlurView layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = R.id.layout_up;
      ConstraintLayout layoutUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutUp == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      ExpandTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // rootView is cast only here, so a wrong root class surfaces as ClassCastException only when
      // every child was present.
      return new ItemChatDesHeaderBinding((ConstraintLayout) rootView, imgTxt, layoutBlur,
          layoutUp, txtMsg);
    }
    // This is reached only by a break, so id always holds the lookup that failed. For example, a
    // tree without img_txt reports img_txt even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
