/*
 * Binds the item_character_tag_txt layout, a ConstraintLayout root with one required TextView.
 * Inflate builds the tree detached, optionally adds it to the parent, and binds it. Bind checks
 * the single child directly instead of using a labelled block.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemCharacterTagTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ItemCharacterTagTxtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterTagTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterTagTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_character_tag_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterTagTxtBinding bind(@NonNull View rootView) {
    // Searches the root's descendants for title; a root that itself has that id does not count.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      // Turns the id into its resource name for the message, then throws NullPointerException, so
      // a missing view fails at bind time rather than at first use.
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Needs the layout's root to be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemCharacterTagTxtBinding((ConstraintLayout) rootView, title);
  }
}
