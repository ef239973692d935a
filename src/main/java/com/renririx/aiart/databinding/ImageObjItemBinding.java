/*
 * Wraps the image_obj_item layout, giving callers 26 typed, non-null child views plus the root
 * ConstraintLayout. Both inflate overloads load the layout and pass its root to bind; bind can
 * also be used on a root inflated elsewhere. bind looks up each view by ID in alphabetical field
 * order and fails on the first one it cannot find. So one missing or renamed ID in the XML makes
 * the whole binding fail instead of leaving a null field. Fields are set once in the constructor
 * and never reassigned, so a binding always points at the same view tree.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renririx.aiart.R;

public final class ImageObjItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The prefixes h, hb, hm, s, w and wm each name a group of three views: a CardView, an ImageView
   * ending in ImageHd and an ImageView ending in ImageItem. Code that treats the groups alike must
   * touch all three fields of a group.
   */
  @NonNull
  public final CardView hCard;

  @NonNull
  public final ImageView hImageHd;

  @NonNull
  public final ImageView hImageItem;

  @NonNull
  public final CardView hbCard;

  @NonNull
  public final ImageView hbImageHd;

  @NonNull
  public final ImageView hbImageItem;

  @NonNull
  public final CardView hmCard;

  @NonNull
  public final ImageView hmImageHd;

  @NonNull
  public final ImageView hmImageItem;

  @NonNull
  public final ImageView imageHd;

  @NonNull
  public final ConstraintLayout imageHdLayout;

  @NonNull
  public final ImageView imgBottom;

  /**
   * Unlike imgBottom, this is a LottieAnimationView. Callers can load and play Lottie animations
   * on it, but ImageView-only code will not accept it without a cast.
   */
  @NonNull
  public final LottieAnimationView imgTop;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final CardView sCard;

  @NonNull
  public final ImageView sImageHd;

  @NonNull
  public final ImageView sImageItem;

  @NonNull
  public final TextView txtHd;

  /**
   * Held as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final CardView wCard;

  @NonNull
  public final ImageView wImageHd;

  @NonNull
  public final ImageView wImageItem;

  @NonNull
  public final CardView wmCard;

  @NonNull
  public final ImageView wmImageHd;

  @NonNull
  public final ImageView wmImageItem;

  /**
   * Arguments follow the same order in which bind resolves them. Because long runs share a type,
   * such as consecutive ImageViews, swapping two of them would still compile but would wire the
   * wrong view to a field. Private, so only bind creates instances.
   */
  private ImageObjItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView hCard,
      @NonNull ImageView hImageHd, @NonNull ImageView hImageItem, @NonNull CardView hbCard,
      @NonNull ImageView hbImageHd, @NonNull ImageView hbImageItem, @NonNull CardView hmCard,
      @NonNull ImageView hmImageHd, @NonNull ImageView hmImageItem, @NonNull ImageView imageHd,
      @NonNull ConstraintLayout imageHdLayout, @NonNull ImageView imgBottom,
      @NonNull LottieAnimationView imgTop, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutImg, @NonNull CardView sCard, @NonNull ImageView sImageHd,
      @NonNull ImageView sImageItem, @NonNull TextView txtHd, @NonNull View viewLine,
      @NonNull CardView wCard, @NonNull ImageView wImageHd, @NonNull ImageView wImageItem,
      @NonNull CardView wmCard, @NonNull ImageView wmImageHd, @NonNull ImageView wmImageItem) {
    this.rootView = rootView;
    this.hCard = hCard;
    this.hImageHd = hImageHd;
    this.hImageItem = hImageItem;
    this.hbCard = hbCard;
    this.hbImageHd = hbImageHd;
    this.hbImageItem = hbImageItem;
    this.hmCard = hmCard;
    this.hmImageHd = hmImageHd;
    this.hmImageItem = hmImageItem;
    this.imageHd = imageHd;
    this.imageHdLayout = imageHdLayout;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.layoutFeedback = layoutFeedback;
    this.layoutImg = layoutImg;
    this.sCard = sCard;
    this.sImageHd = sImageHd;
    this.sImageItem = sImageItem;
    this.txtHd = txtHd;
    this.viewLine = viewLine;
    this.wCard = wCard;
    this.wImageHd = wImageHd;
    this.wImageItem = wImageItem;
    this.wmCard = wmCard;
    this.wmImageHd = wmImageHd;
    this.wmImageItem = wmImageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageObjItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The XML root's layout attributes are
    // therefore not resolved against any container; that happens later when a caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageObjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. In attach mode it would return the parent rather than
    // the inflated root, and bind needs the root. When attachToParent is true, addView does the
    // attaching after inflation instead.
    View root = inflater.inflate(R.layout.image_obj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageObjItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, and any failure breaks out of this labeled
    // block. id then names the first missing view in this sequence. For example, if only s_card
    // and w_card were absent, the error would report s_card, because it is checked first.
    missingId: {
      id = R.id.h_card;
      CardView hCard = ViewBindings.findChildViewById(rootView, id);
      if (hCard == null) {
        break missingId;
      }

      id = R.id.h_image_hd;
      ImageView hImageHd = ViewBindings.findChildViewById(rootView, id);
      if (hImageHd == null) {
        break missingId;
      }

      id = R.id.h_image_item;
      ImageView hImageItem = ViewBindings.findChildViewById(rootView, id);
      if (hImageItem == null) {
        break missingId;
      }

      id = R.id.hb_card;
      CardView hbCard = ViewBindings.findChildViewById(rootView, id);
      if (hbCard == null) {
        break missingId;
      }

      id = R.id.hb_image_hd;
      ImageView hbImageHd = ViewBindings.findChildViewById(rootView, id);
      if (hbImageHd == null) {
        break missingId;
      }

      id = R.id.hb_image_item;
      ImageView hbImageItem = ViewBindings.findChildViewById(rootView, id);
      if (hbImageItem == null) {
        break missingId;
      }

      id = R.id.hm_card;
      CardView hmCard = ViewBindings.findChildViewById(rootView, id);
      if (hmCard == null) {
        break missingId;
      }

      id = R.id.hm_image_hd;
      ImageView hmImageHd = ViewBindings.findChildViewById(rootView, id);
      if (hmImageHd == null) {
        break missingId;
      }

      id = R.id.hm_image_item;
      ImageView hmImageItem = ViewBindings.findChildViewById(rootView, id);
      if (hmImageItem == null) {
        break missingId;
      }

      id = R.id.image_hd;
      ImageView imageHd = ViewBindings.findChildViewById(rootView, id);
      if (imageHd == null) {
        break missingId;
      }

      id = R.id.image_hd_layout;
      ConstraintLayout imageHdLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageHdLayout == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_top;
      // findChildViewById returns the result already typed as the declared variable type. If a
      // view with this ID exists but is not a LottieAnimationView, the assignment fails with
      // ClassCastException rather than taking the missing-view path.
      LottieAnimationView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_img;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.s_card;
      CardView sCard = ViewBindings.findChildViewById(rootView, id);
      if (sCard == null) {
        break missingId;
      }

      id = R.id.s_image_hd;
      ImageView sImageHd = ViewBindings.findChildViewById(rootView, id);
      if (sImageHd == null) {
        break missingId;
      }

      id = R.id.s_image_item;
      ImageView sImageItem = ViewBindings.findChildViewById(rootView, id);
      if (sImageItem == null) {
        break missingId;
      }

      id = R.id.txt_hd;
      TextView txtHd = ViewBindings.findChildViewById(rootView, id);
      if (txtHd == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.w_card;
      CardView wCard = ViewBindings.findChildViewById(rootView, id);
      if (wCard == null) {
        break missingId;
      }

      id = R.id.w_image_hd;
      ImageView wImageHd = ViewBindings.findChildViewById(rootView, id);
      if (wImageHd == null) {
        break missingId;
      }

      id = R.id.w_image_item;
      ImageView wImageItem = ViewBindings.findChildViewById(rootView, id);
      if (wImageItem == null) {
        break missingId;
      }

      id = R.id.wm_card;
      CardView wmCard = ViewBindings.findChildViewById(rootView, id);
      if (wmCard == null) {
        break missingId;
      }

      id = R.id.wm_image_hd;
      ImageView wmImageHd = ViewBindings.findChildViewById(rootView, id);
      if (wmImageHd == null) {
        break missingId;
      }

      id = R.id.wm_image_item;
      ImageView wmImageItem = ViewBindings.findChildViewById(rootView, id);
      if (wmImageItem == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast requires the layout's top element to
      // be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ImageObjItemBinding((ConstraintLayout) rootView, hCard, hImageHd, hImageItem,
          hbCard, hbImageHd, hbImageItem, hmCard, hmImageHd, hmImageItem, imageHd, imageHdLayout,
          imgBottom, imgTop, layoutFeedback, layoutImg, sCard, sImageHd, sImageItem, txtHd, viewLine,
          wCard, wImageHd, wImageItem, wmCard, wmImageHd, wmImageItem);
    }
    // Converts the remembered numeric ID into its full resource name, so the message names the
    // exact view to add back to the layout. It is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
