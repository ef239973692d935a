/*
 * Holds typed references to the root and four named child views of the style_item layout, so
 * callers reach them as fields instead of repeated lookups. Either inflate overload inflates that
 * layout and hands the result to bind, which finds each child and builds the instance only when
 * all four exist; otherwise it throws before any object is made.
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

import com.google.android.material.card.MaterialCardView;
import com.renririx.aiart.R;

public final class StyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final MaterialCardView styleCardView;

  @NonNull
  public final ImageView styleThumbnail;

  @NonNull
  public final TextView title;

  private StyleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPro,
      @NonNull MaterialCardView styleCardView, @NonNull ImageView styleThumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgPro = imgPro;
    this.styleCardView = styleCardView;
    this.styleThumbnail = styleThumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while keeping
    // attachment under this method's control; the view is added below only when the caller asked
    // for it.
    View root = inflater.inflate(R.layout.style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each null check breaks out of this labelled block, skipping the return so control falls to
    // the throw with id still naming the view that failed.
    missingId: {
      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.style_card_view;
      MaterialCardView styleCardView = ViewBindings.findChildViewById(rootView, id);
      if (styleCardView == null) {
        break missingId;
      }

      id = R.id.style_thumbnail;
      ImageView styleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (styleThumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a view whose own class is ConstraintLayout
      // or a subclass, or the cast throws ClassCastException.
      return new StyleItemBinding((ConstraintLayout) rootView, imgPro, styleCardView,
          styleThumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
