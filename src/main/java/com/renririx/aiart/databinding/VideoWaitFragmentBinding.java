/*
 * Binds the video_wait_fragment layout: a CoordinatorLayout root with seven required children.
 * inflate builds the tree, can add it to a parent, and passes its root to bind. bind checks each
 * child in turn. It returns a binding with every field set, or throws a NullPointerException
 * naming the first missing id. The root is cast rather than looked up, so rootLayout and getRoot()
 * refer to one object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class VideoWaitFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatButton btnNotify;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutWaitAnim;

  /**
   * Set from the cast root in bind, so this is always the same instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private VideoWaitFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatButton btnNotify, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutWaitAnim, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView txtDes, @NonNull TextView txtMinutes, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.btnNotify = btnNotify;
    this.imgClose = imgClose;
    this.layoutWaitAnim = layoutWaitAnim;
    this.rootLayout = rootLayout;
    this.txtDes = txtDes;
    this.txtMinutes = txtMinutes;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoWaitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWaitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.video_wait_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWaitFragmentBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // id is set before every lookup, so a break leaves it naming the failed child. For example, if
    // layout_wait_anim is missing, btn_notify and img_close pass and id ends as
    // R.id.layout_wait_anim.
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

      // This cast runs after the first three checks. A root that is not a CoordinatorLayout throws
      // ClassCastException here, even if a later child is also missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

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

      // Reached only when all seven child lookups returned non-null views.
      return new VideoWaitFragmentBinding((CoordinatorLayout) rootView, btnNotify, imgClose,
          layoutWaitAnim, rootLayout, txtDes, txtMinutes, txtTime, txtTitle);
    }
    // Resolves the failing id to its full name, package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
