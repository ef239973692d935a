/*
 * Wraps a layout with no id-referenced children, so the only reference held is the
 * ConstraintLayout root. inflate parses the resource and hands the root to bind, which validates
 * it and performs no child lookups.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renririx.aiart.R;

import java.util.Objects;

public final class ItemAvatarEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAvatarEmptyHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching lets parent supply layout params; the later addView needs parent
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemAvatarEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarEmptyHeaderBinding bind(@NonNull View rootView) {
    // Only null is rejected here, with message rootView; the cast below still requires the root to
    // be a ConstraintLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAvatarEmptyHeaderBinding((ConstraintLayout) rootView);
  }
}
