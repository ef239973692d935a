/*
 * Binds the views of the gallery_batch_detail_activity layout to typed fields, in the same shape
 * as the avatar detail binding. An inflate overload builds the tree, and bind resolves five
 * children in order: back, download, title bar, recycler and title. Construction succeeds only if
 * every lookup returns a view; the first miss stops the search and raises a NullPointerException
 * carrying that ID's resource name. The root is cast to CoordinatorLayout and exposed both through
 * getRoot and as contentLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class GalleryBatchDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * This is the same object as root, because bind stores the cast rootView in both.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final RecyclerView batchRecycler;

  @NonNull
  public final TextView titleText;

  private GalleryBatchDetailActivityBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout contentLayout, @NonNull ImageView backButton,
      @NonNull ImageView downloadButton, @NonNull ConstraintLayout titleBar,
      @NonNull RecyclerView batchRecycler, @NonNull TextView titleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.titleBar = titleBar;
    this.batchRecycler = batchRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryBatchDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBatchDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the inflated root instead of parent;
    // parent only shapes the layout parameters here.
    View root = inflater.inflate(R.layout.gallery_batch_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBatchDetailActivityBinding bind(@NonNull View rootView) {
    // Tracks the current lookup for the error path. For example, if the back and download images
    // exist but layout_title_bar does not, id holds R.id.layout_title_bar when the block is left.
    int id;
    missingId: {
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.img_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // batchRecycler is resolved from R.id.recycler_avatar_gallery, the same ID the avatar detail
      // binding uses for its recycler.
      id = R.id.recycler_avatar_gallery;
      RecyclerView batchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (batchRecycler == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GalleryBatchDetailActivityBinding((CoordinatorLayout) rootView, contentLayout,
          backButton, downloadButton, titleBar, batchRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
