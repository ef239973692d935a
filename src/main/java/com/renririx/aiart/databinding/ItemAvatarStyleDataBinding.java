/*
 * Binds an item layout that repeats one slot twice, suffixed 1 and 2. Each slot has a check image,
 * an icon image, a ConstraintLayout and a title, which makes eight required children in all.
 * inflate parses the resource and passes the root to bind, which looks up all eight by id in a
 * fixed order. bind returns the object only when every lookup succeeds, and otherwise throws
 * NullPointerException naming the first missing id. Callers reach one slot's views through the
 * fields with the matching suffix.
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

/**
 * bind casts the root to ConstraintLayout, so the layout's root must stay that type.
 */
public final class ItemAvatarStyleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck1;

  @NonNull
  public final ImageView imgCheck2;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  /**
   * Found by id like the other children; bind only checks that each id exists and has the expected
   * type, not how the views are nested.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Arguments are positional and several share a type, so passing imgCheck1 and imgCheck2, or the
   * two titles, in swapped order would still compile but wire slot 1 to slot 2's views; bind
   * passes them in field order.
   */
  private ItemAvatarStyleDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheck1, @NonNull ImageView imgCheck2, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon2, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull TextView txtTitle1, @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.imgCheck1 = imgCheck1;
    this.imgCheck2 = imgCheck2;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarStyleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attach false so parent still shapes layout params; if attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static ItemAvatarStyleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_style_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarStyleDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run check images, icons, layouts, then titles, each slot 1 before slot 2. If
      // img_icon_1 and txt_title_2 are both absent, the message names img_icon_1, since it comes
      // first.
      id = R.id.img_check_1;
      ImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.img_check_2;
      ImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck2 == null) {
        break missingId;
      }

      id = R.id.img_icon_1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon_2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field is ever null.
      return new ItemAvatarStyleDataBinding((ConstraintLayout) rootView, imgCheck1, imgCheck2,
          imgIcon1, imgIcon2, layout1, layout2, txtTitle1, txtTitle2);
    }
    // getResourceName gives the missing id's package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
