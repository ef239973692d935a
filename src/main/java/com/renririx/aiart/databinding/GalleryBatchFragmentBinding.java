/*
 * Binds the gallery_batch_fragment layout, whose root must be a ConstraintLayout, to a holder with
 * a single RecyclerView field. inflate builds the tree and calls bind, which returns the binding
 * or throws a NullPointerException naming the missing ID.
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

public final class GalleryBatchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView galleryRecycler;

  private GalleryBatchFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView galleryRecycler) {
    this.root = root;
    this.galleryRecycler = galleryRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryBatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.gallery_batch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBatchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // galleryRecycler is resolved from R.id.recycler_gallery_avatar, the same ID the avatars
      // fragment binding uses, so bind succeeds on any layout whose recycler carries that ID.
      RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, R.id.recycler_gallery_avatar);
      if (galleryRecycler == null) {
        id = R.id.recycler_gallery_avatar;
        break missingId;
      }
      return new GalleryBatchFragmentBinding((ConstraintLayout) rootView, galleryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
