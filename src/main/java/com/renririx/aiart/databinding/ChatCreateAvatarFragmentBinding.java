/*
 * Binds the chat_create_avatar_fragment layout: a prompt field with a send button, an image, three
 * text labels, a bottom padding frame and a NestedScrollView under the id touch_interceptor.
 * inflate builds the tree and always delegates to bind, which resolves eight child ids one after
 * another and keeps them in final fields. The first id that resolves to null ends the lookup and
 * is reported through a NullPointerException; only a complete set reaches the constructor, so
 * every field is non-null once an instance exists.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ChatCreateAvatarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final FrameLayout layoutPaddingBottom;

  /**
   * The view under touch_interceptor must be a NestedScrollView or a subclass; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView touchInterceptor;

  @NonNull
  public final TextView txtChoose;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ChatCreateAvatarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText editPrompt,
      @NonNull ImageView imgCreate, @NonNull FrameLayout layoutPaddingBottom,
      @NonNull NestedScrollView touchInterceptor, @NonNull TextView txtChoose,
      @NonNull TextView txtName, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editPrompt = editPrompt;
    this.imgCreate = imgCreate;
    this.layoutPaddingBottom = layoutPaddingBottom;
    this.touchInterceptor = touchInterceptor;
    this.txtChoose = txtChoose;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCreateAvatarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent layout params; the caller must
    // place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCreateAvatarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the inflater size the root with parent's layout
    // params while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.chat_create_avatar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreateAvatarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_send, edit_prompt, img_create, layout_padding_bottom, touch_interceptor,
    // txt_choose, txt_name, txt_num; if edit_prompt and txt_num are both missing, only edit_prompt
    // is named.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_prompt;
      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.layout_padding_bottom;
      FrameLayout layoutPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaddingBottom == null) {
        break missingId;
      }

      // Typed lookup, so a view of the wrong class here fails with ClassCastException rather than
      // reaching the missing-id message.
      id = R.id.touch_interceptor;
      NestedScrollView touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.txt_choose;
      TextView txtChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtChoose == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight children are found.
      return new ChatCreateAvatarFragmentBinding((ConstraintLayout) rootView, btnSend, editPrompt,
          imgCreate, layoutPaddingBottom, touchInterceptor, txtChoose, txtName, txtNum);
    }
    // Reached only by a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
