/*
 * Wraps the chat history row layout. inflate builds the view tree from R.layout.item_chat_history
 * and passes it to bind. bind finds five required children beneath the root, checks each one and
 * stores them, along with the root, in final fields. Because the constructor is private, an
 * instance exists only after every lookup has succeeded, so callers can read the public fields
 * without null checks. A failed lookup ends in one shared throw that names the id that came back
 * null.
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

public final class ItemChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after all five lookups returned views, so every field ends up non-null.
   */
  private ItemChatHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout layoutImg,
      @NonNull TextView txtDes, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutContainer = layoutContainer;
    this.layoutImg = layoutImg;
    this.txtDes = txtDes;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached, and the inflater builds no parent layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is given only so it can build layout
    // params for the root, and attaching is done below by hand. A true attachToParent needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.img_icon;
      // findChildViewById is generic, so this assignment casts. A view with id img_icon that is
      // not an ImageView throws ClassCastException rather than the missing-view error.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutContainer is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after img_icon has already been checked.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layout_img;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemChatHistoryBinding((ConstraintLayout) rootView, imgIcon, layoutContainer,
          layoutImg, txtDes, txtTime, txtTitle);
    }
    // id still holds the last id tried, which is the one that failed. For example, if only
    // txt_time is absent, the message ends with the full resource name of txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
