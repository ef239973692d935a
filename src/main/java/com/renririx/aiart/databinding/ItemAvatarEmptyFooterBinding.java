/*
 * Binds a layout that exposes no child views, holding only its ConstraintLayout root. inflate
 * parses the resource and forwards the root to bind, which checks it for null and casts it, with
 * no id lookups.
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

public final class ItemAvatarEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAvatarEmptyFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is left false during inflation so parent only lends layout params; when attachToParent
   * is true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemAvatarEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarEmptyFooterBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root of another type
    // throws ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemAvatarEmptyFooterBinding((ConstraintLayout) rootView);
  }
}
