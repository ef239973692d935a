/*
 * Inflates or wraps the inspire_square_item layout and exposes four of its views plus the root,
 * with every inflate call ending in bind. bind checks img_pro, inspire_layout, thumbnail_square
 * and try_inspire in that order and reports the first absent one by resource name in a
 * NullPointerException. container is the root ConstraintLayout itself rather than a looked-up
 * child.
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

public final class InspireSquareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ConstraintLayout inspireLayout;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root it was given.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView thumbnailSquare;

  @NonNull
  public final TextView tryInspire;

  private InspireSquareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPro,
      @NonNull ConstraintLayout inspireLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView thumbnailSquare, @NonNull TextView tryInspire) {
    this.rootView = rootView;
    this.imgPro = imgPro;
    this.inspireLayout = inspireLayout;
    this.container = container;
    this.thumbnailSquare = thumbnailSquare;
    this.tryInspire = tryInspire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspireSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspireSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind then searches. Attaching is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.inspire_square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspireSquareItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.inspire_layout;
      ConstraintLayout inspireLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspireLayout == null) {
        break missingId;
      }

      // No id lookup and no null check here; the cast throws ClassCastException if the root is not
      // a ConstraintLayout, and it runs only after the first two views were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Example: with img_pro and inspire_layout present but thumbnail_square absent, the jump
      // leaves id as R.id.thumbnail_square, and that name appears in the message.
      id = R.id.thumbnail_square;
      ImageView thumbnailSquare = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSquare == null) {
        break missingId;
      }

      id = R.id.try_inspire;
      TextView tryInspire = ViewBindings.findChildViewById(rootView, id);
      if (tryInspire == null) {
        break missingId;
      }

      // Runs only when all four lookups returned non-null views.
      return new InspireSquareItemBinding((ConstraintLayout) rootView, imgPro, inspireLayout,
          container, thumbnailSquare, tryInspire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
