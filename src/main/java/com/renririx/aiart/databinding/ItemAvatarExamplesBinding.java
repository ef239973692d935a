/*
 * Binds an item layout holding a RecyclerView and a title TextView, both required. inflate parses
 * the resource and passes the root to bind, which looks up recycler_examples, then txt_title, by
 * id. bind returns the object only if both are found; otherwise it throws NullPointerException
 * naming the first missing id. The root must be a ConstraintLayout for the final cast.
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

public final class ItemAvatarExamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind; a view of another class under recycler_examples fails the assignment cast
   * there.
   */
  @NonNull
  public final RecyclerView recyclerExamples;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance, with both children already verified.
   */
  private ItemAvatarExamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerExamples, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.recyclerExamples = recyclerExamples;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false gives the root the parent's layout params without adding it;
   * addView then runs only for attachToParent true, which needs a non-null parent.
   */
  @NonNull
  public static ItemAvatarExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarExamplesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The list is checked before the title, so if both are absent the message names
      // recycler_examples.
      id = R.id.recycler_examples;
      RecyclerView recyclerExamples = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamples == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemAvatarExamplesBinding((ConstraintLayout) rootView, recyclerExamples, txtTitle);
    }
    // The message carries the id's package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
