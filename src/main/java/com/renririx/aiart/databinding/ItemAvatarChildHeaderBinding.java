/*
 * Binds a layout that has no children referenced by id, so the object carries only its root
 * ConstraintLayout. inflate parses the resource and passes the root to bind, which does no child
 * lookups and only checks and casts the root.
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

public final class ItemAvatarChildHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAvatarChildHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemAvatarChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarChildHeaderBinding bind(@NonNull View rootView) {
    // This null check is the only validation; a non-null root that is not a ConstraintLayout fails
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAvatarChildHeaderBinding((ConstraintLayout) rootView);
  }
}
