/*
 * Wraps a ConstraintLayout root that holds a RecyclerView and a TextView, so callers get both
 * children as typed fields instead of looking them up by ID. The inflate methods inflate the
 * welcome_skip_one_fragment layout, optionally attach it, and pass the root to bind. Callers can
 * also use bind directly on a view that is already inflated. bind finds each required child by ID,
 * then builds the instance or throws an exception naming the first ID it could not find.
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

public final class WelcomeSkipOneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView txtSelectStyle;

  private WelcomeSkipOneFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static WelcomeSkipOneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSkipOneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Attaching is
    // done separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_skip_one_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSkipOneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just
    // searched. The error message therefore names the first absent child; recycler_item is checked
    // before txt_select_style.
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

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WelcomeSkipOneFragmentBinding((ConstraintLayout) rootView, recyclerItem,
          txtSelectStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
