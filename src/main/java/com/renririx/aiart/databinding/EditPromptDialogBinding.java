/*
 * Wraps the edit_prompt_dialog layout, whose root is a LinearLayoutCompat, and exposes fourteen
 * typed child references. Thirteen of them come from ID lookups; container is the root itself.
 * Both inflate overloads funnel the root into bind, which performs the lookups in order and throws
 * a NullPointerException naming the first ID not found. On success, bind passes the root twice to
 * the private constructor, so getRoot and the container field refer to one and the same object.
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

/**
 * Unlike the dialog bindings above, its root type is LinearLayoutCompat, so getRoot and the casts
 * in bind rely on that root type.
 */
public final class EditPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final ConstraintLayout generateBtn;

  @NonNull
  public final ConstraintLayout generateRv;

  @NonNull
  public final ImageView generateRvAd;

  @NonNull
  public final ImageView generateRvBack;

  @NonNull
  public final TextView generateRvTxt;

  @NonNull
  public final TextView generateRvWatch;

  @NonNull
  public final TextView generateTxt;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPen;

  /**
   * Declared as a plain View, so any widget type carrying the view_bottom ID satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private; bind is the sole caller and supplies the same object for rootView and container.
   */
  private EditPromptDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatEditText editPrompt, @NonNull ConstraintLayout generateBtn,
      @NonNull ConstraintLayout generateRv, @NonNull ImageView generateRvAd,
      @NonNull ImageView generateRvBack, @NonNull TextView generateRvTxt,
      @NonNull TextView generateRvWatch, @NonNull TextView generateTxt,
      @NonNull ImageView icClose, @NonNull ImageView ivCancel, @NonNull ImageView ivPen,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.container = container;
    this.editPrompt = editPrompt;
    this.generateBtn = generateBtn;
    this.generateRv = generateRv;
    this.generateRvAd = generateRvAd;
    this.generateRvBack = generateRvBack;
    this.generateRvTxt = generateRvTxt;
    this.generateRvWatch = generateRvWatch;
    this.generateTxt = generateTxt;
    this.icClose = icClose;
    this.ivCancel = ivCancel;
    this.ivPen = ivPen;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller receives an unattached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPromptDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it names the child that could not be found.
    int id;
    missingId: {
      // cl_title_bar is checked before the root cast, so a layout missing it reports the missing
      // view even if its root is not a LinearLayoutCompat.
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      // The root is not looked up by ID, so it can never be the missing view. If the root is not a
      // LinearLayoutCompat, this cast throws ClassCastException and no later lookup runs.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.edit_prompt;
      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      id = R.id.generate_btn;
      ConstraintLayout generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.generate_rv;
      ConstraintLayout generateRv = ViewBindings.findChildViewById(rootView, id);
      if (generateRv == null) {
        break missingId;
      }

      id = R.id.generate_rv_ad;
      ImageView generateRvAd = ViewBindings.findChildViewById(rootView, id);
      if (generateRvAd == null) {
        break missingId;
      }

      id = R.id.generate_rv_back;
      ImageView generateRvBack = ViewBindings.findChildViewById(rootView, id);
      if (generateRvBack == null) {
        break missingId;
      }

      id = R.id.generate_rv_txt;
      TextView generateRvTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateRvTxt == null) {
        break missingId;
      }

      id = R.id.generate_rv_watch;
      TextView generateRvWatch = ViewBindings.findChildViewById(rootView, id);
      if (generateRvWatch == null) {
        break missingId;
      }

      id = R.id.generate_txt;
      TextView generateTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateTxt == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The last lookup; once it succeeds, all thirteen ID-based children are known to be
      // non-null.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // container fills both the rootView and container parameters, so changes made through either
      // field affect the same root view.
      return new EditPromptDialogBinding(container, clTitleBar, container, editPrompt,
          generateBtn, generateRv, generateRvAd, generateRvBack, generateRvTxt, generateRvWatch,
          generateTxt, icClose, ivCancel, ivPen, viewBottom);
    }
    // Maps the numeric ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
