/*
 * Holds the views of the dialog_delete_photo layout. inflate builds the tree and passes its root
 * to bind, which resolves ten required children by id in a fixed order and hands them, with the
 * root, to the private constructor. The object exposes them as final fields and the root through
 * getRoot, and bind throws a NullPointerException naming the first id it cannot resolve. Several
 * ids (btn_cancel, btn_select, img_1, txt_not_enough) also appear in the delete-account binding,
 * but each bind searches only under the root it is given.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogDeletePhotoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton selectButton;

  /**
   * Bound to img_1, while the next three images use img_21, img_22 and img_23, so field order and
   * id numbering do not line up.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * Bound to layout_img2, a child ConstraintLayout, not the root.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Bound to layout_total; its text field totalText is bound separately to txt_total.
   */
  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView notEnoughText;

  @NonNull
  public final TextView totalText;

  private DialogDeletePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton selectButton,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ConstraintLayout imageLayout,
      @NonNull ConstraintLayout totalLayout, @NonNull TextView notEnoughText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.selectButton = selectButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.imageLayout = imageLayout;
    this.totalLayout = totalLayout;
    this.notEnoughText = notEnoughText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a lookup fails it still holds that view's id for the error
    // message.
    int id;
    // Each null result breaks to the error path below, so only the first missing id is reported;
    // for example, with txt_total absent, nine views are found before the break.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_select;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.img_21;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.img_22;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.img_23;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.layout_img2;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layout_total;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.txt_not_enough;
      TextView notEnoughText = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughText == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogDeletePhotoBinding((ConstraintLayout) rootView, cancelButton, selectButton,
          firstImage, secondImage, thirdImage, fourthImage, imageLayout, totalLayout, notEnoughText,
          totalText);
    }
    // getResourceName turns the int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
