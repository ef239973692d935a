/*
 * Wraps the image_item layout so callers get typed, non-null references to its nine child views
 * instead of repeated lookups. Both inflate overloads load the layout and pass the root to bind;
 * bind can also be called on a root that is already inflated. bind resolves every view by ID in a
 * fixed order and builds the binding only when all of them are present. As a result, a layout that
 * lacks any of these IDs fails at bind time rather than later at first use.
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
import com.renririx.rabbit.ui.FlowingLightView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowingLightView btnUnlock;

  @NonNull
  public final ConstraintLayout imageFeedbackLayout;

  @NonNull
  public final ImageView imageHd;

  @NonNull
  public final ConstraintLayout imageHdLayout;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imageItemHd;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView txtHd;

  @NonNull
  public final ConstraintLayout vipMask;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull FlowingLightView btnUnlock,
      @NonNull ConstraintLayout imageFeedbackLayout, @NonNull ImageView imageHd,
      @NonNull ConstraintLayout imageHdLayout, @NonNull ImageView imageItem,
      @NonNull ImageView imageItemHd, @NonNull ImageView lock, @NonNull TextView txtHd,
      @NonNull ConstraintLayout vipMask) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.imageFeedbackLayout = imageFeedbackLayout;
    this.imageHd = imageHd;
    this.imageHdLayout = imageHdLayout;
    this.imageItem = imageItem;
    this.imageItemHd = imageItemHd;
    this.lock = lock;
    this.txtHd = txtHd;
    this.vipMask = vipMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, it would return the parent
    // instead of the inflated layout, and bind needs the layout root. Attaching is done separately
    // with addView.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before it searches. When a lookup fails, the break therefore leaves
    // id holding the first view not found, in this order.
    missingId: {
      id = R.id.btn_unlock;
      FlowingLightView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.image_feedback_layout;
      ConstraintLayout imageFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.image_hd;
      ImageView imageHd = ViewBindings.findChildViewById(rootView, id);
      if (imageHd == null) {
        break missingId;
      }

      id = R.id.image_hd_layout;
      ConstraintLayout imageHdLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageHdLayout == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.image_item_hd;
      ImageView imageItemHd = ViewBindings.findChildViewById(rootView, id);
      if (imageItemHd == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.txt_hd;
      TextView txtHd = ViewBindings.findChildViewById(rootView, id);
      if (txtHd == null) {
        break missingId;
      }

      id = R.id.vip_mask;
      ConstraintLayout vipMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMask == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new ImageItemBinding((ConstraintLayout) rootView, btnUnlock, imageFeedbackLayout,
          imageHd, imageHdLayout, imageItem, imageItemHd, lock, txtHd, vipMask);
    }
    // Converts the numeric ID into its resource name so the message names the missing view. For
    // example, if btn_unlock is absent, the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
