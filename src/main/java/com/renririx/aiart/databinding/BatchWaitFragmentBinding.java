/*
 * Binds the batch_wait_fragment layout's seven required children to public final fields, and also
 * exposes its CoordinatorLayout root as rootView2. Either inflate method builds the tree and
 * passes its root to bind. bind looks each child up by id, casts the root partway through, and
 * either constructs the binding or throws naming the first absent id. rootView2 and getRoot()
 * refer to the same object.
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

public final class BatchWaitFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it holds the same object as rootView2.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnNotify;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutWaitAnim;

  /**
   * Holds the root itself, cast in bind rather than found by id, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootView2;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only by bind once every lookup has returned a view; the root arrives twice, as rootView
   * and rootView2.
   */
  private BatchWaitFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnNotify, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutWaitAnim, @NonNull CoordinatorLayout rootView2,
      @NonNull TextView txtDes, @NonNull TextView txtMinutes, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNotify = btnNotify;
    this.imgClose = imgClose;
    this.layoutWaitAnim = layoutWaitAnim;
    this.rootView2 = rootView2;
    this.txtDes = txtDes;
    this.txtMinutes = txtMinutes;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BatchWaitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchWaitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because the root is added to it before bind runs.
    View root = inflater.inflate(R.layout.batch_wait_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order and breaks at the first null. For example, if img_close is not
   * found, id keeps the img_close id and layout_wait_anim through txt_title are not searched.
   */
  @NonNull
  public static BatchWaitFragmentBinding bind(@NonNull View rootView) {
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

      // This step casts the root instead of searching for a child. It throws ClassCastException
      // for a non-CoordinatorLayout root, after three children were found and before txt_des is
      // looked up.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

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

      // Reached only after all seven lookups succeeded; the root is cast again for the private
      // field.
      return new BatchWaitFragmentBinding((CoordinatorLayout) rootView, btnNotify, imgClose,
          layoutWaitAnim, rootView2, txtDes, txtMinutes, txtTime, txtTitle);
    }
    // getResourceName turns the id held at the break into a package:type/entry name, so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
