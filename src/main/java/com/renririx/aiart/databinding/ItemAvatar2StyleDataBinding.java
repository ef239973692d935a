/*
 * Binds an item layout whose only required child is a BetterGesturesRecyclerView. inflate parses
 * the resource and passes the root to bind. bind casts the root to ConstraintLayout, stores it as
 * both rootView and container, then looks up the list by id. If the list is absent, bind throws
 * NullPointerException naming that id instead of returning.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.aiart.main.BetterGesturesRecyclerView;

public final class ItemAvatar2StyleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The assignment in bind casts the found view to this class, so a view of another type under
   * style_item_rv fails there with ClassCastException.
   */
  @NonNull
  public final BetterGesturesRecyclerView styleItemRv;

  private ItemAvatar2StyleDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull BetterGesturesRecyclerView styleItemRv) {
    this.rootView = rootView;
    this.container = container;
    this.styleItemRv = styleItemRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatar2StyleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatar2StyleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only contributes layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_avatar2_style_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatar2StyleDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.style_item_rv;
      BetterGesturesRecyclerView styleItemRv = ViewBindings.findChildViewById(rootView, id);
      if (styleItemRv == null) {
        break missingId;
      }

      return new ItemAvatar2StyleDataBinding((ConstraintLayout) rootView, container, styleItemRv);
    }
    // The numeric id becomes its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
