/*
 * Binds the avatar_wait_fragment layout's seven required children to public final fields: a
 * button, an image, a nested ConstraintLayout and four TextViews. Either inflate method builds the
 * tree and hands its root to bind, which looks up each child by id. bind either returns a complete
 * binding or throws with the name of the first child it could not find. The instance keeps only
 * these references.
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

public final class AvatarWaitFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind was called with, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNotify;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutWaitAnim;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind after all seven lookups have succeeded, so every argument is non-null.
   */
  private AvatarWaitFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNotify, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutWaitAnim, @NonNull TextView txtDes,
      @NonNull TextView txtMinutes, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNotify = btnNotify;
    this.imgClose = imgClose;
    this.layoutWaitAnim = layoutWaitAnim;
    this.txtDes = txtDes;
    this.txtMinutes = txtMinutes;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AvatarWaitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarWaitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while attachment is deferred, so the root, not the
    // parent, comes back. attachToParent true requires a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.avatar_wait_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child not found under rootView. For example, a layout without
   * layout_wait_anim leaves the block holding that id, and txt_des through txt_title are never
   * looked up.
   */
  @NonNull
  public static AvatarWaitFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_notify;
      AppCompatButton btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_wait_anim;
      ConstraintLayout layoutWaitAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitAnim == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_minutes;
      TextView txtMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutes == null) {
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

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new AvatarWaitFragmentBinding((ConstraintLayout) rootView, btnNotify, imgClose,
          layoutWaitAnim, txtDes, txtMinutes, txtTime, txtTitle);
    }
    // The resource name in package:type/entry form replaces the bare int in the message, so the
    // absent view can be identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
