/*
 * Inflates the avatar_fragment layout and binds its ConstraintLayout root, an AppCompatButton and
 * a RecyclerView to final fields. inflate hands the new root to bind, which finds both children by
 * id and builds the binding only if both exist, otherwise throwing with the missing id's name.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * bind is the only path to an instance, since the constructor is private.
 */
public final class AvatarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAvatar;

  @NonNull
  public final RecyclerView recyclerAvatar;

  private AvatarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAvatar, @NonNull RecyclerView recyclerAvatar) {
    this.rootView = rootView;
    this.btnTryAvatar = btnTryAvatar;
    this.recyclerAvatar = recyclerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so this call always returns the layout's root for bind
    // rather than the parent.
    View root = inflater.inflate(R.layout.avatar_fragment, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btn_try_avatar is checked before recycler_avatar. If both are absent, only btn_try_avatar is
    // named in the error.
    missingId: {
      id = R.id.btn_try_avatar;
      AppCompatButton btnTryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_avatar;
      RecyclerView recyclerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvatar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only once both lookups have succeeded.
      return new AvatarFragmentBinding((ConstraintLayout) rootView, btnTryAvatar, recyclerAvatar);
    }
    // Only reached by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
