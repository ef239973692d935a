/*
 * Binds the style_all_item layout. bind resolves four required children in order (img_pro,
 * style_card_view, style_thumbnail and title) and stores them with the ConstraintLayout root. It
 * throws with the resource name of the first child that is absent. Both inflate overloads build
 * the view tree and then delegate to bind, so all three entry points share that check.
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

public final class StyleAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgPro;

  /**
   * MaterialCardView comes from the Material Components library. The lookup's assignment requires
   * the view with id style_card_view to have that type.
   */
  @NonNull
  public final MaterialCardView styleCardView;

  @NonNull
  public final ImageView styleThumbnail;

  /**
   * Bound from id title, not from an id matching the field name.
   */
  @NonNull
  public final TextView titleText;

  private StyleAllItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPro,
      @NonNull MaterialCardView styleCardView, @NonNull ImageView styleThumbnail,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.imgPro = imgPro;
    this.styleCardView = styleCardView;
    this.styleThumbnail = styleThumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StyleAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. When a parent is given, it supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.style_all_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleAllItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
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

      // The only id in this binding that does not follow its field's name.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException after all four
      // lookups succeed.
      return new StyleAllItemBinding((ConstraintLayout) rootView, imgPro, styleCardView,
          styleThumbnail, titleText);
    }
    // For example, if img_pro is found but style_card_view is not, id is R.id.style_card_view and
    // style_thumbnail and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
