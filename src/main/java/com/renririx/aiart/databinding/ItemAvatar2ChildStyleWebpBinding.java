/*
 * Wraps one inflated item layout and exposes its four required child views as typed fields, so
 * callers reach them without repeated lookups. Both inflate overloads parse the layout resource
 * and hand the root to bind. bind resolves each child by id in a fixed order and builds the object
 * only when every lookup succeeds. The instance only holds references taken at bind time and does
 * not refresh them if the view tree changes later.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemAvatar2ChildStyleWebpBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPro;

  @NonNull
  public final CardView styleLayout;

  @NonNull
  public final AppCompatImageView styleWebp;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every field passed here
   * was found.
   */
  private ItemAvatar2ChildStyleWebpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPro, @NonNull CardView styleLayout,
      @NonNull AppCompatImageView styleWebp, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgPro = imgPro;
    this.styleLayout = styleLayout;
    this.styleWebp = styleWebp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatar2ChildStyleWebpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The resource is inflated with attach false so the parent can still supply layout params; the
   * root is then added by addView only when attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static ItemAvatar2ChildStyleWebpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar2_child_style_webp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatar2ChildStyleWebpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run img_pro, style_layout, style_webp, then title; if style_layout and title are
      // both absent, the message names style_layout because the first break wins.
      id = R.id.img_pro;
      AppCompatImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.style_layout;
      CardView styleLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleLayout == null) {
        break missingId;
      }

      id = R.id.style_webp;
      AppCompatImageView styleWebp = ViewBindings.findChildViewById(rootView, id);
      if (styleWebp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAvatar2ChildStyleWebpBinding((ConstraintLayout) rootView, imgPro, styleLayout,
          styleWebp, title);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
