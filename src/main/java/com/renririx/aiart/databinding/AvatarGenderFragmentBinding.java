/*
 * Inflates the avatar_gender_fragment layout and binds its ConstraintLayout root, three
 * AppCompatButton views and two TextView views to final fields. inflate creates the tree and
 * passes the root to bind, which looks up the five children in order. It builds the binding
 * through the private constructor only if none is missing, and otherwise throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * All six references are fixed at construction, and the private constructor is reached only from
 * bind.
 */
public final class AvatarGenderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFemale;

  @NonNull
  public final AppCompatButton btnMale;

  @NonNull
  public final AppCompatButton btnOther;

  @NonNull
  public final TextView txtCloseUpSe;

  @NonNull
  public final TextView txtPhoto;

  /**
   * The three buttons share a type, as do the two text views, so swapping same-typed arguments
   * would still compile and bind the wrong views.
   */
  private AvatarGenderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFemale, @NonNull AppCompatButton btnMale,
      @NonNull AppCompatButton btnOther, @NonNull TextView txtCloseUpSe,
      @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOther = btnOther;
    this.txtCloseUpSe = txtCloseUpSe;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarGenderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarGenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below, so bind gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.avatar_gender_fragment, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarGenderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. A miss breaks out with id holding that view's id, so with
    // btn_male and txt_photo both absent only btn_male is reported.
    missingId: {
      id = R.id.btn_female;
      // The generic lookup casts to AppCompatButton at this assignment, so a view of another class
      // here throws ClassCastException instead of the missing-view error.
      AppCompatButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      AppCompatButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_other;
      AppCompatButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.txt_close_up_se;
      TextView txtCloseUpSe = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseUpSe == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed; a different root
      // class fails here.
      return new AvatarGenderFragmentBinding((ConstraintLayout) rootView, btnFemale, btnMale,
          btnOther, txtCloseUpSe, txtPhoto);
    }
    // Turns the numeric id of the first absent view into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
