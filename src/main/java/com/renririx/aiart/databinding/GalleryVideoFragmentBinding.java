/*
 * Binds the gallery_video_fragment layout to typed fields for its title bar, close icon, title
 * text and video RecyclerView. The root CoordinatorLayout is also exposed as rootLayout. inflate
 * builds the tree and passes the root to bind, which checks the children in order. bind throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class GalleryVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView videoRecycler;

  private GalleryVideoFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView closeIcon,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView titleText,
      @NonNull RecyclerView videoRecycler) {
    this.root = root;
    this.titleBar = titleBar;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.gallery_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // This cast sits between the lookups. It needs no ID and cannot take the missing-ID path,
      // but it throws ClassCastException before the title and recycler lookups if the root is not
      // a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_rv;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      return new GalleryVideoFragmentBinding((CoordinatorLayout) rootView, titleBar, closeIcon,
          rootLayout, titleText, videoRecycler);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which is then
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
