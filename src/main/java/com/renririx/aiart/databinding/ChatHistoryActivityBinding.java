/*
 * Holds typed references to the views of the chat_history_activity layout, built either by
 * inflating that layout or by wrapping an already inflated tree. Both inflate overloads end in
 * bind, which looks up each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor. The root must be a CoordinatorLayout, and it is stored both as the root and as
 * rootLayout.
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

public final class ChatHistoryActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, because bind casts the one view it
   * is given into both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * Not looked up by id: bind reuses the root view itself for this field.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView title;

  private ChatHistoryActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView icClose,
      @NonNull ConstraintLayout layoutClose, @NonNull RecyclerView recyclerHistory,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.icClose = icClose;
    this.layoutClose = layoutClose;
    this.recyclerHistory = recyclerHistory;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching is then done by hand below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.chat_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHistoryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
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

      id = R.id.layout_close;
      ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException before the title lookup runs.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChatHistoryActivityBinding((CoordinatorLayout) rootView, clTitleBar, icClose,
          layoutClose, recyclerHistory, rootLayout, title);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if title is absent but the four earlier views exist, the message names the title id, as in
    // "com.renririx.aiart:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
