/*
 * Binds the item_batch_input_header layout, a LinearLayoutCompat root holding the prompt editor,
 * step containers, a style RecyclerView, ratio views and several icons. Inflate creates the tree
 * detached and may add it to a parent; both paths end in bind. Bind looks up twenty-two children
 * in turn, casts the root again for rootCompat, and builds the holder only when every lookup
 * succeeds. Every field is final and set once in the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ItemBatchInputHeaderBinding implements ViewBinding {
  /**
   * Same object as rootCompat; it is kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView advancedMe;

  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final ConstraintLayout clStepThree;

  @NonNull
  public final ConstraintLayout clStepTwo;

  @NonNull
  public final ConstraintLayout clStepTwo2;

  @NonNull
  public final ConstraintLayout clSuggest;

  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final ImageView imgAdvanced;

  @NonNull
  public final ImageView imgAdvancedHot;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout layoutRatio;

  @NonNull
  public final LinearLayoutCompat stepOneLabel;

  @NonNull
  public final LinearLayoutCompat stepThree;

  @NonNull
  public final LinearLayoutCompat stepThreeMore;

  @NonNull
  public final LinearLayoutCompat stepTwo;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final AppCompatTextView surpriseMe;

  @NonNull
  public final TextView titleRatio;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() are one
   * object, and a change to one shows in the other.
   */
  @NonNull
  public final LinearLayoutCompat rootCompat;

  @NonNull
  public final TextView txtAdvanced;

  /**
   * Typed as plain View, so any view class under view_ratio is accepted without a cast failing.
   */
  @NonNull
  public final View viewRatio;

  /**
   * Takes the views in the same order bind finds them, with rootCompat between titleRatio and
   * txtAdvanced. Swapping two arguments of the same type, such as the ConstraintLayouts, still
   * compiles but binds the wrong views.
   */
  private ItemBatchInputHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView advancedMe, @NonNull ConstraintLayout clStepOne,
      @NonNull ConstraintLayout clStepThree, @NonNull ConstraintLayout clStepTwo,
      @NonNull ConstraintLayout clStepTwo2, @NonNull ConstraintLayout clSuggest,
      @NonNull AppCompatEditText editPrompt, @NonNull ImageView imgAdvanced,
      @NonNull ImageView imgAdvancedHot, @NonNull ImageView imgIcon, @NonNull ImageView imgLight,
      @NonNull ImageView ivCancel, @NonNull ConstraintLayout layoutRatio,
      @NonNull LinearLayoutCompat stepOneLabel, @NonNull LinearLayoutCompat stepThree,
      @NonNull LinearLayoutCompat stepThreeMore, @NonNull LinearLayoutCompat stepTwo,
      @NonNull RecyclerView styleRv, @NonNull AppCompatTextView surpriseMe,
      @NonNull TextView titleRatio, @NonNull LinearLayoutCompat rootCompat,
      @NonNull TextView txtAdvanced, @NonNull View viewRatio) {
    this.rootView = rootView;
    this.advancedMe = advancedMe;
    this.clStepOne = clStepOne;
    this.clStepThree = clStepThree;
    this.clStepTwo = clStepTwo;
    this.clStepTwo2 = clStepTwo2;
    this.clSuggest = clSuggest;
    this.editPrompt = editPrompt;
    this.imgAdvanced = imgAdvanced;
    this.imgAdvancedHot = imgAdvancedHot;
    this.imgIcon = imgIcon;
    this.imgLight = imgLight;
    this.ivCancel = ivCancel;
    this.layoutRatio = layoutRatio;
    this.stepOneLabel = stepOneLabel;
    this.stepThree = stepThree;
    this.stepThreeMore = stepThreeMore;
    this.stepTwo = stepTwo;
    this.styleRv = styleRv;
    this.surpriseMe = surpriseMe;
    this.titleRatio = titleRatio;
    this.rootCompat = rootCompat;
    this.txtAdvanced = txtAdvanced;
    this.viewRatio = viewRatio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchInputHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchInputHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does, so attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.item_batch_input_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchInputHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id and breaks to the throw on a miss. For example, if edit_prompt is
    // absent, the six views before it are found, then id becomes edit_prompt and nothing after it
    // is searched.
    missingId: {
      // findChildViewById only searches below the root, so none of these ids can match the root
      // view itself.
      AppCompatTextView advancedMe = ViewBindings.findChildViewById(rootView, R.id.advanced_me);
      if (advancedMe == null) {
        id = R.id.advanced_me;
        break missingId;
      }

      ConstraintLayout clStepOne = ViewBindings.findChildViewById(rootView, R.id.cl_step_one);
      if (clStepOne == null) {
        id = R.id.cl_step_one;
        break missingId;
      }

      ConstraintLayout clStepThree = ViewBindings.findChildViewById(rootView, R.id.cl_step_three);
      if (clStepThree == null) {
        id = R.id.cl_step_three;
        break missingId;
      }

      ConstraintLayout clStepTwo = ViewBindings.findChildViewById(rootView, R.id.cl_step_two);
      if (clStepTwo == null) {
        id = R.id.cl_step_two;
        break missingId;
      }

      ConstraintLayout clStepTwo2 = ViewBindings.findChildViewById(rootView, R.id.cl_step_two2);
      if (clStepTwo2 == null) {
        id = R.id.cl_step_two2;
        break missingId;
      }

      ConstraintLayout clSuggest = ViewBindings.findChildViewById(rootView, R.id.cl_suggest);
      if (clSuggest == null) {
        id = R.id.cl_suggest;
        break missingId;
      }

      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, R.id.edit_prompt);
      if (editPrompt == null) {
        id = R.id.edit_prompt;
        break missingId;
      }

      ImageView imgAdvanced = ViewBindings.findChildViewById(rootView, R.id.img_advanced);
      if (imgAdvanced == null) {
        id = R.id.img_advanced;
        break missingId;
      }

      ImageView imgAdvancedHot = ViewBindings.findChildViewById(rootView, R.id.img_advanced_hot);
      if (imgAdvancedHot == null) {
        id = R.id.img_advanced_hot;
        break missingId;
      }

      // img_icon is also looked up by ItemAvatarUploadChildBinding, but each lookup is scoped to
      // its own root, so each binding finds the view inside its own tree.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        id = R.id.img_icon;
        break missingId;
      }

      ImageView imgLight = ViewBindings.findChildViewById(rootView, R.id.img_light);
      if (imgLight == null) {
        id = R.id.img_light;
        break missingId;
      }

      ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        id = R.id.iv_cancel;
        break missingId;
      }

      ConstraintLayout layoutRatio = ViewBindings.findChildViewById(rootView, R.id.layout_ratio);
      if (layoutRatio == null) {
        id = R.id.layout_ratio;
        break missingId;
      }

      // The step containers mix ConstraintLayout and LinearLayoutCompat. A view whose class
      // differs from the declared type fails with ClassCastException at the assignment, rather
      // than with the missing-view exception.
      LinearLayoutCompat stepOneLabel = ViewBindings.findChildViewById(rootView, R.id.step_one_label);
      if (stepOneLabel == null) {
        id = R.id.step_one_label;
        break missingId;
      }

      LinearLayoutCompat stepThree = ViewBindings.findChildViewById(rootView, R.id.step_three);
      if (stepThree == null) {
        id = R.id.step_three;
        break missingId;
      }

      LinearLayoutCompat stepThreeMore = ViewBindings.findChildViewById(rootView, R.id.step_three_more);
      if (stepThreeMore == null) {
        id = R.id.step_three_more;
        break missingId;
      }

      LinearLayoutCompat stepTwo = ViewBindings.findChildViewById(rootView, R.id.step_two);
      if (stepTwo == null) {
        id = R.id.step_two;
        break missingId;
      }

      // If style_rv is missing, surprise_me, title_ratio and the views after them are never looked
      // up.
      RecyclerView styleRv = ViewBindings.findChildViewById(rootView, R.id.style_rv);
      if (styleRv == null) {
        id = R.id.style_rv;
        break missingId;
      }

      AppCompatTextView surpriseMe = ViewBindings.findChildViewById(rootView, R.id.surprise_me);
      if (surpriseMe == null) {
        id = R.id.surprise_me;
        break missingId;
      }

      TextView titleRatio = ViewBindings.findChildViewById(rootView, R.id.title_ratio);
      if (titleRatio == null) {
        id = R.id.title_ratio;
        break missingId;
      }

      // The root cast sits inside the block, so a root of the wrong type throws ClassCastException
      // before txt_advanced or view_ratio are checked.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      TextView txtAdvanced = ViewBindings.findChildViewById(rootView, R.id.txt_advanced);
      if (txtAdvanced == null) {
        id = R.id.txt_advanced;
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-two children were
      // found.
      View viewRatio = ViewBindings.findChildViewById(rootView, R.id.view_ratio);
      if (viewRatio == null) {
        id = R.id.view_ratio;
        break missingId;
      }

      // The root is cast a second time here for rootView; root and this cast result are the same
      // object.
      return new ItemBatchInputHeaderBinding((LinearLayoutCompat) rootView, advancedMe, clStepOne,
          clStepThree, clStepTwo, clStepTwo2, clSuggest, editPrompt, imgAdvanced, imgAdvancedHot,
          imgIcon, imgLight, ivCancel, layoutRatio, stepOneLabel, stepThree, stepThreeMore, stepTwo,
          styleRv, surpriseMe, titleRatio, root, txtAdvanced, viewRatio);
    }
    // Only reached via break, with id set to the first missing view. The label and this String
    // both use the name missingId without clashing, as Java keeps labels separate from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.renririx.aiart:id/view_ratio".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
