/*
 * Binds the item_video_header layout, whose root is a LinearLayoutCompat. It exposes seventeen
 * looked-up views plus the root a second time as videoContainer. Among them are a prompt edit
 * text, a cancel image, step containers, and three parallel sets of layout, title and plain view
 * keyed 11, 23 and 32. bind checks the views one by one in a fixed order and throws a
 * NullPointerException naming the first missing ID, so either every field is set or no binding is
 * made.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LinearLayoutCompat, while clStepOne and clStepTwo are ConstraintLayouts. bind casts
   * each view to the type declared here.
   */
  @NonNull
  public final LinearLayoutCompat clStepFour;

  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final ConstraintLayout clStepTwo;

  /**
   * An AppCompatEditText, so a plain EditText under edit_prompt would fail the cast in bind.
   */
  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final TextView inspireTitle;

  @NonNull
  public final ImageView ivCancel;

  /**
   * layout11, layout23 and layout32 pair with the titleRatio and viewRatio fields of the same
   * suffix. bind looks up all three layouts before any of the titles.
   */
  @NonNull
  public final ConstraintLayout layout11;

  @NonNull
  public final ConstraintLayout layout23;

  @NonNull
  public final ConstraintLayout layout32;

  @NonNull
  public final LinearLayoutCompat stepOneLabel;

  @NonNull
  public final TextView titleRatio11;

  @NonNull
  public final TextView titleRatio23;

  @NonNull
  public final TextView titleRatio32;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayoutCompat videoContainer;

  @NonNull
  public final TextView txtSize;

  /**
   * A plain View, so any view type under view_ratio_11 is accepted; the same holds for viewRatio23
   * and viewRatio32.
   */
  @NonNull
  public final View viewRatio11;

  @NonNull
  public final View viewRatio23;

  @NonNull
  public final View viewRatio32;

  /**
   * Takes all eighteen views in field order, and bind passes them in that same order. Adding a
   * view means changing the fields, this list and the call in bind together.
   */
  private ItemVideoHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clStepFour, @NonNull ConstraintLayout clStepOne,
      @NonNull ConstraintLayout clStepTwo, @NonNull AppCompatEditText editPrompt,
      @NonNull TextView inspireTitle, @NonNull ImageView ivCancel,
      @NonNull ConstraintLayout layout11, @NonNull ConstraintLayout layout23,
      @NonNull ConstraintLayout layout32, @NonNull LinearLayoutCompat stepOneLabel,
      @NonNull TextView titleRatio11, @NonNull TextView titleRatio23,
      @NonNull TextView titleRatio32, @NonNull LinearLayoutCompat videoContainer,
      @NonNull TextView txtSize, @NonNull View viewRatio11, @NonNull View viewRatio23,
      @NonNull View viewRatio32) {
    this.rootView = rootView;
    this.clStepFour = clStepFour;
    this.clStepOne = clStepOne;
    this.clStepTwo = clStepTwo;
    this.editPrompt = editPrompt;
    this.inspireTitle = inspireTitle;
    this.ivCancel = ivCancel;
    this.layout11 = layout11;
    this.layout23 = layout23;
    this.layout32 = layout32;
    this.stepOneLabel = stepOneLabel;
    this.titleRatio11 = titleRatio11;
    this.titleRatio23 = titleRatio23;
    this.titleRatio32 = titleRatio32;
    this.videoContainer = videoContainer;
    this.txtSize = txtSize;
    this.viewRatio11 = viewRatio11;
    this.viewRatio23 = viewRatio23;
    this.viewRatio32 = viewRatio32;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the root to it happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of ID, from cl_step_four to view_ratio_32. A layout
    // missing several views reports only the earliest of them.
    missingId: {
      id = R.id.cl_step_four;
      LinearLayoutCompat clStepFour = ViewBindings.findChildViewById(rootView, id);
      if (clStepFour == null) {
        break missingId;
      }

      id = R.id.cl_step_one;
      ConstraintLayout clStepOne = ViewBindings.findChildViewById(rootView, id);
      if (clStepOne == null) {
        break missingId;
      }

      id = R.id.cl_step_two;
      ConstraintLayout clStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (clStepTwo == null) {
        break missingId;
      }

      id = R.id.edit_prompt;
      // A view under edit_prompt of another type throws ClassCastException on assignment rather
      // than breaking out.
      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      id = R.id.inspire_title;
      TextView inspireTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspireTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.layout_11;
      ConstraintLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = R.id.layout_23;
      ConstraintLayout layout23 = ViewBindings.findChildViewById(rootView, id);
      if (layout23 == null) {
        break missingId;
      }

      id = R.id.layout_32;
      ConstraintLayout layout32 = ViewBindings.findChildViewById(rootView, id);
      if (layout32 == null) {
        break missingId;
      }

      id = R.id.step_one_label;
      LinearLayoutCompat stepOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLabel == null) {
        break missingId;
      }

      id = R.id.title_ratio_11;
      TextView titleRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio11 == null) {
        break missingId;
      }

      id = R.id.title_ratio_23;
      TextView titleRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio23 == null) {
        break missingId;
      }

      id = R.id.title_ratio_32;
      TextView titleRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (titleRatio32 == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it cannot be reported missing and needs no
      // null check.
      LinearLayoutCompat videoContainer = (LinearLayoutCompat) rootView;

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.view_ratio_11;
      View viewRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio11 == null) {
        break missingId;
      }

      id = R.id.view_ratio_23;
      View viewRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio23 == null) {
        break missingId;
      }

      id = R.id.view_ratio_32;
      View viewRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio32 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views. The root is cast a
      // second time for the rootView argument.
      return new ItemVideoHeaderBinding((LinearLayoutCompat) rootView, clStepFour, clStepOne,
          clStepTwo, editPrompt, inspireTitle, ivCancel, layout11, layout23, layout32, stepOneLabel,
          titleRatio11, titleRatio23, titleRatio32, videoContainer, txtSize, viewRatio11,
          viewRatio23, viewRatio32);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
