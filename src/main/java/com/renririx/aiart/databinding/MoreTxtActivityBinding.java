/*
 * Binds the more_txt_activity layout to typed fields, with a CoordinatorLayout as its root.
 * inflate turns the layout into views and passes the root to bind; bind finds each child by ID,
 * stops at the first absent one, and otherwise hands them all to the private constructor. Most
 * views come in pairs: the second member's ID ends in 1 and its field carries Alt, and both
 * members of each pair are required. A returned binding therefore has every field non-null, and
 * none of its fields change after construction.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * Holds only final references to the views found by bind; it adds no behavior of its own.
 */
public final class MoreTxtActivityBinding implements ViewBinding {
  /**
   * The view bind received, cast to CoordinatorLayout; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up with R.id.content_view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout animeAltLayout;

  @NonNull
  public final FrameLayout animeLayout;

  @NonNull
  public final TextView animeAltText;

  @NonNull
  public final TextView animeText;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ConstraintLayout bottomAltLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout cropLayout;

  /**
   * Every Alt field is looked up with its partner's ID name plus a trailing 1, e.g. btn_generate1
   * here and txt_title1 for titleAltText.
   */
  @NonNull
  public final ConstraintLayout generateAltButton;

  @NonNull
  public final TextView generateAltText;

  @NonNull
  public final ConstraintLayout generateButton;

  @NonNull
  public final TextView generateText;

  /**
   * The only editable view in the binding; its partner inputAltText is an AppCompatTextView, so
   * the pair differ in type.
   */
  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatTextView inputAltText;

  @NonNull
  public final FrameLayout paddingBottomLayout;

  @NonNull
  public final FrameLayout paddingLayout;

  @NonNull
  public final LinearLayoutCompat paintAltLayout;

  @NonNull
  public final LinearLayoutCompat paintLayout;

  /**
   * Looked up with R.id.img_save.
   */
  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final FrameLayout realisticAltLayout;

  @NonNull
  public final FrameLayout realisticLayout;

  @NonNull
  public final TextView realisticAltText;

  @NonNull
  public final TextView realisticText;

  @NonNull
  public final ConstraintLayout styleAltLayout;

  @NonNull
  public final ConstraintLayout styleLayout;

  @NonNull
  public final TextView titleAltText;

