/*
 * Builds a typed holder for the views of the dialog_imagine_value layout. Each inflate overload
 * turns the layout into a view tree and hands its root to bind, which looks up every required
 * child by id and passes them all to the private constructor. bind can also wrap a tree that was
 * inflated elsewhere. If a required child is absent, no holder is made and bind throws a
 * NullPointerException naming the first missing id. Once built, every field is final and points
 * into the one tree that getRoot() returns.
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

import com.renririx.aiart.R;

import me.blankm.widget.IndicatorSeekBar;

/**
 * Each public field is set exactly once and is non-null, because bind reaches the constructor only
 * after every lookup has succeeded.
 */
public final class DialogImagineValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView after1;

  @NonNull
  public final TextView after2;

  @NonNull
  public final TextView before1;

  @NonNull
  public final TextView before2;

  @NonNull
  public final View bottom1;

  @NonNull
  public final View bottom2;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final View center1;

  @NonNull
  public final View center2;

  /**
   * This is the same object as the root view: bind casts rootView for it instead of searching for
   * it, so ic and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout ic;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final IndicatorSeekBar indicatorBar1;

  @NonNull
  public final IndicatorSeekBar indicatorBar2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Private, so the only way to get an instance is through bind, or through inflate, which ends in
   * bind.
   */
  private DialogImagineValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView after1,
                                    @NonNull TextView after2, @NonNull TextView before1,
                                    @NonNull TextView before2, @NonNull View bottom1,
                                    @NonNull View bottom2, @NonNull CardView card1,
                                    @NonNull CardView card2, @NonNull View center1,
                                    @NonNull View center2, @NonNull ConstraintLayout ic,
                                    @NonNull ImageView icClose,
                                    @NonNull IndicatorSeekBar indicatorBar1,
                                    @NonNull IndicatorSeekBar indicatorBar2,
                                    @NonNull ConstraintLayout layout1,
                                    @NonNull ConstraintLayout layout2, @NonNull TextView topTitle,
                                    @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.after1 = after1;
    this.after2 = after2;
    this.before1 = before1;
    this.before2 = before2;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.card1 = card1;
    this.card2 = card2;
    this.center1 = center1;
    this.center2 = center2;
    this.ic = ic;
    this.icClose = icClose;
    this.indicatorBar1 = indicatorBar1;
    this.indicatorBar2 = indicatorBar2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.topTitle = topTitle;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagineValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without parent layout params and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagineValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false, so LayoutInflater can make layout params that
    // fit the parent without adding the view; adding happens below, once.
    View root = inflater.inflate(R.layout.dialog_imagine_value, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagineValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in a fixed order and the first failure wins: if after_1 is found but after_2 is
    // not, `id` holds R.id.after_2 when the block exits, and later views are never searched.
    missingId: {
      id = R.id.after_1;
      TextView after1 = ViewBindings.findChildViewById(rootView, id);
      if (after1 == null) {
        break missingId;
      }

      id = R.id.after_2;
      TextView after2 = ViewBindings.findChildViewById(rootView, id);
      if (after2 == null) {
        break missingId;
      }

      id = R.id.before_1;
      TextView before1 = ViewBindings.findChildViewById(rootView, id);
      if (before1 == null) {
        break missingId;
      }

      id = R.id.before_2;
      TextView before2 = ViewBindings.findChildViewById(rootView, id);
      if (before2 == null) {
        break missingId;
      }

      id = R.id.bottom_1;
      View bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom_2;
      View bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.card_1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.center_1;
      View center1 = ViewBindings.findChildViewById(rootView, id);
      if (center1 == null) {
        break missingId;
      }

      id = R.id.center_2;
      View center2 = ViewBindings.findChildViewById(rootView, id);
      if (center2 == null) {
        break missingId;
      }

      // No lookup or null check is done for ic; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout ic = (ConstraintLayout) rootView;

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.indicator_bar_1;
      IndicatorSeekBar indicatorBar1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBar1 == null) {
        break missingId;
      }

      id = R.id.indicator_bar_2;
      IndicatorSeekBar indicatorBar2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBar2 == null) {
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

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so the same instance is passed as both
      // rootView and ic.
      return new DialogImagineValueBinding((ConstraintLayout) rootView, after1, after2, before1,
          before2, bottom1, bottom2, card1, card2, center1, center2, ic, icClose, indicatorBar1,
          indicatorBar2, layout1, layout2, topTitle, txt1, txt2);
    }
    // Turns the numeric id into its resource name, such as "com.renririx.aiart:id/after_1", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as an inflation error, so callers
    // that catch only inflation exceptions will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
