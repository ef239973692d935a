/*
 * Binds the item_chat_ai_error layout: two TextViews, an error ImageView, a RealtimeBlurView and a
 * message view under a ConstraintLayout root. Inflate creates the tree detached, adds it to the
 * parent only when attachToParent is true, and passes it to bind. Bind checks the five children in
 * order and throws on the first one absent.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.renririx.aiart.R;

public final class ItemChatAiErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final ImageView imgError;

  /**
   * The view under layout_blur must be a RealtimeBlurView or a subclass of it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RealtimeBlurView layoutBlur;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemChatAiErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnHome,
      @NonNull TextView btnRestart, @NonNull ImageView imgError,
      @NonNull RealtimeBlurView layoutBlur, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnRestart = btnRestart;
    this.imgError = imgError;
    this.layoutBlur = layoutBlur;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens in the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_ai_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run btn_home, btn_restart, img_error, layout_blur, txt_msg. With both img_error and
    // txt_msg absent, the message names img_error only.
    missingId: {
      TextView btnHome = ViewBindings.findChildViewById(rootView, R.id.btn_home);
      if (btnHome == null) {
        id = R.id.btn_home;
        break missingId;
      }

      TextView btnRestart = ViewBindings.findChildViewById(rootView, R.id.btn_restart);
      if (btnRestart == null) {
        id = R.id.btn_restart;
        break missingId;
      }

      ImageView imgError = ViewBindings.findChildViewById(rootView, R.id.img_error);
      if (imgError == null) {
        id = R.id.img_error;
        break missingId;
      }

      RealtimeBlurView layoutBlur = ViewBindings.findChildViewById(rootView, R.id.layout_blur);
      if (layoutBlur == null) {
        id = R.id.layout_blur;
        break missingId;
      }

      // txt_msg is also looked up by ItemChatAiBinding. This lookup only searches this binding's
      // own root, so the two never mix.
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, R.id.txt_msg);
      if (txtMsg == null) {
        id = R.id.txt_msg;
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; all five children are non-null by this point.
      return new ItemChatAiErrorBinding((ConstraintLayout) rootView, btnHome, btnRestart, imgError,
          layoutBlur, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.renririx.aiart:id/layout_blur".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
