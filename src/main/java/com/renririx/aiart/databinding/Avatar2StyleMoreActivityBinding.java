/*
 * Inflates the avatar2_style_more_activity layout and binds three of its child views to typed
 * fields, with the root held as a CoordinatorLayout. inflate builds the tree and hands its root to
 * bind. bind finds each view by id and either builds the binding or throws naming the first
 * missing id.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * All four references are final and set only by the private constructor that bind calls.
 */
public final class Avatar2StyleMoreActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView topTitle;

  private Avatar2StyleMoreActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView icClose, @NonNull RecyclerView styleRv, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.styleRv = styleRv;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Avatar2StyleMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Avatar2StyleMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.avatar2_style_more_activity, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Avatar2StyleMoreActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id. The error names only the first
    // absent view, in the order ic_close, style_rv, top_title.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = ViewBindings.findChildViewById(rootView, id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of another class raises ClassCastException only
      // when all three children exist.
      return new Avatar2StyleMoreActivityBinding((CoordinatorLayout) rootView, icClose, styleRv,
          topTitle);
    }
    // Only reachable by a break from the block above, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
