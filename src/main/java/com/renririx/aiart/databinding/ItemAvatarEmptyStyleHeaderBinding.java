/*
 * Binds a layout rooted in a LinearLayoutCompat that holds two required text views. inflate parses
 * the resource and hands the root to bind, which finds txt_close_up_se and then txt_photo by id.
 * Only when both exist does it build the object; otherwise it throws NullPointerException naming
 * the first absent id.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemAvatarEmptyStyleHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so changing the layout's root to another type makes
   * binding fail with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txtCloseUpSe;

  @NonNull
  public final TextView txtPhoto;

  /**
   * Private, so instances come only from bind, after both text views were found.
   */
  private ItemAvatarEmptyStyleHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView txtCloseUpSe, @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.txtCloseUpSe = txtCloseUpSe;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarEmptyStyleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attach false so parent still shapes the layout params; when attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemAvatarEmptyStyleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_empty_style_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarEmptyStyleHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If both views are absent, the message names txt_close_up_se, because it is looked up first
      // and the break happens there.
      id = R.id.txt_close_up_se;
      TextView txtCloseUpSe = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseUpSe == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      return new ItemAvatarEmptyStyleHeaderBinding((LinearLayoutCompat) rootView, txtCloseUpSe,
          txtPhoto);
    }
    // getResourceName maps the id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
