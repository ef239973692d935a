/*
 * Wraps a ConstraintLayout root that holds a RecyclerView and a TextView, giving typed access to
 * both. Its shape and lookups match the binding for the skip-one screen, but it inflates
 * welcome_skip_two_fragment. inflate creates the view and optionally attaches it to a parent, then
 * hands it to bind. bind resolves the children by ID and either returns the binding or throws for
 * the first child it could not find.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class WelcomeSkipTwoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView txtSelectStyle;

  private WelcomeSkipTwoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerItem, @NonNull TextView txtSelectStyle) {
    this.rootView = rootView;
    this.recyclerItem = recyclerItem;
    this.txtSelectStyle = txtSelectStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSkipTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSkipTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Attaching
    // happens on the next line instead, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.welcome_skip_two_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSkipTwoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block, leaving id as the ID that failed.
    // recycler_item is checked first, so if both children are absent the message names
    // recycler_item.
    missingId: {
      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.txt_select_style;
      TextView txtSelectStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectStyle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a ConstraintLayout.
      return new WelcomeSkipTwoFragmentBinding((ConstraintLayout) rootView, recyclerItem,
          txtSelectStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
