/*
 * Binds the avatar gallery content layout, R.layout.item_gallery_avatar_content. bind finds twelve
 * required children in a fixed order: seven ImageViews, an inner ConstraintLayout and four
 * TextViews. The ConstraintLayout root is exposed only through getRoot. inflate always routes
 * through bind, and the private constructor is reached only when every lookup succeeds, so all
 * thirteen fields are non-null afterward. The first missing child in lookup order is named in a
 * NullPointerException.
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

public final class ItemGalleryAvatarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final ImageView imgIcon5;

  @NonNull
  public final ImageView imgIcon6;

  @NonNull
  public final ImageView imgIcon7;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final TextView txtAvatars;

  @NonNull
  public final TextView txtCyberpunk;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTime;

  /**
   * Receives the root and the twelve children in lookup order; bind is its only caller.
   */
  private ItemGalleryAvatarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon1, @NonNull ImageView imgIcon2, @NonNull ImageView imgIcon3,
      @NonNull ImageView imgIcon4, @NonNull ImageView imgIcon5, @NonNull ImageView imgIcon6,
      @NonNull ImageView imgIcon7, @NonNull ConstraintLayout layoutImg,
      @NonNull TextView txtAvatars, @NonNull TextView txtCyberpunk, @NonNull TextView txtDate,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.imgIcon4 = imgIcon4;
    this.imgIcon5 = imgIcon5;
    this.imgIcon6 = imgIcon6;
    this.imgIcon7 = imgIcon7;
    this.layoutImg = layoutImg;
    this.txtAvatars = txtAvatars;
    this.txtCyberpunk = txtCyberpunk;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAvatarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAvatarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView that follows requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_avatar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAvatarContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.img_icon1;
      // Each of the seven image lookups casts on assignment, so any of those ids bound to a
      // non-ImageView throws ClassCastException before later ids are checked.
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.img_icon3;
      ImageView imgIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = R.id.img_icon4;
      ImageView imgIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon4 == null) {
        break missingId;
      }

      id = R.id.img_icon5;
      ImageView imgIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon5 == null) {
        break missingId;
      }

      id = R.id.img_icon6;
      ImageView imgIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon6 == null) {
        break missingId;
      }

      id = R.id.img_icon7;
      ImageView imgIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon7 == null) {
        break missingId;
      }

      id = R.id.layout_img;
      // layout_img is required like the images. If it is absent while all seven images exist, the
      // message names layout_img.
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.txt_avatars;
      // The four text views are checked in the order txt_avatars, txt_cyberpunk, txt_date,
      // txt_time, which decides which one is reported when several are missing.
      TextView txtAvatars = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatars == null) {
        break missingId;
      }

      id = R.id.txt_cyberpunk;
      TextView txtCyberpunk = ViewBindings.findChildViewById(rootView, id);
      if (txtCyberpunk == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root cast comes last. A layout that has all twelve children but a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      return new ItemGalleryAvatarContentBinding((ConstraintLayout) rootView, imgIcon1, imgIcon2,
          imgIcon3, imgIcon4, imgIcon5, imgIcon6, imgIcon7, layoutImg, txtAvatars, txtCyberpunk,
          txtDate, txtTime);
    }
    // The message uses the full resource name of the failed id. For example, a missing img_icon4
    // yields a message ending with that id's name, since id was set to R.id.img_icon4 just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
