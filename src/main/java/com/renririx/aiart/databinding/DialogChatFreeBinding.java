/*
 * Gives typed, non-null access to the four named views of the dialog_chat_free layout and its
 * ConstraintLayout root. inflate creates the tree and forwards it to bind, which resolves the four
 * ids in order and builds the instance only when all are present.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogChatFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtThe;

  @NonNull
  public final TextView txtYour;

  /**
   * Reachable only through bind, so none of the four public fields can hold null.
   */
  private DialogChatFreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ImageView imgClose, @NonNull TextView txtThe, @NonNull TextView txtYour) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgClose = imgClose;
    this.txtThe = txtThe;
    this.txtYour = txtYour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView rather than by the inflater, which keeps root
    // as the value handed to bind; a true flag with a null parent throws at that addView.
    View root = inflater.inflate(R.layout.dialog_chat_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatFreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // btn_start is checked first, so if it and txt_your were both missing, the exception would
      // report btn_start alone.
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_the;
      TextView txtThe = ViewBindings.findChildViewById(rootView, id);
      if (txtThe == null) {
        break missingId;
      }

      id = R.id.txt_your;
      TextView txtYour = ViewBindings.findChildViewById(rootView, id);
      if (txtYour == null) {
        break missingId;
      }

      // Casting requires the layout's top-level view to be a ConstraintLayout.
      return new DialogChatFreeBinding((ConstraintLayout) rootView, btnStart, imgClose, txtThe,
          txtYour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