  /**
   * Looked up with R.id.txt_top, while titleText uses R.id.txt_title.
   */
  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so instances come only from bind, after all lookups succeeded. Most parameters are
   * TextView, FrameLayout or ConstraintLayout, so two arguments of one type can be swapped without
   * a compile error yet bind the wrong views. The call in bind has to follow this exact order,
   * which is neither field-name nor ID order near the end (titleAltText, topText, titleText,
   * topImage).
   */
  private MoreTxtActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout animeAltLayout,
      @NonNull FrameLayout animeLayout, @NonNull TextView animeAltText, @NonNull TextView animeText,
      @NonNull ConstraintLayout backLayout, @NonNull ConstraintLayout bottomAltLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout cropLayout,
      @NonNull ConstraintLayout generateAltButton, @NonNull TextView generateAltText,
      @NonNull ConstraintLayout generateButton, @NonNull TextView generateText,
      @NonNull AppCompatEditText inputText, @NonNull AppCompatTextView inputAltText,
      @NonNull FrameLayout paddingBottomLayout, @NonNull FrameLayout paddingLayout,
      @NonNull LinearLayoutCompat paintAltLayout, @NonNull LinearLayoutCompat paintLayout,
      @NonNull ImageView saveImage, @NonNull FrameLayout realisticAltLayout,
      @NonNull FrameLayout realisticLayout, @NonNull TextView realisticAltText,
      @NonNull TextView realisticText, @NonNull ConstraintLayout styleAltLayout,
      @NonNull ConstraintLayout styleLayout, @NonNull TextView titleAltText,
      @NonNull TextView topText, @NonNull TextView titleText, @NonNull ImageView topImage) {
    // Stores the arguments as given, with no null checks; the @NonNull markers are not enforced at
    // runtime.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.animeAltLayout = animeAltLayout;
    this.animeLayout = animeLayout;
    this.animeAltText = animeAltText;
    this.animeText = animeText;
    this.backLayout = backLayout;
    this.bottomAltLayout = bottomAltLayout;
    this.bottomLayout = bottomLayout;
    this.cropLayout = cropLayout;
    this.generateAltButton = generateAltButton;
    this.generateAltText = generateAltText;
    this.generateButton = generateButton;
    this.generateText = generateText;
    this.inputText = inputText;
    this.inputAltText = inputAltText;
    this.paddingBottomLayout = paddingBottomLayout;
    this.paddingLayout = paddingLayout;
    this.paintAltLayout = paintAltLayout;
    this.paintLayout = paintLayout;
    this.saveImage = saveImage;
    this.realisticAltLayout = realisticAltLayout;
    this.realisticLayout = realisticLayout;
    this.realisticAltText = realisticAltText;
    this.realisticText = realisticText;
    this.styleAltLayout = styleAltLayout;
    this.styleLayout = styleLayout;
    this.titleAltText = titleAltText;
    this.topText = topText;
    this.titleText = titleText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static MoreTxtActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root here; they come from whatever
    // later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreTxtActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself rather than the
    // parent, which is what bind needs. A given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.more_txt_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    // By the time bind can throw for a missing child, the root may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static MoreTxtActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Every lookup that comes back null breaks to the code after this block with id left at the
    // failed ID; only a full set of views reaches the return inside.
    missingId: {
      // IDs are checked in alphabetical order of their names. With txt_top and layout_crop both
      // missing, layout_crop is reported because it is checked first.
      id = R.id.btn_generate;
      // The generic findChildViewById casts on assignment. A view with this ID but another type
      // throws ClassCastException rather than giving the missing-ID message.
      ConstraintLayout generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.btn_generate1;
      ConstraintLayout generateAltButton = ViewBindings.findChildViewById(rootView, id);
      if (generateAltButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.generate_txt;
      TextView generateText = ViewBindings.findChildViewById(rootView, id);
      if (generateText == null) {
        break missingId;
      }

      id = R.id.generate_txt1;
      TextView generateAltText = ViewBindings.findChildViewById(rootView, id);
      if (generateAltText == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.layout_anime;
      FrameLayout animeLayout = ViewBindings.findChildViewById(rootView, id);
      if (animeLayout == null) {
        break missingId;
      }

      id = R.id.layout_anime1;
      FrameLayout animeAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (animeAltLayout == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom1;
      ConstraintLayout bottomAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAltLayout == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      FrameLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.layout_padding;
      FrameLayout paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      id = R.id.layout_padding_bottom;
      FrameLayout paddingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_paint;
      LinearLayoutCompat paintLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintLayout == null) {
        break missingId;
      }

      id = R.id.layout_paint1;
      LinearLayoutCompat paintAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintAltLayout == null) {
        break missingId;
      }

      id = R.id.layout_realistic;
      FrameLayout realisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (realisticLayout == null) {
        break missingId;
      }

      id = R.id.layout_realistic1;
      FrameLayout realisticAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (realisticAltLayout == null) {
        break missingId;
      }

      id = R.id.layout_style;
      ConstraintLayout styleLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleLayout == null) {
        break missingId;
      }

      id = R.id.layout_style1;
      ConstraintLayout styleAltLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleAltLayout == null) {
        break missingId;
      }

      id = R.id.txt_anime;
      TextView animeText = ViewBindings.findChildViewById(rootView, id);
      if (animeText == null) {
        break missingId;
      }

      id = R.id.txt_anime1;
      TextView animeAltText = ViewBindings.findChildViewById(rootView, id);
      if (animeAltText == null) {
        break missingId;
      }

      id = R.id.txt_input;
      // The view under R.id.txt_input must be an AppCompatEditText or a subclass, or this
      // assignment throws.
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.txt_input1;
      // Typed as AppCompatTextView, so the view under R.id.txt_input1 need not be editable.
      AppCompatTextView inputAltText = ViewBindings.findChildViewById(rootView, id);
      if (inputAltText == null) {
        break missingId;
      }

      id = R.id.txt_realistic;
      TextView realisticText = ViewBindings.findChildViewById(rootView, id);
      if (realisticText == null) {
        break missingId;
      }

      id = R.id.txt_realistic1;
      TextView realisticAltText = ViewBindings.findChildViewById(rootView, id);
      if (realisticAltText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_title1;
      TextView titleAltText = ViewBindings.findChildViewById(rootView, id);
      if (titleAltText == null) {
        break missingId;
      }

      id = R.id.txt_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the tree; any other root throws
      // ClassCastException even with every child present.
      return new MoreTxtActivityBinding((CoordinatorLayout) rootView, contentLayout, animeAltLayout,
          animeLayout, animeAltText, animeText, backLayout, bottomAltLayout, bottomLayout,
          cropLayout, generateAltButton, generateAltText, generateButton, generateText, inputText,
          inputAltText, paddingBottomLayout, paddingLayout, paintAltLayout, paintLayout, saveImage,
          realisticAltLayout, realisticLayout, realisticAltText, realisticText, styleAltLayout,
          styleLayout, titleAltText, topText, titleText, topImage);
    }
    // Converts the numeric ID to its full resource name, for example
    // "com.renririx.aiart:id/btn_generate", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only failure that names a view: the message is the fixed prefix plus the full resource
    // name, and its NullPointerException type is shared with other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
