/*
 * Binds the item_scene_charater layout and exposes two images, a nested layout, a name text and a
 * FlexBoxLayoutMaxLines held as tagsLayout. bind checks the five looked-up views in a fixed order
 * and stops at the first that is missing, naming its ID in a NullPointerException. contentLayout
 * is the root itself. Callers either use inflate, which ends in bind, or bind a view they already
 * have.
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
import com.renririx.aiart.chat.view.FlexBoxLayoutMaxLines;

public final class ItemSceneCharaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout inspireLayout;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Looked up under the ID txt_rv, so the field name and the layout ID differ.
   */
  @NonNull
  public final FlexBoxLayoutMaxLines tagsLayout;

  private ItemSceneCharaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatImage, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout inspireLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView nameText, @NonNull FlexBoxLayoutMaxLines tagsLayout) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.iconImage = iconImage;
    this.inspireLayout = inspireLayout;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneCharaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneCharaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_charater, parent, false);
    // Attaching happens only on request, after inflating without attaching, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneCharaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The checks run in the order below, so when several views are missing only the first is
    // reported, img_chat before img_icon and so on.
    missingId: {
      id = R.id.img_chat;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.inspire_layout;
      ConstraintLayout inspireLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspireLayout == null) {
        break missingId;
      }

      // There is no lookup for this one: it is the root, cast, so it is not checked for null.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_rv;
      // The result is cast to FlexBoxLayoutMaxLines on assignment, so a different view type under
      // txt_rv throws ClassCastException.
      FlexBoxLayoutMaxLines tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so all arguments are non-null, and they must follow
      // the constructor's parameter order.
      return new ItemSceneCharaterBinding((ConstraintLayout) rootView, chatImage, iconImage,
          inspireLayout, contentLayout, nameText, tagsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
