/*
 * Binds a layout that has no child views referenced by id, keeping only its ConstraintLayout root.
 * inflate parses the resource and forwards the root to bind, which checks it for null and casts it
 * without any lookups.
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

public final class ItemAvatarExampleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAvatarExampleHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarExampleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false at inflation so parent only provides layout params; parent must be non-null
   * if attachToParent is true.
   */
  @NonNull
  public static ItemAvatarExampleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_example_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarExampleHeaderBinding bind(@NonNull View rootView) {
    // Null throws NullPointerException with message rootView; any non-ConstraintLayout root then
    // fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAvatarExampleHeaderBinding((ConstraintLayout) rootView);
  }
}
