/*
 * Gives typed access to the views of the more_doodle_activity layout, whose root is a
 * CoordinatorLayout. Both inflate methods end in bind, which can also wrap a tree inflated
 * elsewhere. bind finds all sixteen required children by id and hands them to the private
 * constructor. No nested bindings are used here, and every field is final, so an instance keeps
 * the views of the one tree it was built from.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class MoreDoodleActivityBinding implements ViewBinding {
  /**
   * The root is never looked up among the children; bind casts the view it was given to
   * CoordinatorLayout when it constructs the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SeekBar doodleSeekbarSize;

  @NonNull
  public final ImageView imgBrush;

  @NonNull
  public final ImageView imgEraser;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutBrush;

  @NonNull
  public final FrameLayout layoutCrop;

  @NonNull
  public final FrameLayout layoutEraser;

  @NonNull
  public final LinearLayoutCompat layoutPaint;

  @NonNull
  public final ConstraintLayout layoutSize;

  @NonNull
  public final FrameLayout layoutUndo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View viewSize;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views.
   */
  private MoreDoodleActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SeekBar doodleSeekbarSize, @NonNull ImageView imgBrush, @NonNull ImageView imgEraser,
      @NonNull ImageView imgSave, @NonNull ImageView imgTop, @NonNull ConstraintLayout layoutBack,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutBrush,
      @NonNull FrameLayout layoutCrop, @NonNull FrameLayout layoutEraser,
      @NonNull LinearLayoutCompat layoutPaint, @NonNull ConstraintLayout layoutSize,
      @NonNull FrameLayout layoutUndo, @NonNull TextView txtSize, @NonNull TextView txtTop,
      @NonNull View viewSize) {
    this.rootView = rootView;
    this.doodleSeekbarSize = doodleSeekbarSize;
    this.imgBrush = imgBrush;
    this.imgEraser = imgEraser;
    this.imgSave = imgSave;
    this.imgTop = imgTop;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutBrush = layoutBrush;
    this.layoutCrop = layoutCrop;
    this.layoutEraser = layoutEraser;
    this.layoutPaint = layoutPaint;
    this.layoutSize = layoutSize;
    this.layoutUndo = layoutUndo;
    this.txtSize = txtSize;
    this.txtTop = txtTop;
    this.viewSize = viewSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDoodleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDoodleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below; parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.more_doodle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDoodleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first failed lookup breaks out with id naming that view, so at most one missing view is
    // reported per call, chosen by the order below. For example, if img_save and txt_top are both
    // absent, only img_save appears in the exception.
    missingId: {
      id = R.id.doodle_seekbar_size;
      SeekBar doodleSeekbarSize = ViewBindings.findChildViewById(rootView, id);
      if (doodleSeekbarSize == null) {
        break missingId;
      }

      id = R.id.img_brush;
      ImageView imgBrush = ViewBindings.findChildViewById(rootView, id);
      if (imgBrush == null) {
        break missingId;
      }

      id = R.id.img_eraser;
      ImageView imgEraser = ViewBindings.findChildViewById(rootView, id);
      if (imgEraser == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_brush;
      FrameLayout layoutBrush = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrush == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      FrameLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_eraser;
      FrameLayout layoutEraser = ViewBindings.findChildViewById(rootView, id);
      if (layoutEraser == null) {
        break missingId;
      }

      id = R.id.layout_paint;
      LinearLayoutCompat layoutPaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaint == null) {
        break missingId;
      }

      id = R.id.layout_size;
      ConstraintLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.layout_undo;
      FrameLayout layoutUndo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view_size;
      // The last lookup; the generic return type is inferred as plain View because that is how the
      // field is declared.
      View viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type
      // surfaces as ClassCastException only when all the children are present.
      return new MoreDoodleActivityBinding((CoordinatorLayout) rootView, doodleSeekbarSize,
          imgBrush, imgEraser, imgSave, imgTop, layoutBack, layoutBottom, layoutBrush, layoutCrop,
          layoutEraser, layoutPaint, layoutSize, layoutUndo, txtSize, txtTop, viewSize);
    }
    // Reached only through a break. The id still holds the failed lookup's value, which
    // getResourceName converts into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
