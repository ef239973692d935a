/*
 * Binds the gallery_avatars_fragment layout, whose root must be a ConstraintLayout, to a holder
 * that exposes its one RecyclerView. The inflate overloads build the tree and hand the root to
 * bind. bind either returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class GalleryAvatarsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView avatarRecycler;

  private GalleryAvatarsFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView avatarRecycler) {
    this.root = root;
    this.avatarRecycler = avatarRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryAvatarsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAvatarsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself; if attachment
    // is requested, it happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_avatars_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAvatarsFragmentBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path, just before the break, so it is always set when the error
    // message is built.
    int id;
    missingId: {
      RecyclerView avatarRecycler = ViewBindings.findChildViewById(rootView, R.id.recycler_gallery_avatar);
      if (avatarRecycler == null) {
        id = R.id.recycler_gallery_avatar;
        break missingId;
      }
      return new GalleryAvatarsFragmentBinding((ConstraintLayout) rootView, avatarRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
