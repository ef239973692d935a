/*
 * Binds the views of the gallery_avatar_detail_activity layout to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by ID in a fixed order and builds the binding
 * only when all five are found. Otherwise it throws a NullPointerException naming the first ID
 * that was not found. The layout root must be a CoordinatorLayout, because bind casts it, and
 * every field is final once built.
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

public final class GalleryAvatarDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * This is the same object as root: bind casts rootView and stores it in both fields.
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
  public final RecyclerView avatarRecycler;

  @NonNull
  public final TextView titleText;

  private GalleryAvatarDetailActivityBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout contentLayout, @NonNull ImageView backButton,
      @NonNull ImageView downloadButton, @NonNull ConstraintLayout titleBar,
      @NonNull RecyclerView avatarRecycler, @NonNull TextView titleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.titleBar = titleBar;
    this.avatarRecycler = avatarRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryAvatarDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAvatarDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.gallery_avatar_detail_activity, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAvatarDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found. For example, if img_download is absent, id is still R.id.img_download at the break,
    // and that name ends up in the exception message.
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

      id = R.id.recycler_avatar_gallery;
      RecyclerView avatarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecycler == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GalleryAvatarDetailActivityBinding((CoordinatorLayout) rootView, contentLayout,
          backButton, downloadButton, titleBar, avatarRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
