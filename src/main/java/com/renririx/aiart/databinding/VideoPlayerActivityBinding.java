/*
 * Binds the video_player_activity layout to six required child views under a ConstraintLayout
 * root. inflate creates the view tree, can add it to a parent, and passes the root to bind. bind
 * checks the children in declaration order. It returns a binding with every field set, or throws a
 * NullPointerException naming the first id it did not find.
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

public final class VideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView title;

  /**
   * This field is typed ImageView, not VideoView. Whatever view video_view resolves to in this
   * layout must be an ImageView for bind's assignment to succeed.
   */
  @NonNull
  public final ImageView videoView;

  private VideoPlayerActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView icClose,
      @NonNull ImageView imageView, @NonNull ImageView ivDownload, @NonNull TextView title,
      @NonNull ImageView videoView) {
    this.root = root;
    this.clTitleBar = clTitleBar;
    this.icClose = icClose;
    this.imageView = imageView;
    this.ivDownload = ivDownload;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root rather than the parent. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed child. For
    // example, if iv_download is missing, cl_title_bar, ic_close and image_view pass and id ends
    // as R.id.iv_download.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VideoPlayerActivityBinding((ConstraintLayout) rootView, clTitleBar, icClose,
          imageView, ivDownload, title, videoView);
    }
    // getResourceName gives the full name, package:id/entry, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
