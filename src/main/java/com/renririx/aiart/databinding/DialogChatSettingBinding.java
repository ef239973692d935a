/*
 * Binds the dialog_chat_setting layout: a ConstraintLayout root and four descendant views, namely
 * a LinearLayout, two ConstraintLayouts and an ImageView, each looked up by id. inflate builds the
 * tree and calls bind, which constructs the object only after all four lookups succeed.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutReset;

  @NonNull
  public final LinearLayout layoutSetting;

  /**
   * Only bind calls this, after checking each argument, so the four fields are never null.
   */
  private DialogChatSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgUp,
      @NonNull ConstraintLayout layoutDelete, @NonNull ConstraintLayout layoutReset,
      @NonNull LinearLayout layoutSetting) {
    this.rootView = rootView;
    this.imgUp = imgUp;
    this.layoutDelete = layoutDelete;
    this.layoutReset = layoutReset;
    this.layoutSetting = layoutSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it.
    // Attachment is left to the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Checks run img_up, layout_delete, layout_reset, layout_setting and stop at the first miss;
      // with layout_reset and layout_setting both absent, only layout_reset is named.
      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      ConstraintLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      // The root cast adds a second requirement: the layout's top element must be a
      // ConstraintLayout.
      return new DialogChatSettingBinding((ConstraintLayout) rootView, imgUp, layoutDelete,
          layoutReset, layoutSetting);
    }
    // Reached only via a break, so id holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
