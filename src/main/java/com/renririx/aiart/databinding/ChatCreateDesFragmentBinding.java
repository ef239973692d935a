/*
 * Holds references to the sixteen named child views of the chat_create_des_fragment layout plus
 * its ConstraintLayout root. Either inflate overload builds the tree and passes it to bind, which
 * looks up every id in alphabetical order of name and aborts at the first one not found. Failure
 * yields a NullPointerException carrying that id's resource name; success calls the private
 * constructor, so a returned instance always has every field set. The class keeps no other state;
 * each call to inflate or bind produces a fresh, independent instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class ChatCreateDesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so a Button or any other TextView subclass under btn_generate also
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnGenerate;

  /**
   * One of three ConstraintLayout containers, with layoutBtn and layoutSounds; a different view
   * class under these ids fails with a ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clSuggest;

  @NonNull
  public final AppCompatEditText editPrompt;

  @NonNull
  public final ImageView imgGoldGenerate;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final FrameLayout layoutPaddingBottom;

  @NonNull
  public final ConstraintLayout layoutSounds;

  /**
   * Requires an AppCompatTextView under surprise_me; a plain TextView there would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final AppCompatTextView surpriseMe;

  @NonNull
  public final NestedScrollView touchInterceptor;

  @NonNull
  public final TextView txtChoose;

  @NonNull
  public final TextView txtGoldGenerate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPrompt;

  /**
   * Arguments must follow the field order used in bind's call; many are TextView, so swapping two
   * of them would still compile but tie views to the wrong fields.
   */
  private ChatCreateDesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGenerate, @NonNull ConstraintLayout clSuggest,
      @NonNull AppCompatEditText editPrompt, @NonNull ImageView imgGoldGenerate,
      @NonNull ImageView imgLight, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout layoutBtn, @NonNull FrameLayout layoutPaddingBottom,
      @NonNull ConstraintLayout layoutSounds, @NonNull AppCompatTextView surpriseMe,
      @NonNull NestedScrollView touchInterceptor, @NonNull TextView txtChoose,
      @NonNull TextView txtGoldGenerate, @NonNull TextView txtName, @NonNull TextView txtNum,
      @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.clSuggest = clSuggest;
    this.editPrompt = editPrompt;
    this.imgGoldGenerate = imgGoldGenerate;
    this.imgLight = imgLight;
    this.imgRight = imgRight;
    this.layoutBtn = layoutBtn;
    this.layoutPaddingBottom = layoutPaddingBottom;
    this.layoutSounds = layoutSounds;
    this.surpriseMe = surpriseMe;
    this.touchInterceptor = touchInterceptor;
    this.txtChoose = txtChoose;
    this.txtGoldGenerate = txtGoldGenerate;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCreateDesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCreateDesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true, a null parent would
    // make the addView call below fail.
    View root = inflater.inflate(R.layout.chat_create_des_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreateDesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups in order btn_generate through txt_prompt; id is reassigned before each, so
    // after a break it names the first missing view.
    missingId: {
      id = R.id.btn_generate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_suggest;
      ConstraintLayout clSuggest = ViewBindings.findChildViewById(rootView, id);
      if (clSuggest == null) {
        break missingId;
      }

      // edit_prompt also exists in the avatar layout, but the search is limited to views under
      // this rootView, so the shared id does not mix the two.
      id = R.id.edit_prompt;
      AppCompatEditText editPrompt = ViewBindings.findChildViewById(rootView, id);
      if (editPrompt == null) {
        break missingId;
      }

      id = R.id.img_gold_generate;
      ImageView imgGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldGenerate == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_padding_bottom;
      FrameLayout layoutPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaddingBottom == null) {
        break missingId;
      }

      id = R.id.layout_sounds;
      ConstraintLayout layoutSounds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSounds == null) {
        break missingId;
      }

      id = R.id.surprise_me;
      AppCompatTextView surpriseMe = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMe == null) {
        break missingId;
      }

      id = R.id.touch_interceptor;
      NestedScrollView touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.txt_choose;
      TextView txtChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtChoose == null) {
        break missingId;
      }

      // txt_gold_generate and img_gold_generate are two separate lookups; either one missing stops
      // the bind.
      id = R.id.txt_gold_generate;
      TextView txtGoldGenerate = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldGenerate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Last check; reaching the return below means all sixteen views were found.
      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a wrong root type is reported only
      // after every child lookup has succeeded.
      return new ChatCreateDesFragmentBinding((ConstraintLayout) rootView, btnGenerate, clSuggest,
          editPrompt, imgGoldGenerate, imgLight, imgRight, layoutBtn, layoutPaddingBottom,
          layoutSounds, surpriseMe, touchInterceptor, txtChoose, txtGoldGenerate, txtName, txtNum,
          txtPrompt);
    }
    // For example, with cl_suggest absent the block breaks at the second lookup, id stays
    // R.id.cl_suggest and the message ends with id/cl_suggest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
